// Stand-in for com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager of the Salesforce
// Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by Maven Central:
// makes custom events.
package com.salesforce.marketingcloud.sfmcsdk.components.events;

import java.util.Collections;
import java.util.Map;

public final class EventManager {

    private EventManager() {
    }

    public static Event customEvent(String name) {
        return new Event(name, Collections.emptyMap());
    }

    public static Event customEvent(String name, Map<String, ?> attributes) {
        return new Event(name, attributes);
    }
}
