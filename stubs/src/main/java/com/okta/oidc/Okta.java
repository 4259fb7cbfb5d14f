// Stand-in for com.okta.oidc.Okta of Okta OIDC Android (com.okta.android:oidc-androidx), which Maven
// Central does not serve: builds an AuthClient (see AuthClient for how it signs in).
package com.okta.oidc;

import android.content.Context;

import com.okta.oidc.clients.AuthClient;
import com.okta.oidc.storage.OktaStorage;
import com.okta.oidc.storage.security.EncryptionManager;

import java.util.concurrent.Executor;

public class Okta {

    private Okta() {
    }

    public static class AuthBuilder {
        private OIDCConfig config;
        private Context context;  // kept with the client's settings; storage and encryption carry their own
        private OktaStorage storage;
        private EncryptionManager encryptionManager;
        private boolean requireHardwareBackedKeyStore = true;
        private Executor callbackExecutor;

        public AuthBuilder withConfig(OIDCConfig config) {
            this.config = config;
            return this;
        }

        public AuthBuilder withContext(Context context) {
            this.context = context;
            return this;
        }

        public AuthBuilder withStorage(OktaStorage storage) {
            this.storage = storage;
            return this;
        }

        public AuthBuilder withEncryptionManager(EncryptionManager encryptionManager) {
            this.encryptionManager = encryptionManager;
            return this;
        }

        /** When true, session data is stored only if the encryption key is hardware-backed. */
        public AuthBuilder setRequireHardwareBackedKeyStore(boolean require) {
            this.requireHardwareBackedKeyStore = require;
            return this;
        }

        /** Where callbacks run; null means the main thread. */
        public AuthBuilder withCallbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        public AuthClient create() {
            return new AuthClient(config, storage, encryptionManager, requireHardwareBackedKeyStore, callbackExecutor);
        }
    }
}
