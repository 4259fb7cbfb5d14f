// Stand-in for com.okta.oidc.storage.security.DefaultEncryptionManager of Okta OIDC Android
// (com.okta.android:oidc-androidx), which Maven Central does not serve. Encrypts with AES-GCM under a
// random key made on first use; without the Android key store here, the key is kept in the app's
// private SharedPreferences, so it is not hardware-backed.
package com.okta.oidc.storage.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DefaultEncryptionManager implements EncryptionManager {

    private static final String KEY_NAME = "okta_encryption_key";
    private static final int IV_LENGTH = 12;

    private final SharedPreferences prefs;
    private final SecureRandom random = new SecureRandom();

    public DefaultEncryptionManager(Context context) {
        prefs = context.getSharedPreferences("OktaEncryption", Context.MODE_PRIVATE);
    }

    private synchronized SecretKey key() throws GeneralSecurityException {
        String stored = prefs.getString(KEY_NAME, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }

    @Override
    public String encrypt(String value) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array(),
                Base64.NO_WRAP);
    }

    @Override
    public String decrypt(String value) throws GeneralSecurityException {
        byte[] data = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    @Override
    public boolean isHardwareBackedKeyStore() {
        // This is a fixed false here, whereas the library reports whether its key store key sits
        // in secure hardware. So with setRequireHardwareBackedKeyStore left at true, SessionClient
        // keeps tokens in memory only.
        return false;
    }
}
