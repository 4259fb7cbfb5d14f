/*
 * Lets the user change their password through three fields: the current one, the new one and a
 * confirmation. The view model is created and its results observed in onCreate, before
 * onCreateView inflates the binding and calls setupListeners, which requests the password policy
 * and wires clicks and focus handling. Text watchers added in onResume keep each field's end icon,
 * the shared error text and the submit button in step with what is typed. A submit that passes the
 * local checks goes to the view model, whose result, errors and exceptions come back through the
 * observers to a confirmation dialog or to error styling on the fields.
 */
package it.galvenex.sl.ui.fragments.settings.changepassword

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.FragmentSettingsChangePasswordBinding
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.register.RegistrationManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ChangePasswordMutation
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import it.galvenex.sl.views.textinputedittext.SLTextInputEditText
import it.galvenex.sl.views.textinputlayout.SLTextInputLayout

/**
 * Keeps no form values of its own; every check reads the edit texts at the moment it runs.
 */
class ChangePasswordFragment : BaseFragment() {

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    /**
     * Set in onCreateView; every watcher, focus handler and UI-touching observer callback reads
     * through it, so none of them may run before the view is inflated.
     */
    private lateinit var binding: FragmentSettingsChangePasswordBinding
    /**
     * Created in onCreate before observeViewModel and setupListeners, both of which need it.
     */
    private lateinit var viewModel: AccountSettingsViewModel

