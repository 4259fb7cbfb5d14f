// Stand-in for com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams of the OneTrust
// headless consent SDK (com.onetrust.cmp:native-sdk), which Maven Central does not serve: how the
// consent screens look (UX settings and theme).
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public class OTUXParams {

    private final JSONObject uxParams;
    private final String otSdkTheme;

    private OTUXParams(OTUXParamsBuilder builder) {
        uxParams = builder.uxParams;
        otSdkTheme = builder.otSdkTheme;
    }

    public String getOTSDKTheme() {
        return otSdkTheme;
    }

    public static class OTUXParamsBuilder {
        private JSONObject uxParams;
        private String otSdkTheme;

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setUXParams(JSONObject uxParams) {
            this.uxParams = uxParams;
            return this;
        }

        /** e.g. "OT_THEME_APP_COMPACT_LIGHT_NO_ACTION_BAR". */
        public OTUXParamsBuilder setOTSDKTheme(String theme) {
            this.otSdkTheme = theme;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(this);
        }
    }
}
