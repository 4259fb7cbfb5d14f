// Stand-in for com.okta.oidc.clients.AuthClient of Okta OIDC Android (com.okta.android:oidc-androidx),
// which Maven Central does not serve. Sign-in is a service not rebuilt here: this client trades a
// session token (from the Okta Authn API) or a refresh token for the session's tokens by POSTing
// {"sessionToken": …} or {"refreshToken": …} as JSON to <issuer base>/token, the issuer base being
// the configured discovery URI without its "/oauth2/…" part. The server answers 200 with
// {"accessToken", "idToken", "refreshToken"} or refuses (400 or 401). Requests run on a background thread;
// callbacks come on the callback executor, or the main thread when there is none.
package com.okta.oidc.clients;

import android.os.Handler;
import android.os.Looper;

import com.okta.oidc.AuthenticationPayload;
import com.okta.oidc.OIDCConfig;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.results.Result;
import com.okta.oidc.storage.OktaStorage;
import com.okta.oidc.storage.security.EncryptionManager;
import com.okta.oidc.util.AuthorizationException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AuthClient {

    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "okta-auth-client");
        thread.setDaemon(true);
        return thread;
    });

    private final OIDCConfig config;
    private final Executor callbackExecutor;
    private final SessionClient sessionClient;

    public AuthClient(OIDCConfig config, OktaStorage storage, EncryptionManager encryption,
                      boolean requireHardwareBackedKeyStore, Executor callbackExecutor) {
        this.config = config;
        Handler main = new Handler(Looper.getMainLooper());
        this.callbackExecutor = callbackExecutor != null ? callbackExecutor : main::post;
        this.sessionClient = new SessionClient(this, storage, encryption, requireHardwareBackedKeyStore);
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    /** Signs in with a session token; on success the session holds the new tokens. */
    public void signIn(String sessionToken, AuthenticationPayload payload,
                       RequestCallback<Result, AuthorizationException> callback) {
        // The payload argument is never read here, whereas the library adds its parameters to the
        // authorization request it sends.
        NETWORK.execute(() -> {
            try {
                keep(requestTokens("sessionToken", sessionToken));
                callbackExecutor.execute(() -> callback.onSuccess(Result.success()));
            } catch (AuthorizationException e) {
                callbackExecutor.execute(() -> callback.onError(e.error, e));
            }
        });
    }

    /** Used by SessionClient.refreshToken. */
    public void refresh(String refreshToken, RequestCallback<Tokens, AuthorizationException> callback) {
        NETWORK.execute(() -> {
            try {
                Tokens tokens = keep(requestTokens("refreshToken", refreshToken));
                callbackExecutor.execute(() -> callback.onSuccess(tokens));
            } catch (AuthorizationException e) {
                callbackExecutor.execute(() -> callback.onError(e.error, e));
            }
        });
    }

    private Tokens requestTokens(String grantName, String grant) throws AuthorizationException {
        if (grant == null) {
            throw new AuthorizationException("invalid_request", "No " + grantName + " to sign in with", null);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(signInUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // The body carries only the grant: the client ID and scopes set in OIDCConfig are
            // never sent here, whereas the library sends the client ID with its token requests.
            byte[] body = new JSONObject().put(grantName, grant).toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new AuthorizationException("invalid_grant", "Sign-in refused (HTTP " + status + ")", null);
            }
            JSONObject json = new JSONObject(readAll(connection.getInputStream()));
            return new Tokens(json.optString("accessToken", null), json.optString("idToken", null),
                    json.optString("refreshToken", null));
        } catch (IOException | JSONException e) {
            throw new AuthorizationException("network_error", "Sign-in request failed: " + e.getMessage(), e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private Tokens keep(Tokens tokens) throws AuthorizationException {
        try {
            sessionClient.setTokens(tokens);
            return tokens;
        } catch (GeneralSecurityException e) {
            throw new AuthorizationException("storage_error", "Tokens can't be stored: " + e.getMessage(), e);
        }
    }

    private String signInUrl() {
        String issuer = config.getDiscoveryUri();
        int oauth = issuer.indexOf("/oauth2");
        String base = oauth >= 0 ? issuer.substring(0, oauth) : issuer;
        while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return base + "/token";
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }
}
