// Stand-in for com.salesforce.marketingcloud.sfmcsdk.components.events.Event of the Salesforce
// Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by Maven Central:
// a named analytics event with its attributes, made by EventManager and sent with SFMCSdk.track.
package com.salesforce.marketingcloud.sfmcsdk.components.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Event {

    private final String name;
    private final Map<String, Object> attributes;

    Event(String name, Map<String, ?> attributes) {
        this.name = name;
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    @Override
    public String toString() {
        return name + " " + attributes;
    }
}
