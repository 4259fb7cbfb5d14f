// Stand-in for com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams of the OneTrust
// headless consent SDK (com.onetrust.cmp:native-sdk), which Maven Central does not serve: the
// settings startSDK takes besides the domain.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {

    private final String otCountryCode;
    private final OTUXParams otUxParams;
    private final String createProfile;

    private OTSdkParams(SdkParamsBuilder builder) {
        otCountryCode = builder.otCountryCode;
        otUxParams = builder.otUxParams;
        createProfile = builder.createProfile;
    }

    public String getOTCountryCode() {
        return otCountryCode;
    }

    public OTUXParams getOTUXParams() {
        return otUxParams;
    }

    public static class SdkParamsBuilder {
        private String otCountryCode;
        private OTUXParams otUxParams;
        private String createProfile;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTCountryCode(String countryCode) {
            this.otCountryCode = countryCode;
            return this;
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams uxParams) {
            this.otUxParams = uxParams;
            return this;
        }

        /** "true" or "false": whether the user's consent is kept as a profile on the consent server. */
        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(this);
        }
    }
}
