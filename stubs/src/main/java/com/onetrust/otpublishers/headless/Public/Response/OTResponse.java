// Stand-in for com.onetrust.otpublishers.headless.Public.Response.OTResponse of the OneTrust
// headless consent SDK (com.onetrust.cmp:native-sdk), which Maven Central does not serve: the outcome
// passed to an OTCallback.
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {

    private final String responseType;
    private final int responseCode;
    private final String responseMessage;

    public OTResponse(String responseType, int responseCode, String responseMessage) {
        this.responseType = responseType;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }

    @Override
    public String toString() {
        return responseType + " " + responseCode + ": " + responseMessage;
    }
}
