// Stand-in for com.okta.oidc.storage.OktaStorage of Okta OIDC Android (com.okta.android:oidc-androidx),
// which Maven Central does not serve: where the client keeps its (encrypted) session data.
package com.okta.oidc.storage;

public interface OktaStorage {
    void save(String key, String value);

    String get(String key);

    void delete(String key);
}
