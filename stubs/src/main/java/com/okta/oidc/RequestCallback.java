// Stand-in for com.okta.oidc.RequestCallback of Okta OIDC Android (com.okta.android:oidc-androidx),
// which Maven Central does not serve: how a sign-in request reports back, on the callback executor.
package com.okta.oidc;

public interface RequestCallback<T, U extends Exception> {
    void onSuccess(T result);

    void onError(String error, U exception);
}
