// Stand-in for com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener of the
// Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by Maven Central.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface pushModule);
}
