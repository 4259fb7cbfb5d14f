/*
 * Runs the first registration step, where the user picks a country and, for some countries, a
 * state or province, then hands the choice to RegisterViewModel. onCreate gets the view model,
 * subscribes to its LiveData streams and starts location tracking. setupViews then asks the view
 * model for the config, whose country list and phone prefixes feed applyConfig and later
 * applyDefaultCountry. Country and state picks come back as fragment results under the keys "91"
 * and "92" and update the fields that submit later copies into the view model. Navigation and
 * error display go through the StartViewListener taken from the hosting LoginActivity.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RegisterSignUpStep1Binding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.Utils
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel
import java.util.Locale

class RegisterCountryFragment : BaseFragment() {

    /**
     * countryName, countryCode and prefix are set together by setCountry or applyDefaultCountry,
     * and prefix can only be found once prefixes has been loaded.
     */
    private var countryName: String? = null
    private var countryCode: String? = null
    private var stateOrProvince: String? = null
    /**
     * Recomputed from config entries and forced back to false in onCreate; updateStatesVisibility
     * turns it into the visibility of the states field.
     */
    private var showStates: Boolean = false
    private var prefix: String? = null

    private lateinit var binding: RegisterSignUpStep1Binding
    private lateinit var viewModel: RegisterViewModel
    /**
     * Both lists stay null until applyConfig receives a non-null config.
     */
    private var countriesStatesProvinces: List<ConfigQuery.CountriesStatesProvince>? = null
    private var prefixes: List<ConfigQuery.Prefix>? = null
    private lateinit var listener: StartViewListener


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoginActivity, because any other activity makes this cast throw
        // ClassCastException.
        listener = context as LoginActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showStates = false

        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)

        viewModel.resetRetries()
        // Observers are registered before checkLogin starts location tracking and before
        // setupViews requests any data, so no emission from those requests is missed.
        observeViewModel()

        checkLogin()
    }

    /**
     * countryName is assigned before findPrefix runs because findPrefix reads the field, not this
     * argument.
     */
    private fun setCountry(countryName: String?, countryCode: String?) {
        this.countryName = countryName
        prefix = findPrefix()
        this.countryCode = countryCode
    }

    /**
     * Matches on country name, trimmed and ignoring case, so " italy" matches an entry whose
     * country is "Italy". Null comes back when prefixes are not loaded or the name is null or
     * empty.
     */
    private fun findPrefix(): String? {
        val prefixes = prefixes
        val countryName = countryName
        if (!prefixes.isNullOrEmpty()
            && countryName != null
            && countryName.isNotEmpty()
        ) {
            // Returns null when no prefix matches the country
            return prefixes
                .firstOrNull { item: ConfigQuery.Prefix ->
                    item.country.trim()
                        .equals(countryName.trim(), ignoreCase = true)
                }
                ?.prefix
        }
        return null
    }

    /**
     * Each stream maps to one handler. The locale stream ignores the emitted language and reloads
     * countries for the current locale instead.
     */
    private fun observeViewModel() {
        viewModel.configLive.observe(this) { config ->
            applyConfig(config) }

        viewModel.countryResult.observe(this) { countryName ->
            onCountryNameEntered(
                countryName
            )
        }

        viewModel.locationLive.observe(this) { countryCode ->
            applyDefaultCountry(
                countryCode
            )
        }

        viewModel.onException().observe(this) { e ->
            handleException(e) }
        viewModel.onError().observe(this) { error -> handleGenericError(error) }

        viewModel.localeLive.observe(this) { language -> updateLocale() }
    }

    /**
     * A null config is ignored. Otherwise the stored location is passed through
     * StringUtils.translateKey, and the entry whose code equals the result seeds the country.
     */
    private fun applyConfig(config: ConfigQuery.Config?) {
        if (config != null) {
            countriesStatesProvinces = config.countriesStatesProvinces
            prefixes = config.prefixes
            val countriesStatesProvinces = this.countriesStatesProvinces!!

            val locationName = viewModel.getLocation()
            val state = findProvince(
                countriesStatesProvinces,
                StringUtils.translateKey(locationName, requireContext())
            )

            // Only a match with a non-empty country name updates the fields. The text field is
            // still set, to null when nothing matched, and showStates then becomes false.
            if (state != null && !state.country.isNullOrEmpty()) {
                setCountry(state.country, state.code)
            }

            binding.countryEditText.setText(state?.country)
            showStates = state?.showStates == true
            updateStatesVisibility()
            // loadStates subscribes to location updates, whose country codes arrive in
            // applyDefaultCountry.
            loadStates()
            updateNextButtonState()
        }
    }

    /**
     * Runs only while no country has been chosen, so a config match or a user pick is never
     * overwritten. A null code falls back to the device locale's country. The code is stored even
     * when no entry matches, which leaves countryName null so a later emission can try again.
     */
    private fun applyDefaultCountry(countryCode: String?) {
        if (countryName == null) {
            val code = countryCode ?: Utils.currentLocale().country
            val prov = findProvince(countriesStatesProvinces!!, code)
            countryName = prov?.country
            prefix = findPrefix()
            binding.countryEditText.setText(countryName)
            this.countryCode = code
        }
    }

    /**
     * Reacts to countryResult. A non-empty name enables the button, is stored in the view model,
     * and is routed through the listener depending on whether the current countryCode is
     * restricted. A null or empty name shows the generic error.
     */
    private fun onCountryNameEntered(countryName: String?) {
        if (!TextUtils.isEmpty(countryName)) {
            binding.registerSignUpButton.isEnabled = true
            viewModel.countryName = countryName!!
            if (viewModel.isCountryRestricted(countryCode)) {
                listener.onForgotPassword()
            } else {
                listener.onAccept()
            }
        } else {
            handleException(Exception(`$InternalALPlugin`.getStringNoDefaultValue(resources, R.string.application_generic_error)))
        }
    }

     /**
      * Locale.toString gives values such as "it_IT", and that whole string is passed as the
      * language.
      */
     private fun updateLocale() {
        val lang = Utils.currentLocale().toString()
        viewModel.loadCountries(lang)
    }

    /**
     * Matches on code exactly and with case, and the first match wins. A null code falls back to
     * the device locale's country, so with locale country "IT" only an entry coded "IT" matches.
     * An empty list gives null.
     */
    private fun findProvince(
        provinces: List<ConfigQuery.CountriesStatesProvince>,
        code: String?
    ): ConfigQuery.CountriesStatesProvince? {
        if (provinces.isEmpty()) return null
        val c = code ?: Utils.currentLocale().country
        return provinces.stream().filter { p -> c == p.code }.findFirst().orElse(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegisterSignUpStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * binding exists by now from onCreateView. Result listeners are registered again each time the
     * view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        registerResultListeners()
    }

    private fun setupViews() {
        viewModel.loadUserRegistration()



        // The back event is sent to analytics before the fragment is dismissed.
        binding.toolbar.backButton.setOnClickListener {
            AnalyticsManager.lazyInstance.trackEvent(
                AnalyticsManager.Category.Register, AnalyticsManager.Action.OnBackSelected)
            dismiss()
        }

        // Posted so it runs after the view is laid out. If the formatted string equals the literal
        // "changeCountry.null", the generic placeholder is shown; otherwise the looked-up string
        // with the country name is shown.
        binding.countryEditText.post {
            val string = `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.country_sydalio_key_placeholder, countryName)
            if (string != "changeCountry.null") {
                binding.countryEditText.setText(
                    Utils.lookupString(string, binding.root.context, countryName ?: "")
                )
            } else
                binding.countryEditText.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registration_countrySelection_field_placeholder))
        }

        // The tap is posted and handed to the listener's onLanguageChanged; the fragment itself
        // does not navigate.
        binding.countryEditText.setOnClickListener {
            binding.countryEditText.post { listener.onLanguageChanged() }
        }

        // Posted so a state already received through the "92" result shows once the view is
        // rebuilt.
        binding.statesEditText.post {
            binding.statesEditText.setText(stateOrProvince)
        }

        binding.statesEditText.setOnClickListener {
            binding.statesEditText.post { listener.onEmailEntered(countryName!!) }
        }


        setupTextWatcher()
        setupCountryFocusListener()

        binding.registerSignUpButton.setOnClickListener { submit() }

        //if the country is not set, load the country
        if (countryName.isNullOrEmpty()) {
            viewModel.loadConfig()
        }

        updateStatesVisibility()
    }

    /**
     * The listener is told before super.onDestroy runs.
     */
    override fun onDestroy() {
        listener.onNavigationRequested(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reports itself as the navigation target on every resume, not only the first one.
        listener.onNavigationTarget(this)
    }

    /**
     * Starts location tracking when permission is already held; otherwise the permission request
     * goes through the hosting LoginActivity.
     */
    private fun checkLogin() {
        val location = LocationTracker.getInstance()
        if (location.hasLocationPermission()) {
            location.start()
        } else {
            location.checkAndRequestPermissions(activity as LoginActivity, false)
        }
    }

    private fun loadStates() {
        viewModel.subscribeLocation()
    }

    /**
     * The button follows whether the field has any text. Placeholder text written into the field
     * also enables it, and validateCountry then rejects text equal to the looked-up placeholder.
     */
    private fun updateNextButtonState() {
        val text = binding.countryEditText.text
        binding.registerSignUpButton.isEnabled = !text.isNullOrEmpty()
    }

    private fun updateStatesVisibility() {
        binding.statesInputLayout.visibility = if (showStates) View.VISIBLE else View.GONE
    }

    /**
     * Focus shows the field title as hint. On blur the placeholder hint returns only when the
     * field is empty.
     */
    private fun setupCountryFocusListener() {
        binding.countryEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.countryEditText.hint = `$InternalALPlugin`.getStringNoDefaultValue(this,
                        R.string.registration_countrySelection_field_title
                        )
                } else {
                    if (binding.countryEditText.text.isNullOrEmpty()) {
                        binding.countryEditText.hint = `$InternalALPlugin`.getStringNoDefaultValue(
                            this,
                            R.string.registration_countrySelection_field_placeholder
                        )
                    }
                }
            }
    }

    private fun setupTextWatcher() {
        // Only onTextChanged is used, so the button state follows every edit, including setText
        // calls made in code.
        binding.countryEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * "92" only stores the state; the field shows it when setupViews posts it. "91" clears the
     * state, updates the country when the name is non-empty, and sets showStates only if the entry
     * matched by exact country name has showStates and at least one state. Before the config
     * loads, visibility is left unchanged.
     */
    private fun registerResultListeners() {
        setFragmentResultListener("92") { _: String, bundle: Bundle ->
            stateOrProvince = bundle.getString("state_or_province")
        }
        setFragmentResultListener("91") { _: String, bundle: Bundle ->
            val country = bundle.getString("country")
            val code = bundle.getString("code")
            stateOrProvince = ""
            if (!country.isNullOrEmpty()) {
                setCountry(country, code)
            }
            if (!countriesStatesProvinces.isNullOrEmpty()) {
                val countryParameter = countriesStatesProvinces!!.stream()
                    .filter { p: ConfigQuery.CountriesStatesProvince -> p.country == country }
                    .findFirst()
                    .orElse(null)
                showStates = countryParameter?.showStates == true && countryParameter.states.isNotEmpty()
                updateStatesVisibility()
            }
        }
    }

    /**
     * Needs valid field text, a country name and a matched prefix, so a country with no prefix
     * entry gets the missing-fields message. The values are then written into the view model,
     * ending with loadSupportedLanguages, which gets "" when there is no code.
     */
    private fun submit() {
        if (validateCountry() && countryName != null && prefix != null) {
            viewModel.resetRetries()
            viewModel.setSelectedCountry(countryName ?: "")
            viewModel.setStateOrProvince(stateOrProvince)
            viewModel.setPrefix(prefix ?: "")
            viewModel.setCountryCode(countryCode ?: "")
            viewModel.loadSupportedLanguages(countryCode ?: "")
        } else {
            showMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registration_alert_error_missingFields))
        }
    }


    /**
     * Text is invalid when blank or when it equals the placeholder lookup, ignoring case under
     * Locale.ROOT; for example "   " is invalid. The theme is updated either way, so an earlier
     * error look clears once the text is valid.
     */
    private fun validateCountry(): Boolean {
        val country = binding.countryEditText.text.toString()

        var isValid = true
        if (country.isBlank() ||
            country.uppercase(Locale.ROOT) == Utils.lookupString(
                "registration.countrySelection.field.placeholder",
                binding.root.context,
                ""
            ).uppercase(Locale.ROOT)
        ) {
            isValid = false
        }

        binding.countryInputLayout.updateTheme(false, !isValid)
        binding.countryEditText.applyTheme(false, !isValid)

        return isValid
    }

    /**
     * Both error handlers show the same message before passing on to BaseFragment.
     */
    override fun handleGenericError(error: com.apollographql.apollo3.api.Error?) {
        showMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registrationLegal_checkEmailExistence_processEnded_error_message))
        super.handleGenericError(error)
    }

    override fun handleException(e: Exception?) {
        showMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registrationLegal_checkEmailExistence_processEnded_error_message))
        super.handleException(e)
    }

    companion object {
        /**
         * Always builds a new fragment with no arguments; all state comes from the view model and
         * fragment results.
         */
        fun create(): RegisterCountryFragment {
            return RegisterCountryFragment()
        }
    }
}
