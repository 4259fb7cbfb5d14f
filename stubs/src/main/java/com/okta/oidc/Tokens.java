// Stand-in for com.okta.oidc.Tokens of Okta OIDC Android (com.okta.android:oidc-androidx), which
// Maven Central does not serve: the tokens of a signed-in session.
package com.okta.oidc;

public class Tokens {

    private final String accessToken;
    private final String idToken;
    private final String refreshToken;

    public Tokens(String accessToken, String idToken, String refreshToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
