// Stand-in for com.okta.oidc.storage.security.EncryptionManager of Okta OIDC Android
// (com.okta.android:oidc-androidx), which Maven Central does not serve: encrypts what the client stores.
package com.okta.oidc.storage.security;

import java.security.GeneralSecurityException;

public interface EncryptionManager {
    String encrypt(String value) throws GeneralSecurityException;

    String decrypt(String value) throws GeneralSecurityException;

    /** Whether the key lives in a hardware-backed key store. */
    boolean isHardwareBackedKeyStore();
}
