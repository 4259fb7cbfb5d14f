/*
 * Drives one registration step that collects a salutation, a first name and a last name. onCreate
 * reads the token from the arguments, gets a fragment-scoped RegisterViewModel and observes its
 * registration, exception and error streams. onCreateView builds the views and calls resumeFlow,
 * which either sends the token or hands control back to the activity. A loaded registration is
 * copied into the view model and then written back into the fields. A picked salutation arrives as
 * a fragment result and is kept in salutationText, which setupViews puts into the field when the
 * view is rebuilt.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.RegisterSignUpStep3Binding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.model.UserRegistration
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText

class RegisterSignUpStep1Fragment : BaseFragment() {
	private var verificationToken: String? = null
	/**
	 * Label of the picked salutation; once it is non-empty, resumeFlow skips loading and
	 * setupViews shows it in the field.
	 */
	private var salutationText: String? = null

	private lateinit var binding: RegisterSignUpStep3Binding
	private lateinit var viewModel: RegisterViewModel
	private lateinit var listener: StartViewListener

	companion object {
		fun newInstance(token: String): RegisterSignUpStep1Fragment {
			// The "token" key must match the one onCreate reads back into verificationToken.
			return RegisterSignUpStep1Fragment().apply { arguments = Bundle().apply { putString("token", token) } }
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The host must be a LoginActivity; any other context makes this cast throw.
		listener = context as LoginActivity
		listener.onNavigationTarget(this)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		verificationToken = arguments?.getString("token")

		// Scoped to this fragment, so the view model keeps its values while the view is destroyed
		// and rebuilt.
		viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
		// The observers are tied to the fragment lifecycle and only receive values once it is
		// started, which is after onCreateView has set binding.
		observeViewModel()
	}

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = RegisterSignUpStep3Binding.inflate(inflater, container, false)

		setupViews()

		trackEvent(getString(R.string.tracking_register_screen_name))

		registerSalutationListener()

		return binding.root
	}

	override fun onDestroy() {
		listener.onNavigationRequested(this)
		super.onDestroy()
	}

	private fun showProgress() {
		binding.appBusy.root.visibility = View.VISIBLE
	}

	private fun hideProgress() {
		binding.appBusy.root.visibility = View.GONE
	}

	private fun hasText(editText: SLTextInputEditText): Boolean {
		return !TextUtils.isEmpty(editText.text)
	}

	private fun onBackClicked(view: View) {
		AnalyticsManager.lazyInstance.trackEvent(
				AnalyticsManager.Category.Register,
				AnalyticsManager.Action.OnBackSelected
		)

		dismiss()
	}


	private fun onSalutationFieldClick(view: View) {
		// Posting defers opening the picker until the current click has been processed.
		binding.registerSignUpGenderEditText.post {
			openSalutationPicker()
		}
	}

	private fun onContinueClicked(view: View) {
		submitForm()
	}

	private fun onFieldTextChanged() {
		updateContinueState()
	}

	private fun addTextWatchers() {
		val textWatcher: TextWatcher = object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			// Any edit to any of the three fields re-evaluates whether Continue is enabled.
			override fun afterTextChanged(editable: Editable?) {
				onFieldTextChanged()
			}
		}

		binding.registerSignUpGenderEditText.addTextChangedListener(textWatcher)
		binding.registerSignUpFirstNameEditText.addTextChangedListener(textWatcher)
		binding.registerSignUpLastNameEditText.addTextChangedListener(textWatcher)
	}

	// Receives the index chosen in the salutation picker
	private fun registerSalutationListener() {
		// The key must match the one the picker uses; a missing "salutation" entry defaults to
		// index 0.
		setFragmentResultListener("90") { _, bundle ->
			val result = bundle.getInt("salutation", 0)
			onSalutationResult(result)
		}
	}

	private fun onSalutationResult(result: Int) {
		selectSalutation(result);
	}

	private fun observeViewModel() {
		viewModel.getRegistrationLive().observe(this) { user ->
			onRegistrationLoaded(user)
		}

		viewModel.onException().observe(this) { exception ->
			handleException(exception)
		}

		viewModel.onError().observe(this) { error ->
			handleGenericError(error)
		}
	}

	private fun onRegistrationLoaded(user: UserRegistration?) {
		populateRegistration(user)
	}

	private fun setupViews() {
		// The step label shows max retries minus two out of max retries, so with getMaxRetries()
		// of 3 it fills in "1" and "3".
		binding.registerSignUpStepCount.text =
				getString(
						R.string.registration_personalInfo_step_count,
						((viewModel.getMaxRetries() - 2).toString()),
						(viewModel.getMaxRetries().toString())
				)
		binding.toolbar.backButton.setOnClickListener { view: View -> onBackClicked(view) }

		// Posted so the text is set after the view is laid out; on a first creation salutationText
		// is null and the field stays empty.
		binding.registerSignUpGenderEditText.post {
			binding.registerSignUpGenderEditText.setText(salutationText)
		}
		binding.registerSignUpGenderEditText.setOnClickListener { view: View -> onSalutationFieldClick(view) }

		addTextWatchers()

		binding.registerSignUpButton.setOnClickListener { view: View -> onContinueClicked(view) }

		// Using += appends AllCaps and keeps any filters the field already has.
		binding.registerSignUpFirstNameEditText.filters += InputFilter.AllCaps()
		binding.registerSignUpLastNameEditText.filters += InputFilter.AllCaps()

		resumeFlow()
	}

	private fun openSalutationPicker() {
		listener.onRetry()
	}

	/**
	 * Maps 0 to 3 onto four Salutation constants; any other value or null leaves the view model
	 * and the field untouched.
	 */
	private fun applySalutation(salutationValue: Int?) {
		var salutation =
				when (salutationValue) {
					0 -> Salutation.MR
					1 -> Salutation.MS_MISS_MRS
					2 -> Salutation.MX
					3 -> Salutation.NOT_TO_SAY
					else -> null
				}

		salutation?.let {
			viewModel.setSalutation(it.ordinal)
			binding.registerSignUpGenderEditText.setText(
					SlUtils.instance.getSalutationLabel(requireContext(), Salutation.values()[salutation.ordinal])
			)
		}
	}

	/**
	 * A null registration skips all copying but still restores the fields, refreshes Continue and
	 * hides the progress indicator.
	 */
	private fun populateRegistration(registrationData: UserRegistration?) {
		if (registrationData != null) {
			// Email, country and ISO code are only taken when the view model has no email yet and
			// the registration lists at least one email.
			if (viewModel.getEmail().isNullOrEmpty()) {
				if (!registrationData.emails.isNullOrEmpty()) {
					// Prefers the email flagged as the registration email, for example b in
					// [a(false), b(true)], and otherwise falls back to the first one.
					val email =
							registrationData.emails?.find { it -> it.registrationEmail == true }
									?: registrationData.emails?.first()
					email?.address?.let {
						viewModel.setEmail(it)
					}

					registrationData.country?.let {
						viewModel.setCountry(it)
					}

					registrationData.countryISO?.let {
						viewModel.setCountryIso(it)
					}

					registrationData.countryISO
				}
			}

			val salutation = registrationData.gender?.ordinal
			applySalutation(salutation)

			registrationData.lastName?.let {
				viewModel.setLastName(it)
			}

			registrationData.firstName?.let {
				viewModel.setFirstName(it)
			}

			binding.registerSignUpSubtitle.visibility = View.VISIBLE
		}

		restoreFormState()
		updateContinueState()
		hideProgress()
	}

	private fun restoreFormState() {
		// A name nothing has stored yet leaves the field as typed (the registration is fetched again
		// on the first return from the salutation picker).
		if (!viewModel.getLastName().isNullOrEmpty()) binding.registerSignUpLastNameEditText.setText(viewModel.getLastName())
		if (!viewModel.getFirstName().isNullOrEmpty()) binding.registerSignUpFirstNameEditText.setText(viewModel.getFirstName())

		// Only non-empty values overwrite the fields, so text already typed is kept.
		val salutation = viewModel.getSalutation()
		if (salutation != null) {
			val salutationLabel = SlUtils.instance.getSalutationLabel(requireContext(), salutation)
			binding.registerSignUpGenderEditText.setText(salutationLabel)
		}
	}

	private fun updateContinueState() {
		// Continue is enabled only when all three fields hold text; the salutation field counts
		// because it shows a label.
		val ready = hasText(binding.registerSignUpGenderEditText) and
				hasText(binding.registerSignUpFirstNameEditText) and
				hasText(binding.registerSignUpLastNameEditText)

		binding.registerSignUpButton.isEnabled = ready
	}

	private fun resumeFlow() {
		// Once a salutation has been picked, returning here neither shows progress nor sends the
		// token again.
		if (!salutationText.isNullOrEmpty()) {
			return
		}
		Log.d("RegisterSignUpStep1Fragment", "salutation: ${salutationText}");
		showProgress()

		// Sends the token only when both the token and a transaction id are present.
		if (!verificationToken.isNullOrEmpty() && !viewModel.getTransactionId().isNullOrEmpty()) {
			Log.d("RegisterSignUpStep1Fragment", "doVerifyEmailConfirmationCode")
			viewModel.sendToken(verificationToken!!)
		} else {
			Log.d("RegisterSignUpStep1Fragment", "show home feed\n" +
					"token: ${verificationToken}\n" +
					" loadTransactionId: ${viewModel.getTransactionId()}");

			val activity = (activity as? LoginActivity)
			// If the activity handles a sign-in intent, nothing else happens; otherwise the
			// listener is told to decline.
			if (activity != null && activity.handleSignInIntent()) {
				return
			}

			listener.onDecline()
		}
	}

	private fun submitForm() {
		var readyToGo = true
		// The non-short-circuit and runs every validator, so each empty field gets its error
		// styling even after an earlier one fails.
		readyToGo = readyToGo and validateSalutation()
		readyToGo = readyToGo and validateFirstName()
		readyToGo = readyToGo and validateLastName()

		if (readyToGo) {
			// Names are written to the view model only after all three checks pass; the salutation
			// is already stored by selectSalutation.
			viewModel.setFirstName(binding.registerSignUpFirstNameEditText.text.toString())
			viewModel.setLastName(binding.registerSignUpLastNameEditText.text.toString())

			// Moves on to the next step through the host listener.
			listener.onSkipIntro()
		} else {
			val errorMessage =
					getString(R.string.registration_alert_error_missingFields)
			showMessage(errorMessage)
		}
	}

	/**
	 * Restyles the layout and the field using their emptiness with isEnabled fixed at false, and
	 * reports whether any text was entered.
	 */
	private fun validateFirstName(): Boolean {
		val isEnabled = false

		val isEmpty = TextUtils.isEmpty(binding.registerSignUpFirstNameEditText.text.toString())
		binding.registerSignUpFirstNameTextInputLayout.updateTheme(isEnabled, isEmpty)
		binding.registerSignUpFirstNameEditText.applyTheme(isEnabled, isEmpty)

		return !isEmpty
	}

	private fun validateLastName(): Boolean {
		val isEnabled = false

		val isEmpty = TextUtils.isEmpty(binding.registerSignUpLastNameEditText.text.toString())
		binding.registerSignUpLastNameTextInputLayout.updateTheme(isEnabled, isEmpty)
		binding.registerSignUpLastNameEditText.applyTheme(isEnabled, isEmpty)

		return !isEmpty
	}

	private fun validateSalutation(): Boolean {
		val isEnabled = false

		val isEmpty = TextUtils.isEmpty(binding.registerSignUpGenderEditText.text.toString())
		binding.registerSignUpGenderTextInputLayout.updateTheme(isEnabled, isEmpty)
		binding.registerSignUpGenderEditText.applyTheme(isEnabled, isEmpty)

		return !isEmpty
	}


	private fun selectSalutation(index: Int) {
		// Negative indices are ignored; an index at or past the number of Salutation values makes
		// the array lookup throw.
		if (index >= 0) {
			viewModel.setSalutation(index)

			salutationText =
					SlUtils.instance.getSalutationLabel(requireContext(), Salutation.values()[index])
		}
	}


	/**
	 * Hides the progress indicator and shows the fixed registration error message before the base
	 * handling runs.
	 */
	override fun handleGenericError(error: Error?) {
		hideProgress()
		showMessage(
				getString(R.string.registrationLegal_checkEmailExistence_processEnded_error_message)
		)

		super.handleGenericError(error)
	}

	/**
	 * Handles exceptions the same way as generic errors: it hides progress, shows the same message
	 * and then defers to the base class.
	 */
	override fun handleException(exception: Exception?) {
		hideProgress()
		showMessage(
				getString(R.string.registrationLegal_checkEmailExistence_processEnded_error_message)
		)

		super.handleException(exception);
	}
}
