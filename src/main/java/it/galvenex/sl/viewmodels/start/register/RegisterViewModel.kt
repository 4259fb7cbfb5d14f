/*
 * Drives a multi-step sign-up screen by storing each entered field on the shared
 * RegistrationManager singleton, launching that manager's network calls and reporting their
 * outcomes through LiveData fields that the UI observes. Setters write to the manager, and save()
 * persists what has been gathered. The later calls, such as the transaction id request, the e-mail
 * and phone checks, code verification and registerUser, work from those stored values. Failures go
 * to the error and exception LiveData inherited from LoveWallViewModel. Many getters are aliases
 * that return the same LiveData under another name, so one field can have several observers
 * reached by different methods.
 */
package it.galvenex.sl.viewmodels.start.register

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Error
import com.sydalio.android.Sydalio
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.helpers.regex.PasswordRules
import it.galvenex.sl.managers.ManagerCallbacks
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.messaging.MessagingManager
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.resources.LandingResourceManager
import it.galvenex.sl.managers.settings.SettingsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.UserRegistration
import it.galvenex.sl.query.CheckPasswordMutation
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.query.PoliciesQuery
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.query.SupportedLanguagesQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.base.LoveWallViewModel
import kotlinx.coroutines.launch

/**
 * Every onError and onException below posts to the inherited error and exception LiveData rather
 * than to the field of its own request, so a screen must observe those too to learn that a request
 * failed.
 */
class RegisterViewModel(application: Application) : LoveWallViewModel(application) {

	/** Result of checkPassword. */
	val passwordResult = MutableLiveData<CheckPasswordMutation.Data?>()
	/** The chosen country name, posted once the registration transaction is open. */
	val countryResult = MutableLiveData<String?>()
	/** Result of the e-mail confirmation code check. */
	private val errorLive = MutableLiveData<UserRegistration?>()
	/** Result of the SMS code check. */
	private val userLive = MutableLiveData<UserRegistration?>()
	/**
	 * Set by loadUserRegistration to the config of the policy result, or to null when the result
	 * is null.
	 */
	val passwordPolicyLive = MutableLiveData<PasswordPolicyQuery.Config?>()
	/** Result of the sign-in that follows the registration. */
	private val emailLive = MutableLiveData<Boolean?>()
	/** true once the language has been checked against the country's supported languages. */
	private val registrationStatusLive = MutableLiveData<Boolean>()
	/** The signed-in user's profile, loaded after the registration. */
	private val saluteLive = MutableLiveData<UserElement?>()
	/** Result of the phone existence check. */
	private val countryLive = MutableLiveData<Boolean?>()
	/**
	 * Written only by loadConfig, and only when the new config differs from the current one.
	 */
	val configLive = MutableLiveData<ConfigQuery.Config?>()
	/**
	 * Privacy policies from loadCountry; getCountriesLive and getPrivacyPolicies both return it.
	 */
	private val countriesLive = MutableLiveData<List<PoliciesQuery.PrivacyPolicy>?>()
	/** The transaction id of the registration. */
	private val registrationLive = MutableLiveData<String?>()
	/** Id of the registered user. */
	private val languagesLive = MutableLiveData<String>()
	/** Country code found by the location tracker, null when unavailable. */
	val locationLive = MutableLiveData<String?>()
	/**
	 * Salutation list from loadCountryWithFlag, exposed as salutations and by getMessageLive.
	 */
	private val messageLive = MutableLiveData<List<Salutation?>?>()
	/** Result of the e-mail existence check. */
	private val emailExistsLive = MutableLiveData<Boolean?>()
	/** true once the confirmation e-mail has been sent. */
	private val emailSentLive = MutableLiveData<Boolean>()
	/**
	 * Starts at 5 and is set back to 5 by resetRetries; numberOfStep and getMaxRetries both return
	 * it.
	 */
	private var maxRetries = 5
	/**
	 * Stored by submitRegistration and passed to fetchBasicInfo in loadPasswordPolicyData, so
	 * calling that method first sends null as the username.
	 */
	private var username: String? = null

