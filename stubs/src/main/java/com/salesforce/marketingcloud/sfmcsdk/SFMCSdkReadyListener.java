// Stand-in for com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener of the Salesforce Marketing
// Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), which Maven Central does not serve.
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
