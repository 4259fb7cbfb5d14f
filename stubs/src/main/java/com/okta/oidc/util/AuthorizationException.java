// Stand-in for com.okta.oidc.util.AuthorizationException of Okta OIDC Android
// (com.okta.android:oidc-androidx), which Maven Central does not serve: why a sign-in request failed.
package com.okta.oidc.util;

public class AuthorizationException extends Exception {

    /** The OAuth error code, e.g. "invalid_grant", or "network_error". */
    public final String error;

    public AuthorizationException(String error, String errorDescription, Throwable rootCause) {
        super(errorDescription, rootCause);
        this.error = error;
    }
}
