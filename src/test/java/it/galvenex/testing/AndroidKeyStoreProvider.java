/*
 * Keys reach one static map by two paths, the AES generator's engineGenerateKey and a KeyStore's
 * setKeyEntry, and every Store instance reads and deletes through that same map. So a key
 * generated for an alias is found later through any KeyStore instance of this provider. install
 * must run before either service is requested by name, and calling it again does nothing once the
 * provider is registered. The generator has to be initialised with a spec before it generates; the
 * Store needs no load data and holds secret-key entries only, never certificates.
 */
package it.galvenex.testing;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's "AndroidKeyStore" for the JVM host, which has none: a key store held in memory for
 * the whole run, and an AES key generator that stores each key under the alias its
 * {@code android.security.keystore.KeyGenParameterSpec} names. That is what
 * androidx.security.crypto (MasterKeys, EncryptedSharedPreferences through Tink) asks of it.
 * The provider is registered once per JVM; the spec is read by reflection because Robolectric's
 * sandbox loads the android classes apart from this one.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /**
     * Static, so entries outlive any one Store or generator instance and are shared by all of
     * them; a ConcurrentHashMap, so calls from different threads need no extra locking. Reusing an
     * alias replaces its entry, creation date included.
     */
    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    /**
     * Synchronized so two threads can't both find the provider missing and each add one;
     * addProvider appends it at the lowest precedence.
     */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    private AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory AndroidKeyStore for tests under Robolectric");
        // The JCA builds these classes by name through reflection, which is why Store and
        // AesGenerator are public static classes with public no-argument constructors.
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    private static final class Entry {
        final Key key;
        /**
         * Taken when the entry is built, so it is the time of storing that engineGetCreationDate
         * reports.
         */
        final Date created = new Date();

        Entry(Key key) {
            this.key = key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null rather than an exception.
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = ENTRIES.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The password and chain are dropped; only the key is kept, overwriting any entry
            // under the alias.
            ENTRIES.put(alias, new Entry(key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Encoded keys are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificates are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            ENTRIES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates a live key-set view: changes made meanwhile don't throw, but may or may
            // not be seen.
            return Collections.enumeration(ENTRIES.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return ENTRIES.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return ENTRIES.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every stored entry is a key entry, so this answers the same as engineContainsAlias.
            return ENTRIES.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("AndroidKeyStore can't be stored");
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // Nothing to read: the entries live as long as the JVM.
        }
    }

    /** Like the device's: only a KeyGenParameterSpec can initialise it; 128 bits unless it says. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int keySize;
        private SecureRandom random;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            // An exact class-name match, so a subclass of the spec is rejected as well.
            if (params == null || !params.getClass().getName().equals("android.security.keystore.KeyGenParameterSpec")) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required, got " + params);
            }
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                // A negative size is taken as none given and becomes 128: -1 yields a 16-byte key.
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                keySize = size < 0 ? 128 : size;
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
            // Checked after that fallback, so 64 or 512 fail here while -1 passes as 128.
            if (keySize != 128 && keySize != 192 && keySize != 256) {
                throw new InvalidAlgorithmParameterException("Unsupported AES key size: " + keySize);
            }
            // A null random, as passed by callers that give none, is replaced by a new
            // SecureRandom.
            this.random = random != null ? random : new SecureRandom();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // alias is assigned only in the spec init, so a generator never given a spec fails
            // here.
            if (alias == null) {
                throw new IllegalStateException("Not initialized");
            }
            // keySize is in bits: 256 gives 32 random bytes.
            byte[] bytes = new byte[keySize / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Stored under the alias, so a later KeyStore lookup of that alias returns this same
            // key; any earlier key under it is replaced.
            ENTRIES.put(alias, new Entry(key));
            return key;
        }
    }
}
