// Stand-in for com.onetrust.otpublishers.headless.Public.OTCallback of the OneTrust headless consent
// SDK (com.onetrust.cmp:native-sdk), which Maven Central does not serve: how startSDK reports back.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
