// Stand-in for com.okta.oidc.results.Result of Okta OIDC Android (com.okta.android:oidc-androidx),
// which Maven Central does not serve: the outcome handed to a sign-in callback's onSuccess
// (failures go to onError).
package com.okta.oidc.results;

public class Result {

    private Result() {
    }

    public static Result success() {
        return new Result();
    }
}
