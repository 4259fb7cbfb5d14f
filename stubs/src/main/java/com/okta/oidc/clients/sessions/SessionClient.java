// Stand-in for com.okta.oidc.clients.sessions.SessionClient of Okta OIDC Android
// (com.okta.android:oidc-androidx), which Maven Central does not serve: the signed-in session of an
// AuthClient. Its tokens are kept encrypted in the client's storage; when the client requires a
// hardware-backed key store and the encryption key isn't in one, they are kept in memory only.
package com.okta.oidc.clients.sessions;

import android.util.Log;

import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.AuthClient;
import com.okta.oidc.storage.OktaStorage;
import com.okta.oidc.storage.security.EncryptionManager;
import com.okta.oidc.util.AuthorizationException;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;

public class SessionClient {

    private static final String TOKENS_KEY = "okta_tokens";

    private final AuthClient client;
    private final OktaStorage storage;
    private final EncryptionManager encryption;
    private final boolean persist;
    private Tokens tokens;

    public SessionClient(AuthClient client, OktaStorage storage, EncryptionManager encryption,
                         boolean requireHardwareBackedKeyStore) {
        this.client = client;
        this.storage = storage;
        this.encryption = encryption;
        this.persist = !requireHardwareBackedKeyStore || encryption.isHardwareBackedKeyStore();
    }

    /** The session's tokens, or null when no one is signed in. */
    public synchronized Tokens getTokens() {
        if (tokens == null && persist) {
            String stored = storage.get(TOKENS_KEY);
            if (stored != null) {
                try {
                    JSONObject json = new JSONObject(encryption.decrypt(stored));
                    tokens = new Tokens(json.optString("accessToken", null), json.optString("idToken", null),
                            json.optString("refreshToken", null));
                } catch (GeneralSecurityException | JSONException e) {
                    Log.w("SessionClient", "Stored tokens can't be read, dropping them", e);
                    storage.delete(TOKENS_KEY);
                }
            }
        }
        return tokens;
    }

    /** Used by AuthClient when a sign-in or refresh succeeds. */
    public synchronized void setTokens(Tokens newTokens) throws GeneralSecurityException {
        tokens = newTokens;
        if (!persist) return;
        try {
            JSONObject json = new JSONObject()
                    .put("accessToken", newTokens.getAccessToken())
                    .put("idToken", newTokens.getIdToken())
                    .put("refreshToken", newTokens.getRefreshToken());
            storage.save(TOKENS_KEY, encryption.encrypt(json.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Trades the session's refresh token for new tokens. */
    public void refreshToken(RequestCallback<Tokens, AuthorizationException> callback) {
        Tokens current = getTokens();
        client.refresh(current != null ? current.getRefreshToken() : null, callback);
    }

    /** Forgets the session, in memory and in storage. */
    public synchronized void clear() {
        tokens = null;
        storage.delete(TOKENS_KEY);
    }
}
