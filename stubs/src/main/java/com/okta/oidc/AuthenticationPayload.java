// Stand-in for com.okta.oidc.AuthenticationPayload of Okta OIDC Android (com.okta.android:oidc-androidx),
// which Maven Central does not serve: extra parameters for a sign-in request. The app passes none.
package com.okta.oidc;

public class AuthenticationPayload {
}
