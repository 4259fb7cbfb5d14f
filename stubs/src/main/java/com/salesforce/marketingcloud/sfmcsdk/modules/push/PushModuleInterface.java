// Stand-in for com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface of the
// Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by
// Maven Central: the push module's managers.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public interface PushModuleInterface {
    PushMessageManager getPushMessageManager();

    RegistrationManager getRegistrationManager();
}