    //TextWatcher
    private val passwordWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Only the confirm field carries this watcher; the current and new field watchers also
        // recompute whether the button is enabled.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateEndIcon(binding.confirmLayout, binding.confirmEditText)
            // Any edit hides the error text, so a message left by a previous submit disappears as
            // soon as the user types.
            binding.errorText.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs after every change so the button's enabled state follows the fields as they
            // fill or empty.
            validateForm()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)

        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsChangePasswordBinding.inflate(inflater, container, false)

        setupListeners()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The confirm field reuses the passwordWatcher instance, which onPause removes; the
        // current and new fields each get a fresh anonymous watcher on every call.
        binding.confirmEditText.addTextChangedListener(passwordWatcher)

        //current password
        binding.currentEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEndIcon(binding.currentLayout, binding.currentEditText)
                binding.errorText.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        })

        //new password
        binding.newEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateEndIcon(binding.newLayout, binding.newEditText)
                binding.errorText.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                validateForm()
            }
        })
    }

    override fun onPause() {
        binding.confirmEditText.removeTextChangedListener(passwordWatcher)
        binding.currentEditText.removeTextChangedListener(passwordWatcher)
        binding.newEditText.removeTextChangedListener(passwordWatcher)
        super.onPause()
    }

    private fun setupListeners() {

        // Requested each time the view is built; the reply arrives through the observer set in
        // observeViewModel and fills criteriaText.
        viewModel.loadPasswordPolicy()

        //Hide endIcons
        binding.currentLayout.setEndIconVisible(false)
        // They stay hidden until updateEndIcon sees text in the matching field.
        binding.newLayout.setEndIconVisible(false)
        binding.confirmLayout.setEndIconVisible(false)

        // Focus events
        linkFocusChain(binding.newEditText.id, binding.newLayout.id)
        // Each call pairs an edit text with its own layout, not with the next field, so the order
        // of these calls has no effect.
        linkFocusChain(binding.currentEditText.id, binding.currentLayout.id)
        linkFocusChain(binding.confirmEditText.id, binding.confirmLayout.id)

        //Topbar
        binding.toolbar.closeButton.setOnClickListener { view -> onCancelClick(view) }

        //Exception
        viewModel.onException().observe(viewLifecycleOwner) { exception ->
            handleException(
                exception
            )
        }

        //Buttons
        binding.changePasswordButton.setOnClickListener { view -> onSubmitClick(view) }

    }

    private fun onCancelClick(view: View) {
        // Closing from the toolbar discards the typed values without sending anything.
        this.dismiss()
    }

    private fun onSubmitClick(view: View) {
        //Hide error
        binding.errorText.visibility = View.GONE

        // Called before any check, so it applies even when the submit stops early.
        ViewUtils.disableTemporarily(view)

        // Connection is checked first, so an offline submit only shows a toast and leaves the
        // field styles untouched.
        if (!hasInternetConnection()) {
            SlUtils.instance.showNoInternetToast(requireActivity())
        } else {
            // validateForm also resets the button's enabled state; when any field is empty nothing
            // else happens and no message is shown.
            if (validateForm()) {
                // Example: new "abc1" and confirm "abc2" differ, so both fields get the error
                // style and the mismatch message is shown without contacting the server.
                if (!newPasswordsMatch()) {
                    showNewPasswordErrors()
                    val message = `$InternalALPlugin`.getStringNoDefaultValue(
                        this@ChangePasswordFragment, R.string.confirmPassword_error_invalid
                    )
                    showMessage(message)
                } else if (isCurrentSameAsConfirm()) {
                    // Reached only when new and confirm match, so comparing current with confirm
                    // tests whether the new password equals the current one; then all three fields
                    // are styled as errors and errorText is shown.
                    showNewPasswordErrors()
                    binding.currentEditText.applyTheme(isLight = true, isError = true)
                    binding.errorText.visibility = View.VISIBLE
                } else {
                    // Both checks have passed, so the new field's text equals the confirm field's
                    // text and either could be sent.
                    val confirmPassword = binding.newEditText.text.toString()
                    val currentPassword = binding.currentEditText.text.toString()

                    viewModel.changePassword(currentPassword, confirmPassword)
                }
            }
        }
    }

    /**
     * A field holding only spaces counts as filled, since only emptiness is tested.
     */
    private fun isNewFilled() = !TextUtils.isEmpty(binding.newEditText.text.toString())
    private fun isCurrentFilled() = !TextUtils.isEmpty(binding.currentEditText.text.toString())
    private fun isConfirmFilled() = !TextUtils.isEmpty(binding.confirmEditText.text.toString())

    /**
     * Returns true only when all three fields have text, and enables the button on exactly that
     * condition. Example: current "old", new "", confirm "x" gives false and a disabled button.
     */
    private fun validateForm(): Boolean {
        val valid =
            isConfirmFilled() && isCurrentFilled() && isNewFilled()

        binding.changePasswordButton.isEnabled = valid

        return valid
    }

    private fun observeViewModel() {
        // Registered with the fragment itself as lifecycle owner, unlike the exception observer in
        // setupListeners, which uses the view's lifecycle.
        viewModel.getPasswordPolicy().observe(this) { config -> showPasswordPolicy(config) }
        viewModel.getChangePassword().observe(this) { changePassword -> showPasswordChangedDialog(changePassword!!) }
        viewModel.onError().observe(this) { error -> handleGenericError(error) }
        viewModel.onException().observe(this) { exception -> handleException(exception) }
    }

    /**
     * Maps server error codes to field styling; any code not matched below goes to the base class
     * handling.
     */
    override fun handleGenericError(error: Error?) {
        val errorCode = extractErrorCode(error)
        // Example: "OLD_PASSWORD_INVALID" shows the wrong-old-password message and marks only the
        // current field, while "CHANGE_PASSWORD_ERROR" marks new and confirm without any message.
        when (errorCode) {
            "CHANGE_PASSWORD_ERROR" -> {
                showNewPasswordErrors()
            }
            "OLD_PASSWORD_INVALID" -> {
                val message = `$InternalALPlugin`.getStringNoDefaultValue(
                    this@ChangePasswordFragment,
                    R.string.userSettings_password_processEnded_oldPasswordWrong_error_message
                )
                showMessage(message)
                binding.currentLayout.updateTheme(
                    isLight = true,
                    isError = true
                )
                binding.currentEditText.applyTheme(isLight = true, isError = true)
            }
            else -> super.handleGenericError(error)
        }
    }

    /**
     * Marks only the new and confirm pairs; the current field keeps whatever style it has.
     */
    private fun showNewPasswordErrors() {
        binding.newLayout.updateTheme(isLight = true, isError = true)
        binding.newEditText.applyTheme(isLight = true, isError = true)
        binding.confirmLayout.updateTheme(
            isLight = true,
            isError = true
        )
        binding.confirmEditText.applyTheme(isLight = true, isError = true)
    }

    /**
     * Plain string equality, so case and spaces count. Example: "Pass1" and "pass1" do not match.
     */
    private fun newPasswordsMatch(): Boolean {
        val newPassword = binding.newEditText.text.toString()
        val confirmPassword = binding.confirmEditText.text.toString()

        return newPassword == confirmPassword
    }

    private fun isCurrentSameAsConfirm(): Boolean {
        val currentPassword = binding.currentEditText.text.toString()
        val confirmPassword = binding.confirmEditText.text.toString()
        return currentPassword == confirmPassword
    }

    private fun showPasswordChangedDialog(changePassword: ChangePasswordMutation.ChangePassword?) {
        if (changePassword != null) {
            val builder = YslDialogBuilder(requireContext()).withTitle(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this@ChangePasswordFragment,
                    R.string.userSettings_password_alert_passwordChanged_title
                )
            )
            // The address is the user's email flagged as the registration email; failing that, the
            // registration manager's email in lower case; failing that, an empty string.
            val message = String.format(
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this@ChangePasswordFragment,
                    R.string.userSettings_password_alert_passwordChanged_message
                ),
                UserManager.UserManagerInstance.getInstance().userElement?.emails?.firstOrNull { it.registrationEmail }?.address
                    ?: RegistrationManager.getLazyInstance().email?.lowercase() ?: ""
            )
            // Pressing OK closes both the dialog and this fragment through
            // onPasswordChangedDismiss.
            builder.withMessage(message)
                .withPositiveButton(
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        this@ChangePasswordFragment,
                        R.string.common_button_label_ok
                    )
                ) { dialogInterface: DialogInterface?, which: Int -> onPasswordChangedDismiss(dialogInterface, which) }
                .show()

        } else {
            // Without a result no dialog is built, and the message resource is shown as it is,
            // with no address filled in.
            val message = `$InternalALPlugin`.getStringNoDefaultValue(
                resources, R.string.userSettings_password_alert_passwordChanged_message
            )
            showMessage(message)
        }
    }

    private fun onPasswordChangedDismiss(dialogInterface: DialogInterface?, i: Int) {
        dialogInterface?.dismiss()
        this.dismiss()
    }

    private fun showPasswordPolicy(config: PasswordPolicyQuery.Config?) {
        // Falls back to the generic incipit text when either the config or its policy is null.
        val policy = config?.passwordPolicy

        if (policy != null) {
            val policyText =
                SlUtils.instance.buildPasswordPolicyMessage(policy)
            binding.criteriaText.text = policyText
        } else {
            binding.criteriaText.text =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    resources,
                    R.string.passwordPolicy_validation_message_incipit
                )
        }
    }

    /**
     * Shows the layout's end icon only while the field holds at least one character. Example:
     * typing the first letter makes it visible and deleting the last hides it again. The text is
     * forced non-null, so a null Editable throws.
     */
    private fun updateEndIcon(layout: SLTextInputLayout, text: SLTextInputEditText) {

        val str = text.text

        layout.setEndIconVisible(str!!.length > 0)

    }

    /**
     * Looks both ids up under the binding root and does nothing if either is missing. The listener
     * goes on the view with currentId, and the view with nextId is restyled alongside it.
     */
    private fun linkFocusChain(currentId: Int, nextId: Int) {
        val current = binding.root.findViewById<View>(currentId)
        val next = binding.root.findViewById<View>(nextId)

        if (current == null || next == null) {
            return
        } else {
            current.setOnFocusChangeListener { view, hasFocus ->
                handleFocusChange(
                    next, view, hasFocus
                )
            }
        }
    }

    /**
     * Here view is the layout and focus is the edit text whose focus changed. Leaving an empty
     * field styles both as errors, gaining focus restores the normal style, and leaving a filled
     * field keeps its style. Both casts assume the SL view types and throw otherwise.
     */
    private fun handleFocusChange(view: View, focus: View, hasFocus: Boolean) {
        if (!hasFocus && TextUtils.isEmpty((focus as EditText).text)) {
            (focus as SLTextInputEditText).applyTheme(
                isLight = true,
                isError = true
            )
            (view as SLTextInputLayout).updateTheme(
                isLight = true,
                isError = true
            )
        } else if (hasFocus) {
            (focus as SLTextInputEditText).applyTheme(isLight = true, isError = false)
            (view as SLTextInputLayout).updateTheme(
                isLight = true,
                isError = false
            )
        }
    }
}
