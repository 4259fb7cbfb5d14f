/*
 * Keeps one registration draft as a string-keyed map in a single lazily created instance. The map
 * is saved to preferences as JSON and restored when the instance is built. Setters store non-null
 * values in the map. First name, last name and salutation are also copied at once into their own
 * preference fields, which the getters fall back to. The map reaches preferences only when save()
 * is called, and clear() resets it. Suspend methods read the transaction id and other fields from
 * the map, call the GraphQL or remote repository, and route each NetworkResult to the callback's
 * onError, onException or onResult.
 */
package it.galvenex.sl.managers.register

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.google.gson.Gson
import it.galvenex.sl.constants.SupportedLanguages
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.ManagerCallbacks.ApolloCallback
import it.galvenex.sl.model.toUserRegistration
import it.galvenex.sl.repositories.remote.GraphQlRepository
import it.galvenex.sl.repositories.remote.RemoteRepository
import it.galvenex.sl.repositories.remote.networkresponse.NetworkResult
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.utils.SlUtils

/**
 * The private constructor plus the companion's lazy holder means every caller shares this one
 * draft.
 */
class RegistrationManager private constructor() : ManagerCallbacks() {

    /**
     * Replaced wholesale by load() and clear(); every key used by the setters and getters is a
     * literal "register_…" string, so a typo in one place silently reads a missing value.
     */
    private var _data = LinkedHashMap<String, Any>()
    init {
        // Restoring in init means the first access through any getter already sees the previously
        // saved draft.
        load()
    }

    private fun load() {
        val data = PrefHelper.instance.registerUserData
        if (data.isNotEmpty()) {
            // The unchecked cast trusts that the stored JSON is an object; values come back as
            // Gson's generic types, so only the salutation needs the numeric fix below.
            _data = Gson().fromJson(data, LinkedHashMap::class.java) as LinkedHashMap<String, Any>
            // Gson reads numbers back as Double; restore the salutation as Int
            if (_data["register_salutation"] is Double) {
                // For example a saved salutation 2 is read back as 2.0 and becomes 2 again, so the
                // Int casts in getInt and the salutation getter do not throw.
                _data["register_salutation"] = (_data["register_salutation"] as Double).toInt()
            }
        }
    }

    /**
     * A missing key yields "", so network calls receive empty strings rather than null; a
     * non-String value under the key throws ClassCastException.
     */
    private fun getString(name: String): String {
        return if (_data[name] == null)
            ""
        else
            _data[name] as String
    }

    /**
     * A missing salutation yields 0, which registerUser uses as an index and so maps to the first
     * Salutation constant.
     */
    private fun getInt(name: String): Int {
        return if (_data[name] == null)
            0
        else
            _data[name] as Int
    }

    /**
     * Like every setter here, a null argument is ignored, so a field can only be removed by
     * clear().
     */
    fun setCountry(value: String?) {
        value?.let {
            _data["register_country"] = it
        }
    }

    fun setCountryIso(value: String?) {
        value?.let {
            _data["register_country_iso"] = it
        }
    }

    fun setEmail(value: String?) {
        value?.let {
            _data["register_email"] = it
        }
    }

    fun setFirstName(value: String?) {
        value?.let {
            _data["register_first_name"] = it
            // Written to preferences immediately, so the name survives even if save() is never
            // called.
            PrefHelper.instance.registerFirstname = it
        }
    }

    fun setLastName(value: String?) {
        value?.let {
            _data["register_last_name"] = it
            PrefHelper.instance.registerLastname = it
        }
    }

    fun setPassword(value: String?) {
        value?.let {
            _data["register_password"] = it
        }
    }

    fun setPhoneCode(value: String?) {
        value?.let {
            _data["register_phone_code"] = it
        }
    }

    fun setPhoneNumber(value: String?) {
        value?.let {
            _data["register_phone_number"] = it
        }
    }

    fun setPhonePrefix(value: String?) {
        value?.let {
            _data["register_phone_prefix"] = it
        }
    }

    fun setPolicyFlags(value: List<Boolean>?) {
        value?.let {
            _data["register_policy_flags"] = it
        }
    }

    fun setUuid(value: String?) {
        value?.let {
            _data["register_uuid"] = it
        }
    }

    fun setSalutation(value: Int?) {
        value?.let {
            _data["register_salutation"] = it
            // The salutation getter treats -1 in this preference as unset.
            PrefHelper.instance.registerSalutation = it
        }
    }

    fun setStates(value: String?) {
        value?.let {
            _data["register_states"] = it
        }
    }

    fun setTransactionId(value: String?) {
        value?.let {
            _data["register_transactionId"] = it
        }
    }