	/** The country name chosen in the first step, posted to countryResult when the step is done. */
	var countryName: String? = null

	/** Number of registration steps. */
	val numberOfStep: Int
		get() = maxRetries

	/**
	 * These read-only views expose private fields under other names: the language-check flag, the
	 * user id from loadUserData, the sign-in result, the loaded profile and the salutation list.
	 */
	val localeLive: LiveData<Boolean> get() = registrationStatusLive
	val salutationLive: LiveData<String> get() = languagesLive
	val subscriptionLive: LiveData<Boolean?> get() = emailLive
	val userElementLive: LiveData<UserElement?> get() = saluteLive
	val salutations: LiveData<List<Salutation?>?> get() = messageLive

	/** The stored country, used as the country code of the salutation and policy lookups. */
	@get:JvmName("storedTokenValue")
	val storedToken: String?
		get() = getStoredToken()

	/**
	 * Reports the UserManager's prospect state, not a check of stored tokens.
	 */
	fun isLoggedIn(): Boolean {
		return UserManager.UserManagerInstance.instanceLazy.isProspect()
	}

	fun sendToken(token: String) {
		Log.d("SustainabilityWrapper", "token received")
		viewModelScope.launch {
			RegistrationManager.lazyInstance.verifyEmailCode(token, object : ManagerCallbacks.ApolloCallback<UserRegistration?> {
				override fun onResult(result: UserRegistration?) {
					// LiveData.setValue must run on the main thread, so this and the other
					// callbacks that call it are expected to be delivered there. The result is
					// exposed by getRegistrationLive and getErrorLive.
					errorLive.setValue(result)
					Log.d("ASD", "success: $result")
				}
				override fun onError(err: Error) {
					error.value = err
					Log.d("SustainabilityWrapper", "error: $err")
				}
				override fun onException(exc: Exception?) {
					exception.value = exc
					Log.d("SustainabilityWrapper", "exception: $exc")
				}
			})
		}
	}

	fun getCountryResultLive(): LiveData<String?> {
		return countryResult
	}

	/**
	 * Sends username and pwd through AuthManager.submitPasswordRecovery and posts the returned
	 * data.
	 */
	fun checkPassword(username: String, pwd: String) {
		viewModelScope.launch {
			AuthManager.instanceLazy.submitPasswordRecovery(username, pwd, object : ManagerCallbacks.ApolloCallback<CheckPasswordMutation.Data> {
				override fun onResult(result: CheckPasswordMutation.Data?) {
					passwordResult.setValue(result)
				}

				// Both error and exception post null to passwordResult, so observers receive a
				// value on every outcome.
				override fun onError(err: Error) {
					passwordResult.setValue(null)
				}

				override fun onException(exc: Exception?) {
					passwordResult.setValue(null)
				}
			})
		}
	}

	/**
	 * Like the other setters, this only updates the manager in memory; nothing is persisted until
	 * save() runs.
	 */
	fun setLastName(lastName: String) {
		RegistrationManager.lazyInstance.setLastName(lastName)
	}

	fun setPassword(password: String) {
		RegistrationManager.lazyInstance.setPassword(password)
	}

	fun getRegistrationLive(): LiveData<UserRegistration?> {
		return errorLive
	}

	fun getFirstName(): String? {
		return RegistrationManager.lazyInstance.firstName
	}

	fun getLastName(): String? {
		return RegistrationManager.lazyInstance.lastName
	}

	/**
	 * Same as getFirstNameOrEmpty: an unset first name becomes an empty string instead of null.
	 */
	fun getFirstname(): String {
		return getFirstNameOrEmpty()
	}

	fun getFirstNameOrEmpty(): String {
		return RegistrationManager.lazyInstance.firstName ?: ""
	}

	fun getLastNameOrEmpty(): String {
		return RegistrationManager.lazyInstance.lastName ?: ""
	}

