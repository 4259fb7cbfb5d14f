// Stand-in for com.okta.oidc.OIDCConfig of Okta OIDC Android (com.okta.android:oidc-androidx), which
// Maven Central does not serve: the app's OpenID Connect client settings.
package com.okta.oidc;

import java.util.Arrays;
import java.util.List;

public class OIDCConfig {

    private final String clientId;
    private final String redirectUri;
    private final String endSessionRedirectUri;
    private final List<String> scopes;
    private final String discoveryUri;

    private OIDCConfig(Builder builder) {
        clientId = builder.clientId;
        redirectUri = builder.redirectUri;
        endSessionRedirectUri = builder.endSessionRedirectUri;
        scopes = builder.scopes;
        discoveryUri = builder.discoveryUri;
    }

    /** The authorization server's issuer URL, e.g. https://org.example/oauth2/default. */
    public String getDiscoveryUri() {
        return discoveryUri;
    }

    public static class Builder {
        private String clientId;
        private String redirectUri;
        private String endSessionRedirectUri;
        private List<String> scopes;
        private String discoveryUri;

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder redirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder endSessionRedirectUri(String endSessionRedirectUri) {
            this.endSessionRedirectUri = endSessionRedirectUri;
            return this;
        }

        public Builder scopes(String... scopes) {
            this.scopes = Arrays.asList(scopes);
            return this;
        }

        public Builder discoveryUri(String discoveryUri) {
            this.discoveryUri = discoveryUri;
            return this;
        }

        public OIDCConfig create() {
            return new OIDCConfig(this);
        }
    }
}