    /**
     * Serializes the whole map; apart from the three mirrored fields, setter changes are lost on
     * restart unless this runs.
     */
    fun save() {
        val json = Gson().toJson(_data)
        PrefHelper.instance.registerUserData = json
    }

    /**
     * Uses the stored transaction id, which is "" unless setTransactionId was called with the
     * value from requestTransactionId.
     */
    suspend fun verifyEmailCode(token: String, callback: ApolloCallback<Any?>) {
        val transactionId = getString("register_transactionId")
        when (val networkResult =
            GraphQlRepository.lazyInstance
                .verifyEmailConfirmationCode(transactionId = transactionId, token = token)
        ) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                // A null data or field passes null to onResult instead of an error.
                val result = networkResult.data?.verifyEmailCode?.toUserRegistration()
                callback.onResult(result)
            }
        }
    }

    /**
     * Besides the code and transaction id, sends the stored country, "" if never set.
     */
    suspend fun verifySmsCode(token: String, callback: ApolloCallback<Any?>) {
        val transactionId = getString("register_transactionId")
        val country = getString("register_country")
        when (val networkResult =
            GraphQlRepository.lazyInstance
                .verifySmsConfirmationCode(transactionId = transactionId, token = token, country = country)
        ) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.verifySmsCode?.toUserRegistration()
                callback.onResult(result)
            }
        }
    }

    /**
     * Depends on setEmail and setCountry having run first; otherwise empty strings are sent.
     */
    suspend fun checkEmailExists(callback: ApolloCallback<Any?>) {
        val transactionId = getString("register_transactionId")
        val email = getString("register_email")
        val countryCode = getString("register_country")
        when (val networkResult =
            GraphQlRepository.lazyInstance
                .checkUserExistenceByEmail(transactionId = transactionId, email = email, country = countryCode)
        ) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.checkUserExistenceByEmail
                callback.onResult(result)
            }
        }
    }

    /**
     * The phone values come from the arguments, not from the stored phone fields.
     */
    suspend fun checkPhoneExists(phonePrefix: String, phoneNumber: String, callback: ApolloCallback<Any?>) {
        val transactionId = getString("register_transactionId")
        when (val networkResult =
            GraphQlRepository.lazyInstance
                .checkUserExistenceByPhone(transactionId = transactionId, countryCallingCode = phonePrefix, phoneNumber = phoneNumber)
        ) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.checkUserExistenceByPhone
                callback.onResult(result)
            }
        }
    }

    /**
     * Unlike getString, these getters return null for a missing key.
     */
    val country: String?
        get() = _data["register_country"] as String?

    val countryIso: String?
        get() = _data["register_country_iso"] as String?

    val email: String?
        get() = _data["register_email"] as String?

    val firstName: String?
        get() = (_data["register_first_name"] as String?) ?: PrefHelper.instance.registerFirstname

    /**
     * Falls back to the preference mirror, so a name set before clear() can still appear
     * afterwards.
     */
    val lastName: String?
        get() = (_data["register_last_name"] as String?) ?: PrefHelper.instance.registerLastname

    val password: String?
        get() = _data["register_password"] as String?

    val phoneCode: String?
        get() = _data["register_phone_code"] as String?

    val phoneNumber: String?
        get() = _data["register_phone_number"] as String?

    val phonePrefix: String?
        get() = _data["register_phone_prefix"] as String?

    val policyFlags: List<Boolean>?
        get() = _data["register_policy_flags"] as List<Boolean>?

    val salutation: Int?
        get() = (_data["register_salutation"] as Int?)
            ?: run {
                // Example: with no map value, a stored -1 gives null and a stored 3 gives 3.
                val prefHelper = PrefHelper.instance
                if (prefHelper.registerSalutation == -1) {
                    null
                } else {
                    prefHelper.registerSalutation
                }
            }

    val states: String?
        get() = _data["register_states"] as String?

    val transactionId: String?
        get() = _data["register_transactionId"] as String?

    fun hasData(): Boolean {
        // True as soon as any setter has stored a value or load() restored a non-empty draft.
        return !_data.isEmpty()
    }

    /**
     * The returned id is not stored here; the caller must pass it to setTransactionId for later
     * calls to use it.
     */
    suspend fun requestTransactionId(uuid: String, callback: ApolloCallback<Any?>) {
        when (val networkResult =
            GraphQlRepository.lazyInstance.getTransactionId(uuid)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.getTransactionId
                callback.onResult(result)
            }
        }
    }

    /**
     * Language is passed by the caller, unlike registerUser, which derives its own.
     */
    suspend fun fetchPolicies(language: String, callback: ApolloCallback<Any?>) {
        when (val networkResult =
            RemoteRepository.lazyInstance.fetchPolicies(language)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.privacyPolicies
                callback.onResult(result)
            }
        }
    }

    suspend fun registerUser(callback: ApolloCallback<Any?>) {
        // Every field is read from the map at call time, so all setters must have run beforehand.
        val salutation = getInt("register_salutation")
        val firstName = getString("register_first_name")
        val lastName = getString("register_last_name")
        val email = getString("register_email")
        val country = getString("register_country")
        val states = getString("register_states")
        val password = getString("register_password")
        val phoneNumber = getString("register_phone_number")
        // Example: number "" or "  " sends a null prefix even if one was stored; number "3331234"
        // sends the stored prefix.
        val phonePrefix = if (phoneNumber.isBlank()) null else getString("register_phone_prefix")
        // A missing flag list sends an empty list rather than null.
        val policyFlags = if (_data["register_policy_flags"] == null)
            emptyList()
        else
            _data["register_policy_flags"] as List<Boolean>
        val transactionId = getString("register_transactionId")
        val uuid = getString("register_uuid")
        // Gives the device locales as comma-joined tags, for example "it-IT,en-US".
        val localizeInfo = ConfigurationCompat.getLocales(Resources.getSystem().configuration).toLanguageTags()
        var language = localizeInfo
        if (localizeInfo.contains(",")) {
            // Takes the first tag; remove(" ") drops only an element that is exactly one space.
            // "it-IT,en-US" becomes "it-IT".
            language = localizeInfo.split(",").toMutableList().let { list ->
                list.remove(" ")
                list
            }[0]
        }
        // Unsupported locales fall back to their two-letter prefix
        if (!SupportedLanguages.languages.contains(language.substringSafe(0, 2).lowercase(SlUtils.getUserLocale()))) {
            // Example: if "pt" is not among the supported codes, "pt-BR" becomes "pt"; a supported
            // prefix keeps the full tag.
            language = language.substringSafe(0, 2)
        }
        // A language chosen in preferences overrides the device locale entirely.
        language = PrefHelper.instance.selectedLanguageIso ?: language
        // A salutation outside the enum's range throws ArrayIndexOutOfBoundsException here, before
        // any request is made.
        when (val networkResult =
            GraphQlRepository.lazyInstance.registerUser(salutation = enumValues<Salutation>()[salutation], firstName = firstName, lastName = lastName,
                email = email, country = country, state = states, password = password,
                phonePrefix = phonePrefix, phoneNumber = phoneNumber, policyFlags = policyFlags,
                transactionId = transactionId, uuid = uuid, language = language)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.registerUser
                callback.onResult(result)
            }
        }
    }

    /**
     * Resets the map and the stored JSON, but not the mirrored first name, last name and
     * salutation preferences.
     */
    fun clear() {
        _data = LinkedHashMap()
        PrefHelper.instance.registerUserData = ""
    }

    suspend fun fetchSalutations(countryIsoCode: String, showTitlesInPlural: Boolean, callback: ApolloCallback<Any?>) {
        when (val networkResult =
            RemoteRepository.lazyInstance.fetchAvailableSalutations(countryIsoCode, showTitlesInPlural)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                // The salutations are converted to a List before being handed to onResult; null
                // data gives null.
                val result = networkResult.data?.config?.availableSalutations?.toList()
                callback.onResult(result)
            }
        }
    }

    /**
     * Sends the stored email and country with the transaction id; each is "" if never set.
     */
    suspend fun sendConfirmationEmail(callback: ApolloCallback<Any?>) {
        val transactionId = getString("register_transactionId")
        val email = getString("register_email")
        val country = getString("register_country")
        when (val networkResult =
            GraphQlRepository.lazyInstance.sendConfirmationEmail(transactionId = transactionId, email = email, country = country)) {
            is NetworkResult.Error -> callback.onError(networkResult.apolloError)
            is NetworkResult.ExceptionResult -> callback.onException(networkResult.exception)
            is NetworkResult.Success -> {
                val result = networkResult.data?.sendConfirmationEmail
                callback.onResult(result)
            }
        }
    }
    
    companion object {
        /**
         * Kotlin's lazy defaults to synchronized mode, so only one instance is created even under
         * concurrent first access.
         */
        private val instanceHolder = lazy { RegistrationManager() }
        val instance: RegistrationManager get() = instanceHolder.value

        // The other spellings callers use for the same instance.
        val instanceLazy: RegistrationManager get() = instance
        /**
         * All of these accessors return the same object as instance.
         */
        val lazyInstance: RegistrationManager get() = instance
        @JvmName("obtainLazyInstance") fun getLazyInstance(): RegistrationManager = instance
        /**
         * JvmName is needed because the properties instance and lazyInstance already compile to
         * JVM getters named getInstance and getLazyInstance, which these functions would clash
         * with.
         */
        @JvmName("obtainInstance") fun getInstance(): RegistrationManager = instance
    }
}