	/**
	 * Fetches the privacy policies for the given country. Only exceptions are forwarded here;
	 * onError is not overridden.
	 */
	fun loadCountry(country: String) {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.fetchPolicies(country, object : ManagerCallbacks.ApolloCallback<List<PoliciesQuery.PrivacyPolicy>?> {
				override fun onResult(result: List<PoliciesQuery.PrivacyPolicy>?) {
					countriesLive.setValue(result)
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	/**
	 * The Boolean result is ignored; the config the manager cached during loading is read back and
	 * posted.
	 */
	fun loadConfig() {
		viewModelScope.launch {
			LandingResourceManager.instanceLazy.loadConfig(object : ManagerCallbacks.ApolloCallback<Boolean?> {
				override fun onResult(result: Boolean?) {
					val config = LandingResourceManager.instanceLazy.getConfig()
					// The != comparison uses equals, so an equal config causes no second
					// notification to observers.
					if (configLive.value != config)
						configLive.setValue(config)
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	/**
	 * Despite the name, this is the sign-in result from login, not an address.
	 */
	fun getEmailLive(): LiveData<Boolean?> {
		return emailLive
	}

	fun getConfigLive(): LiveData<ConfigQuery.Config?> {
		return configLive
	}

	fun getConfig(): LiveData<ConfigQuery.Config?> {
		return configLive
	}

	fun setUuid(uuid: String) {
		RegistrationManager.lazyInstance.setUuid(uuid)
	}

	/** The privacy policy's uuid is sent with the registration. */
	fun setPolicyUuid(uuid: String) {
		setUuid(uuid)
	}

	/**
	 * Fetches salutations for the country together with policyFlags and posts the list.
	 */
	fun loadCountryWithFlag(country: String, policyFlags: Boolean) {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.fetchSalutations(country, policyFlags, object : ManagerCallbacks.ApolloCallback<List<Salutation?>?> {
				override fun onResult(result: List<Salutation?>?) {
					messageLive.setValue(result)
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	/**
	 * Unlike the other calls, this is not launched in viewModelScope; signIn is called directly.
	 */
	fun login(username: String, password: String) {
		val authManager = AuthManager.instanceLazy
		authManager.signIn(username, password, object : ManagerCallbacks.ApolloCallback<Boolean> {
			override fun onResult(result: Boolean?) {
				// Posts true for any result value, including false or null.
				emailLive.setValue(true)
			}

			override fun onException(exc: Exception?) {
				// Both stored tokens are cleared before the exception is posted, so observers see
				// the failure only after the tokens are gone.
				PrefHelper.instance.accessToken = null
				PrefHelper.instance.setRefreshToken(null)
				exception.value = exc
			}
		})
	}

	fun setEmail(email: String) {
		RegistrationManager.lazyInstance.setEmail(email)
	}

	/** Stores the e-mail entered in the e-mail step. */
	fun submitEmail(email: String) {
		setEmail(email)
		save()
	}

	/** Keeps the registration data, so the confirmation link can resume it later. */
	fun markEmailSent() {
		save()
	}

	fun getPhone(): String? {
		return RegistrationManager.lazyInstance.phoneNumber
	}

	/**
	 * emailExistsLive is posted by checkRegistrationData, by loadPasswordPolicy for any result
	 * other than false, and by loadRegistrationState when sending does not return true.
	 */
	fun requestFinishedLive(): LiveData<Boolean?> {
		return emailExistsLive
	}

	fun emailSentLive(): LiveData<Boolean> {
		return emailSentLive
	}

	/** Sends the confirmation e-mail to the stored address; emailSentLive then gets true. */
	fun loadRegistrationState() {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.sendConfirmationEmail(object : ManagerCallbacks.ApolloCallback<Boolean?> {
				override fun onResult(result: Boolean?) {
					// Only an explicit true marks the e-mail as sent; false or null is forwarded
					// to emailExistsLive unchanged.
					if (result == true) {
						emailSentLive.setValue(true)
					} else {
						emailExistsLive.setValue(result)
					}
				}

				override fun onError(err: Error) {
					error.value = err
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	fun getRegistrationStatusLive(): MutableLiveData<Boolean> {
		return registrationStatusLive
	}

	fun getEmail(): String? {
		return RegistrationManager.lazyInstance.email
	}

	fun getMessageLive(): MutableLiveData<List<Salutation?>?> {
		return messageLive
	}

	/**
	 * The push token arrives in a callback and is registered in viewModelScope. If the view model
	 * has been cleared by then, the launch does not run.
	 */
	fun subscribeMessages() {
		MessagingManager.instanceLazy.fetchPushToken {
			viewModelScope.launch {
				MessagingManager.instanceLazy.registerContact(it)
			}
		}
	}

	/**
	 * Note the argument order: the manager takes the prefix first. The result goes to countryLive,
	 * which getCountryLive and getRevealPasswordLive both return.
	 */
	fun checkPhone(phoneNumber: String, prefix: String) {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.checkPhoneExists(prefix, phoneNumber, object : ManagerCallbacks.ApolloCallback<Boolean?> {
				override fun onResult(result: Boolean?) {
					countryLive.setValue(result)
				}

				override fun onError(err: Error) {
					error.value = err
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	/**
	 * Builds and stores the user locally without a network call. Email, first name, last name and
	 * salutation must already be set, or the !! operators throw NullPointerException. The
	 * salutation is an ordinal into Salutation.values(), so 0 picks the first constant and an
	 * index past the end throws ArrayIndexOutOfBoundsException.
	 */
	fun submitRegistration(username: String?) {
		this.username = username

		val emails = ArrayList<UserElement.Email>()
		emails.add(UserElement.Email(RegistrationManager.lazyInstance.email!!, true, EmailTypology.PERSONAL, true))
		val phones = ArrayList<UserElement.Phone>()
		// A phone entry is added only when a number is set; the prefix may still be null.
		if (RegistrationManager.lazyInstance.phoneNumber != null) {
			phones.add(UserElement.Phone(RegistrationManager.lazyInstance.phonePrefix, RegistrationManager.lazyInstance.phoneNumber, true, PhoneTypology.HOME))
		}

		// create basic user element and save it
		UserManager.UserManagerInstance.instanceLazy.saveUserElement(
			UserElement(username,
				null,
				RegistrationManager.lazyInstance.firstName!!,
				RegistrationManager.lazyInstance.lastName!!,
				Salutation.values()[RegistrationManager.lazyInstance.salutation!!],
				false,
				false,
				false,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				null,
				emails,
				phones,
				ArrayList(),
				ArrayList(),
				RegistrationManager.lazyInstance.country,
				null,
				null,
				null,
				RegistrationManager.lazyInstance.policyFlags,
				null,
			)
		)
		// Stamped with the current UTC date right after the element is saved.
		UserManager.UserManagerInstance.instanceLazy.lastSyncDate =
			SlUtils.currentUtcDate
	}

	/**
	 * Besides the counter, this clears all registration data held by the manager.
	 */
	fun resetRetries() {
		maxRetries = 5
		RegistrationManager.lazyInstance.clear()
	}

	fun getMaxRetries(): Int {
		return maxRetries
	}

	fun getPasswordResultLive(): LiveData<CheckPasswordMutation.Data?> {
		return passwordResult
	}

	/**
	 * Verifies the SMS code; the result is exposed by getUserLive and getRegistrationResultLive.
	 */
	fun verifyCode(code: String) {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.verifySmsCode(code, object : ManagerCallbacks.ApolloCallback<UserRegistration?> {
				override fun onResult(result: UserRegistration?) {
					userLive.setValue(result)
				}
				override fun onError(err: Error) {
					error.value = err
				}
				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	/**
	 * Loads the password policy into passwordPolicyLive.
	 */
	fun loadUserRegistration() {
		viewModelScope.launch {
			AuthManager.instanceLazy.loadCachedData(object : ManagerCallbacks.ApolloCallback<PasswordPolicyQuery.Data> {
				override fun onResult(result: PasswordPolicyQuery.Data?) {
					passwordPolicyLive.setValue(result?.config)
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	fun getCountryLive(): MutableLiveData<Boolean?> {
		return countryLive
	}

	/**
	 * Checks the stored e-mail: a new address gets the confirmation e-mail, while for a known one
	 * only requestFinishedLive is posted.
	 */
	fun loadPasswordPolicy() {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.checkEmailExists(object : ManagerCallbacks.ApolloCallback<Boolean?> {
				override fun onResult(result: Boolean?) {
					// A null result is handled like true and posted as is, so only an explicit
					// false sends the confirmation e-mail. The chained call then reports through
					// emailSentLive or emailExistsLive.
					if (result == false) {
						loadRegistrationState()
					} else {
						emailExistsLive.setValue(result)
					}
				}

				override fun onError(err: Error) {
					error.value = err
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	/**
	 * Posts the e-mail existence result as is, without sending a confirmation.
	 */
	fun checkRegistrationData() {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.checkEmailExists(object : ManagerCallbacks.ApolloCallback<Boolean?> {
				override fun onResult(result: Boolean?) {
					emailExistsLive.setValue(result)
				}

				override fun onError(err: Error) {
					error.value = err
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	fun setPhoneCode(phoneCode: String) {
		RegistrationManager.lazyInstance.setPhoneCode(phoneCode)
	}

	/**
	 * Same as setPhoneCode: the code is stored on the manager as the phone code.
	 */
	fun setCode(code: String) {
		setPhoneCode(code)
	}

	/**
	 * Called by loadSupportedLanguages whenever the current language cannot be confirmed.
	 */
	private fun setLanguageEnGb() {
		// The preference is written before Sydalio switches, so the stored choice and the active
		// language agree. The update result is ignored.
		PrefHelper.instance.selectedLanguageIso = "en_GB"
		Sydalio.setLanguage("en_GB")
		Sydalio.update { updated: Boolean -> onSydalioUpdated(updated) }
	}

	private fun onSydalioUpdated(updated: Boolean) {
	}

	/**
	 * A function named getStoredToken would clash on the JVM with the storedToken property's
	 * getter, so that getter is renamed storedTokenValue. Both return the manager's country.
	 */
	fun getStoredToken(): String? {
		return RegistrationManager.lazyInstance.country
	}

	/**
	 * Loads the signed-in user's profile into userElementLive.
	 */
	fun loadPasswordPolicyData() {
		// Uses the username saved by submitRegistration. The result argument is ignored, and the
		// profile is read back from UserManager.userElement.
		viewModelScope.launch {
			UserManager.UserManagerInstance.instanceLazy.fetchBasicInfo(username, object : ManagerCallbacks.ApolloCallback<UserElement?> {
				override fun onResult(result: UserElement?) {
					saluteLive.setValue(UserManager.UserManagerInstance.instanceLazy.userElement)
				}

				override fun onError(err: Error) {
					error.value = err
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	fun getPassword(): String? {
		return RegistrationManager.lazyInstance.password
	}

	/**
	 * No separate confirmation is stored; this returns the same value as getPassword.
	 */
	fun getPasswordConfirmation(): String? {
		return getPassword()
	}

	/**
	 * Turns the stored ordinal back into a Salutation, or returns null when none is set.
	 */
	fun getSalutation(): Salutation? {
		return if (RegistrationManager.lazyInstance.salutation != null)
			Salutation.values()[RegistrationManager.lazyInstance.salutation!!]
		else null
	}

	fun getSaluteLive(): MutableLiveData<UserElement?> {
		return saluteLive
	}

	fun getCountriesLive(): LiveData<List<PoliciesQuery.PrivacyPolicy>?> {
		return countriesLive
	}

	fun getPrivacyPolicies(): LiveData<List<PoliciesQuery.PrivacyPolicy>?> {
		return countriesLive
	}

	fun getLanguagesLive(): LiveData<String> {
		return languagesLive
	}

	fun getErrorLive(): LiveData<UserRegistration?> {
		return errorLive
	}

	fun getUserLive(): LiveData<UserRegistration?> {
		return userLive
	}

	fun getRegistrationResultLive(): LiveData<UserRegistration?> {
		return userLive
	}

	/**
	 * Returns countryLive, the result of the phone existence check.
	 */
	fun getRevealPasswordLive(): LiveData<Boolean?> {
		return countryLive
	}

	fun getPasswordPolicyLive(): LiveData<PasswordPolicyQuery.Config?> {
		return passwordPolicyLive
	}

	fun getLocationLive(): LiveData<String?> {
		return locationLive
	}

	/**
	 * Reads the tracker's current country code synchronously, unlike subscribeLocation, which
	 * waits for callbacks.
	 */
	fun getLocation(): String {
		return LocationTracker.instance.getCountryCode()
	}

	fun getCountryCodeLive(): MutableLiveData<String?> {
		return locationLive
	}

	fun getTransactionId(): String? {
		return RegistrationManager.lazyInstance.transactionId
	}

	fun setCountry(country: String) {
		RegistrationManager.lazyInstance.setCountry(country)
	}

	fun setCountryIso(countryIso: String) {
		RegistrationManager.lazyInstance.setCountryIso(countryIso)
	}

	/**
	 * Kept only in this view model, not on the manager; loadCountries posts it to countryResult.
	 */
	fun setSelectedCountry(country: String) {
		countryName = country
	}

	/** The country code is what the registration calls send as country. */
	fun setCountryCode(countryCode: String) {
		// The same code is stored as both country and countryIso.
		setCountry(countryCode)
		setCountryIso(countryCode)
	}

	fun setStateOrProvince(state: String?) {
		setStates(state)
	}

	fun setPrefix(prefix: String) {
		setPhonePrefix(prefix)
	}

	fun getSavedTitle(): String? {
		return countryName
	}

	fun getSavedCode(): String? {
		return RegistrationManager.lazyInstance.countryIso
	}

	/**
	 * Compares case-insensitively, so "JP" and "kr" give true. A null countryIso gives false.
	 */
	fun isCountryRestricted(countryIso: String?): Boolean {
		return (countryIso.equals("jp", ignoreCase = true)
				|| countryIso.equals("kr", ignoreCase = true))
	}

	fun setSalutation(salutation: Int) {
		RegistrationManager.lazyInstance.setSalutation(salutation)
	}

	fun setStates(states: String?) {
		RegistrationManager.lazyInstance.setStates(states)
	}

	fun setPhoneNumber(phoneNumber: String) {
		RegistrationManager.lazyInstance.setPhoneNumber(phoneNumber)
	}

	fun getStates(): String? {
		return RegistrationManager.lazyInstance.states
	}

	fun setTransactionId(transactionId: String) {
		RegistrationManager.lazyInstance.setTransactionId(transactionId)
	}

	/**
	 * Requests a transaction id for the locale. The id is set on the manager before save() so the
	 * persisted data includes it. countryResult is posted last, so observers that advance to the
	 * next step find the state already saved.
	 */
	fun loadCountries(locale: String) {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.requestTransactionId(locale, object : ManagerCallbacks.ApolloCallback<String?> {
				override fun onResult(result: String?) {
					registrationLive.setValue(result)
					// The calls of the next steps read the transaction id from the manager.
					result?.let { setTransactionId(it) }
					save()
					countryResult.setValue(countryName)
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	fun setFirstName(firstName: String) {
		RegistrationManager.lazyInstance.setFirstName(firstName)
	}

	/**
	 * Reports whether the manager holds any registration data, not whether a policy was accepted.
	 */
	fun isPolicyValid(): Boolean {
		return RegistrationManager.lazyInstance.hasData()
	}

	fun getPhoneCode(): String? {
		return RegistrationManager.lazyInstance.phoneCode
	}

	fun setPolicyFlags(policyFlags: List<Boolean>) {
		RegistrationManager.lazyInstance.setPolicyFlags(policyFlags)
	}

	fun setSelectedPolicies(policyFlags: List<Boolean>) {
		setPolicyFlags(policyFlags)
	}

	/**
	 * Persists whatever has been set on the manager so far.
	 */
	fun saveSelections() {
		save()
	}

	fun getPhonePrefix(): String? {
		return RegistrationManager.lazyInstance.phonePrefix
	}

	/**
	 * Returns the phone prefix; setVerificationId likewise writes the prefix.
	 */
	fun getVerificationId(): String? {
		return getPhonePrefix()
	}

	fun setVerificationId(prefix: String) {
		setPhonePrefix(prefix)
	}

	/**
	 * An empty password is rejected at once; otherwise each of the three PasswordRules patterns
	 * must match.
	 */
	fun isPasswordValid(password: String): Boolean {
		if (password.isNotEmpty()) {
			val regexList = listOf(
				PasswordRules.lengthRegex,
				PasswordRules.uppercaseRegex,
				PasswordRules.digitRegex
			)
			// Regex containment matches anywhere in the string rather than requiring a full match,
			// so each rule must anchor itself if it has to cover the whole password.
			return regexList.all { it in password }
		}
		return false
	}

	/**
	 * registrationStatusLive gets true on every path, so it signals that the check has finished,
	 * not that it succeeded.
	 */
	fun loadSupportedLanguages(countryCode: String) {
		viewModelScope.launch {
			SettingsManager.instance.fetchSupportedLanguages(countryCode, object : ManagerCallbacks.ApolloCallback<List<SupportedLanguagesQuery.SupportedLanguage>?> {
					override fun onResult(tags: List<SupportedLanguagesQuery.SupportedLanguage>?) {
						val supportedLanguagesISO = tags?.map { lang -> lang.isoCode }
						// A null list keeps the current language. A list without the selected ISO
						// code switches to en_GB, and so do an error and an exception.
						if (supportedLanguagesISO != null && !supportedLanguagesISO.contains(PrefHelper.instance.selectedLanguageIso))
							setLanguageEnGb()
						registrationStatusLive.setValue(true)
					}

					override fun onError(err: Error) {
						setLanguageEnGb()
						registrationStatusLive.setValue(true)
					}

					override fun onException(exc: Exception?) {
						setLanguageEnGb()
						registrationStatusLive.setValue(true)
					}
				})
			}
	}

	/**
	 * An empty first field never matches, so "" and "" give false while "a" and "a" give true.
	 */
	fun fieldsMatch(firstField: String, secondField: String): Boolean {
		return (firstField.length > 0) && (firstField == secondField)
	}

	/**
	 * Registers the user from the stored data and posts the returned id, with null posted as an
	 * empty string.
	 */
	fun loadUserData() {
		viewModelScope.launch {
			RegistrationManager.lazyInstance.registerUser(object : ManagerCallbacks.ApolloCallback<String?> {
				override fun onResult(result: String?) {
					languagesLive.setValue(result ?: "")
				}

				override fun onError(err: Error) {
					error.value = err
				}

				override fun onException(exc: Exception?) {
					exception.value = exc
				}
			})
		}
	}

	fun setPhonePrefix(prefix: String) {
		RegistrationManager.lazyInstance.setPhonePrefix(prefix)
	}

	/**
	 * Assigns the tracker's single callback, replacing any earlier one. Country codes are posted
	 * as they arrive, and the unavailable statuses post null.
	 */
	fun subscribeLocation() {
		LocationTracker.instance.callback = object : LocationTracker.LocationCallback {
			override fun onCoordinates(latitude: Double?, longitude: Double?) {
			}

			override fun onCountryCode(code: String) {
				locationLive.setValue(code)
			}

			override fun onLocationStatus(status: LocationTracker.LocationStatus) {
				when (status) {
					LocationTracker.LocationStatus.OUT_OF_SERVICE,
					LocationTracker.LocationStatus.TEMPORARILY_UNAVAILABLE,
					LocationTracker.LocationStatus.PERMISSIONS_NOT_GRANTED -> locationLive.setValue(null)
					LocationTracker.LocationStatus.AVAILABLE -> Log.d("", "")
					else -> {}
				}
			}
		}
		// When the tracker fails to start, null is posted so observers do not wait for a code.
		if (!LocationTracker.instance.start()) {
			locationLive.setValue(null)
		}
	}

	/**
	 * Called by submitEmail, markEmailSent, saveSelections and loadCountries after they change the
	 * manager's data.
	 */
	fun save() {
		RegistrationManager.lazyInstance.save()
	}
}
