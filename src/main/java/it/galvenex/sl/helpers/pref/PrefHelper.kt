/*
 * Stores app settings and session data in an encrypted SharedPreferences file, exposed as typed
 * properties on one lazily created PrefHelper. initialize must run first: it builds the encrypted
 * store and assigns prefs on that shared instance. Every accessor then reads or writes through
 * prefs, and all but the sticker-pack and section-explainer getters throw if it is still unset.
 * Writes use apply, so the in-memory value changes at once and the disk write happens in the
 * background. Lists and objects are kept as Gson JSON strings.
 */
package it.galvenex.sl.helpers.pref

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.galvenex.sl.model.sticker.StickerPack
import it.galvenex.sl.query.fragment.UserElement

/**
 * #### Class used to handle the persistent preferences using SharedPreferences
 *
 * The class is implemented using the singleton pattern (companion object and lazy initialization)
 */
class PrefHelper {
    /**
     * Instance variable of the PrefHelper
     */
    companion object {
        /**
         * PrefHelperFactory creates the object on first access, and lazy in its default mode
         * synchronizes that first creation across threads.
         */
        val instance: PrefHelper by lazy(PrefHelperFactory)

        // The other spellings callers use for the same instance.
        val lazyInstance: PrefHelper get() = instance
        /**
         * JvmName is needed because the instance and lazyInstance properties already generate
         * getInstance and getLazyInstance getters on the JVM, and without it the signatures would
         * clash. Both functions return the same object.
         */
        @JvmName("obtainInstance") fun getInstance(): PrefHelper = instance
        @JvmName("obtainLazyInstance") fun getLazyInstance(): PrefHelper = instance

        /**
         * Init function used to initialize the SharedPreferences that will used troughout the
         * app lifecycle
         *
         * @param context context of app reference
         * @return instance of the PrefHelper
         */
        fun initialize(context: Context): PrefHelper {
            // Configures the shared singleton, so anyone already holding instance sees the new
            // prefs afterwards. Calling initialize again replaces prefs with a fresh handle on the
            // same file.
            val prefHelper = instance
            val spec = MasterKeys.AES256_GCM_SPEC
            // Returns the alias of an AES-256-GCM key in the Android Keystore and creates the key
            // only if none exists, so the same key decrypts values saved in earlier launches.
            val masterKeyAlias = MasterKeys.getOrCreate(spec)
            // Key names are encrypted with deterministic AES256_SIV, so the same name always maps
            // to the same stored entry and lookups by key work. Values are encrypted with
            // AES256_GCM.
            prefHelper.prefs = EncryptedSharedPreferences.create(
                "it.galvenex.sl.prefs",
                masterKeyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            return prefHelper
        }
    }

    /**
     * SharedPreferences instance used to persist key/value data, so we can access them later
     */
    lateinit var prefs: SharedPreferences


    /**
     * The current access token
     */
    var accessToken: String?
        get() {
            // Logs only whether a token is stored, then returns it, or null when unset.
            val token = prefs.getString("access_token", null)
            Log.d("ACCESS_TOKEN", if (token == null) "no token" else "token present");
            return token;
        }
        set(accessToken) {
            // A null token deletes the key through removePref instead of storing null.
            if (accessToken != null) {
                prefs.edit().putString("access_token", accessToken).apply();
            } else {
                removePref("access_token");
            }
        }

    /**
     * The current screenshot preference
     */
    var screenshotEnabled: Boolean
        get() = prefs.getBoolean("are-screenshot-enabled", false)
        set(screenshotEnabled) = prefs.edit().putBoolean("are-screenshot-enabled", screenshotEnabled).apply()

    /**
     * The current fireabase token
     */
    var firebaseToken: String?
        get() = prefs.getString("fireabase_token", "")
        set(firebaseToken) = prefs.edit().putString("fireabase_token", firebaseToken).apply()

    /**
     * The user opt in preference for google analytics
     */
    var googleAnalytics: Boolean
        get() = prefs.getBoolean("GOOGLE_ANALYTICS", false)
        set(ga) = prefs.edit().putBoolean("GOOGLE_ANALYTICS", ga).apply()

    /**
     * App first launch
     * If it is the first launch of the app, the value returned is true otherwise is false
     */
    var firstLaunch: Boolean
        get() = prefs.getBoolean("first_launch", true)
        set(value) = prefs.edit().putBoolean("first_launch", value).apply()

    /**
     * Stored value for the no sizes selected state
     */
    var noSizesSelected: Long
        get() = prefs.getLong("ysl_no_sizes_selected", 0)
        set(value) = prefs.edit().putLong("ysl_no_sizes_selected", value).apply()

    /**
     * Love Wall separator
     */
    var loveWallSeparator: String?
        get() = prefs.getString("love_wall_separator", "")
        set(value) = prefs.edit().putString("love_wall_separator", value).apply()

    /**
     * QR Code tryOn PagerPosition
     */
    var qrCodeScanPos: Int
        get() = prefs.getInt("qr_code_scan_pos", -1)
        set(value) = prefs.edit().putInt("qr_code_scan_pos", value).apply()

    var qrCodeScanWeb: Boolean
        get() = prefs.getBoolean("qr_code_scan_web", false)
        set(value) = prefs.edit().putBoolean("qr_code_scan_web", value).apply()

    /**
     * The current refresh token
     */
    fun setRefreshToken(token: String?) {
        // Write-only in this class: no accessor here reads refresh_token back.
        prefs.edit().putString("refresh_token", token).apply()
    }

    /**
     * Remove the preference key passed, if exists
     */
    fun removePref(key: String) {
        // Skips the edit when getString finds no value for the key.
        val value = prefs.getString(key, null)
        if (value != null) {
            prefs.edit().remove(key).apply()
        }
    }

    /**
     * The register getters fall back to an empty string, so they never return null, even when the
     * key was never written.
     */
    var registerFirstname: String
        get() = prefs.getString("register-firstname-key", "") ?: ""
        set(value) = prefs.edit().putString("register-firstname-key", value).apply()

    var registerLastname: String
        get() = prefs.getString("register-lastname-key", "") ?: ""
        set(value) = prefs.edit().putString("register-lastname-key", value).apply()

    /**
     * Returns -1 when no salutation has been saved.
     */
    var registerSalutation: Int
        get() = prefs.getInt("register-salutation-key", -1)
        set(value) = prefs.edit().putInt("register-salutation-key", value).apply()

    var registerUserData: String
        get() = prefs.getString("register_user_data", "") ?: ""
        set(value) = prefs.edit().putString("register_user_data", value).apply()

    var loginResetPasswordEmail: String?
        get() = prefs.getString("login_reset_password_email", null)
        set(value) = prefs.edit().putString("login_reset_password_email", value).apply()

    /**
     * Stored as Gson JSON, where a Pair serializes by its fields. For example, listOf("home" to
     * true) becomes [{"first":"home","second":true}] and reads back as the same list.
     */
    var sectionExplainerList: MutableList<Pair<String, Boolean>>
        get() {
            var saveData: MutableList<Pair<String, Boolean>> = ArrayList()
            // Unlike most accessors, this getter can run before initialize, and it then returns an
            // empty list instead of throwing.
            if (this::prefs.isInitialized) {
                val savedDataAsString = prefs.getString("section_explainer_list", null)
                if (savedDataAsString != null) {
                    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson
                    // builds Pair elements and not maps.
                    val typeDataClass = object : TypeToken<MutableList<Pair<String, Boolean>>>() {}.type
                    saveData = Gson().fromJson<MutableList<Pair<String, Boolean>>>(savedDataAsString, typeDataClass)
                }
            }
            return saveData
        }
        set(value) {
            val dataSerialized = Gson().toJson(value)
            prefs.edit().putString("section_explainer_list", dataSerialized).apply()
        }

    /**
     * Null until a language is chosen. In that case ConsentManager falls back to the device
     * language.
     */
    var selectedLanguageIso: String?
        get() = prefs.getString("ysl_selected_language_ISO", null)
        set(value) = prefs.edit().putString("ysl_selected_language_ISO", value).apply()

    /**
     * Reads as an empty string when unset, even though the declared type allows null.
     */
    var sfmcAnonymKey: String?
        get() = prefs.getString("sfmc_anonym_key", null) ?: ""
        set(value) = prefs.edit().putString("sfmc_anonym_key", value).apply()

    var shouldLoadHomefeed: Boolean
        get() = prefs.getBoolean("should-load-homefeed-key", false)
        set(value) = prefs.edit().putBoolean("should-load-homefeed-key", value).apply()

    var stickerPackList: List<StickerPack>?
        get() {
            var pack: List<StickerPack> = ArrayList()
            // Yields an empty list when prefs is not yet initialized or no pack list is stored.
            if (this::prefs.isInitialized) {
                prefs.getString("stickers_pack_list", null)?.let {
                    val type = object : TypeToken<List<StickerPack>>() {}.type
                    pack = Gson().fromJson(it, type)
                }
            }
            return pack
        }
        set(value) {
            // The first apply is the Kotlin scope function that runs the block on the Editor. The
            // trailing apply() is the Editor's own asynchronous write.
            prefs.edit().apply {
                val serialized = Gson().toJson(value)
                putString("stickers_pack_list", serialized)
            }.apply()
        }

    /**
     * Returns 0 when no refresh date has been stored.
     */
    var dateLastRefreshToken: Long
        get() = prefs.getLong("date_last_refresh_token", 0)
        set(value) = prefs.edit().putLong("date_last_refresh_token", value).apply()

    var tryOnManagerElements: String?
        get() = prefs.getString("try_on_manager_elements", null)
        set(value) = prefs.edit().putString("try_on_manager_elements", value).apply()

    var userJwt: UserElement?
        get() {
            val tokenString = prefs.getString("user_jwt", null)
            // Both a missing key and an empty string read back as null. Otherwise Gson parses the
            // JSON into a UserElement.
            return if (!tokenString.isNullOrEmpty()) Gson().fromJson<UserElement>(tokenString, UserElement::class.java) else null
        }
        set(value) {
            // Null clears the stored user through removePref instead of writing JSON.
            if (value != null) {
                val tokenString = Gson().toJson(value)
                prefs.edit().putString("user_jwt", tokenString).apply()
            } else {
                removePref("user_jwt")
            }
        }

    var wallpaperDownloaded: Boolean
        get() = prefs.getBoolean("wallpaper_downloaded", false)
        set(value) = prefs.edit().putBoolean("wallpaper_downloaded", value).apply()
}
