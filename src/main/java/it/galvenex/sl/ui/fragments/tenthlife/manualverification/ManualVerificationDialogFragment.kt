/*
 * Collects the personal-details step of the manual verification flow. It loads the signed-in user
 * through a fragment-scoped TenthLifeViewModel, fills in and locks any first name, last name or
 * primary email the profile already has, and leaves the other fields editable. Salutation and
 * phone prefix are picked in screens that the host opens through TenthLifeActionListener, and the
 * picks come back as fragment results that are written into the fields. Text watchers recompute
 * the Next button after edits. Next copies all six field texts into the activity-scoped
 * TenthLifeManualCertificateViewModel, which the product step also uses, and then tells the host
 * to move on.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.FragmentTenthLifeVerificationWelcomeBinding
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.ui.fragments.tenthlife.listeners.TenthLifeActionListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel
import it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModel

class ManualVerificationDialogFragment : Hilt_ManualVerificationDialogFragment() {

    companion object {
        private val tag: String = ManualVerificationDialogFragment::class.java.simpleName

        val logTag: String
            get() = tag

        fun create(): ManualVerificationDialogFragment {
            return ManualVerificationDialogFragment()
        }
    }

    private lateinit var binding: FragmentTenthLifeVerificationWelcomeBinding
    private lateinit var listener: TenthLifeActionListener
    /**
     * Scoped to this fragment, so the user state it holds goes away with the fragment. The
     * certificate view model below is scoped to the activity, so the details entered here outlive
     * this screen.
     */
    private val viewModel: TenthLifeViewModel by viewModels()

    /**
     * Set only from a Success user state and null until then; every read of it allows for null.
     */
    private var user: UserElement? = null

    private val manualCertificateViewModel: TenthLifeManualCertificateViewModel by activityViewModels()

    /**
     * Error look for the email field: a dark, error-flagged layout and the text field switched
     * with refreshLightTheme(true). hideEmailError restores the light, non-error look.
     */
    private fun showEmailError() {
        binding.tenthLifeEmailLayout.updateTheme(isLight = false, isError = true)
        binding.tenthLifeEmailEditText.refreshLightTheme(true)
    }

    private fun hideEmailError() {
        binding.tenthLifeEmailLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeEmailEditText.refreshLightTheme(false)
    }

    /**
     * Attached to the name and last-name fields only when the profile lacks that value (see
     * bindUserFields), so locked fields never fire it. Each edit just recomputes the Next button.
     */
    private var textWatcherName: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            updateSubmitButton()
        }
    }

    /**
     * Attached only when the profile has no primary email. Each edit restyles the field through
     * validateEmail and then recomputes Next.
     */
    private var textWatcherEmail: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return
            validateEmail()
            updateSubmitButton()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement TenthLifeActionListener, otherwise this cast throws
        // ClassCastException at attach time.
        listener = context as TenthLifeActionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogBinding =
            FragmentTenthLifeVerificationWelcomeBinding.inflate(inflater, container, false)
        // Held in a lateinit field, so every helper below may run only after onCreateView. Reading
        // binding earlier throws UninitializedPropertyAccessException.
        binding = dialogBinding
        return dialogBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer, click handlers, result listeners and input setup are all in place before
        // loadUser starts, so the state it produces is handled by bindUserFields on a fully
        // configured form.
        observeViewModel()
        setupClickListeners()
        registerResultListeners()
        configureInputs()

        viewModel.loadUser()
    }

    private fun observeViewModel() {
        // Success binds the profile into the form. Error and Exception both call dismiss(), so the
        // form is never left open after a failed user load.
        viewModel.userElement.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TenthLifeViewModel.UserState.Success -> {
                    user = state.user
                    bindUserFields()
                }
                is TenthLifeViewModel.UserState.Error -> dismiss()
                is TenthLifeViewModel.UserState.Exception -> dismiss()
            }
        }
    }

    private fun setupClickListeners() {
        binding.tenthLifeGenderEditText.setOnClickListener {
            // Only asks the host to open the salutation picker; the picked value arrives later
            // through the "90" result listener.
            listener.onSalutationRequested()
        }

        binding.tenthLifeNextButton.setOnClickListener {
            // The salutation is sent as its displayed label text, not as a Salutation value, and
            // no field is trimmed or validated here. The button's enabled state comes from
            // updateSubmitButton.
            val salutationRaw = binding.tenthLifeGenderEditText.text.toString()
            val name = binding.tenthLifeNameEditText.text.toString()
            val lastName = binding.tenthLifeLastNameEditText.text.toString()
            val areaCode = binding.tenthLifePrefixEditText.text.toString()
            val number = binding.tenthLifeNumberEditText.text.toString()
            val email = binding.tenthLifeEmailEditText.text.toString()

            // Stored before the host is notified, so the next step, which reads the same
            // activity-scoped view model, already sees the details.
            manualCertificateViewModel.setPersonalDetails(salutationRaw, name, lastName, areaCode, number, email)
            listener.onPersonalDetailsSet()
        }

        binding.tenthLifePrefixEditText.setOnClickListener {
            listener.onPhonePrefixRequested()
        }

        binding.tenthLifePreviousButton.setOnClickListener {
            dismiss()
        }
    }

    private fun registerResultListeners() {
        // Salutation picker result
        setFragmentResultListener("90") { _, result ->
            val salutation = result.getInt("salutation", 0)
            // The int is used as an index into Salutation.values(); when the key is missing it
            // falls back to 0, the first constant.
            setSalutationText(salutation)
        }
        // Phone prefix picker result
        setFragmentResultListener("98") { _, result ->
            val prefix = result.getString("prefix")
            // A null or empty prefix is ignored, so the field keeps the prefix it already had.
            if (!prefix.isNullOrEmpty()) {
                setPrefix(prefix)
            }
        }
    }

    /**
     * The same steps run for first name, last name and primary email. A value from the profile is
     * written into the field, the field is disabled, and its background is removed so it reads as
     * fixed text. A missing value instead gets a watcher, so typing updates Next. The email used
     * is the first entry flagged primary; if none is flagged, the email field stays editable.
     */
    private fun bindUserFields() {
        val firstName = user?.firstName
        if (firstName != null) {
            binding.tenthLifeNameEditText.setText(firstName)
            binding.tenthLifeNameEditText.isEnabled = false
            binding.tenthLifeNameEditText.background = null
        } else {
            binding.tenthLifeNameEditText.addTextChangedListener(textWatcherName)
        }

        val lastName = user?.lastName
        if (lastName != null) {
            binding.tenthLifeLastNameEditText.setText(lastName)
            binding.tenthLifeLastNameEditText.isEnabled = false
            binding.tenthLifeLastNameEditText.background = null
        } else {
            binding.tenthLifeLastNameEditText.addTextChangedListener(textWatcherName)
        }

        val primaryEmail = user?.emails?.firstOrNull { it.primary }
        if (primaryEmail != null) {
            binding.tenthLifeEmailEditText.setText(primaryEmail.address)
            binding.tenthLifeEmailEditText.isEnabled = false
            binding.tenthLifeEmailEditText.background = null
        } else {
            binding.tenthLifeEmailEditText.addTextChangedListener(textWatcherEmail)
        }
    }

    private fun configureInputs() {
        binding.tenthLifeGenderLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeNameLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeLastNameLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeLastNameLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeEmailLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifeNumberLayout.updateTheme(isLight = true, isError = false)
        binding.tenthLifePrefixLayout.updateTheme(isLight = true, isError = false)

        // Marks name, last name and email as required by adding an asterisk to their current
        // hints. Salutation, prefix and number get no asterisk, although Next requires them as
        // well.
        binding.tenthLifeNameLayout.hint = binding.tenthLifeNameLayout.hint.toString() + "*"
        binding.tenthLifeLastNameLayout.hint = binding.tenthLifeLastNameLayout.hint.toString() + "*"
        binding.tenthLifeEmailLayout.hint = binding.tenthLifeEmailLayout.hint.toString() + "*"

        // Like the name and email watchers, this one also runs on empty text, so
        // clearing number, prefix or salutation disables Next again.
        val inputWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
            }
        }
        binding.tenthLifeNumberEditText.addTextChangedListener(inputWatcher)
        binding.tenthLifePrefixEditText.addTextChangedListener(inputWatcher)
        binding.tenthLifeGenderEditText.addTextChangedListener(inputWatcher)

        // When the field loses focus with empty text, the title switches to the red phone error
        // text. A filled number, or the field gaining focus again, restores the normal black
        // title.
        binding.tenthLifeNumberEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val text = binding.tenthLifeNumberEditText.text
                if (text != null && text.isEmpty()) {
                    binding.tenthLifeNumberTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tenthLife_manual_verification_dropdown_phone_error)
                    binding.tenthLifeNumberTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            requireContext(), R.color.sl_red
                        )
                    )
                } else {
                    binding.tenthLifeNumberTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tenthLife_manual_verification_dropdown_phone)
                    binding.tenthLifeNumberTitle.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                            requireContext(), R.color.sl_black
                        )
                    )
                }
            } else {
                binding.tenthLifeNumberTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tenthLife_manual_verification_dropdown_phone)
                binding.tenthLifeNumberTitle.setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        requireContext(), R.color.sl_black
                    )
                )
            }

        }

    }

    /**
     * Returns the raw SlUtils.isValidEmail result but shows the error style only for a non-empty
     * invalid address; an empty field keeps the normal look even though the check fails.
     */
    private fun validateEmail(): Boolean {
        val email = binding.tenthLifeEmailEditText.text.toString()
        val validity = SlUtils.isValidEmail(email)

        if (!validity && !TextUtils.isEmpty(email)) {
            showEmailError()
        } else {
            hideEmailError()
        }

        return validity
    }

    private fun updateSubmitButton() {
        val salutation = binding.tenthLifeGenderEditText.text.toString()
        val name = binding.tenthLifeNameEditText.text.toString()
        val lastName = binding.tenthLifeLastNameEditText.text.toString()
        val email = binding.tenthLifeEmailEditText.text.toString()
        val number = binding.tenthLifeNumberEditText.text.toString()
        val areaCode = binding.tenthLifePrefixEditText.text.toString()

        // Only checks that each field is non-empty, whether typed or filled from the profile.
        // Example: name and last name locked from the profile, email and prefix filled, a
        // salutation picked and the number empty keeps Next disabled until the first digit is
        // typed.
        val enabled = name.isNotEmpty()
                && lastName.isNotEmpty()
                && email.isNotEmpty()
                && number.isNotEmpty()
                && areaCode.isNotEmpty()
                && salutation.isNotEmpty()

        binding.tenthLifeNextButton.isEnabled = enabled
    }

    private fun setPrefix(prefix: String) {
        binding.tenthLifePrefixEditText.setText(prefix)
    }

    private fun setSalutationText(salutation: Int) {
        val salutationValues = Salutation.values()
        // Turns the picked index into a localized label with SlUtils.getSalutationLabel and writes
        // it into the field. This fires the input watcher and so recomputes Next.
        val value = SlUtils.getSalutationLabel(requireContext(), salutationValues[salutation])
        binding.tenthLifeGenderEditText.setText(value)
    }

}
