/*
 * Lets the user add a new email to their profile, or edit or delete an existing one. An existing
 * email arrives as Gson JSON in the arguments. Its presence switches on edit mode and is kept as
 * originalEmail, the entry the view model removes on save or delete. The save button is enabled by
 * isFormValid as text and typology change, and validateInput checks the address format on click.
 * Save and delete change the view model's email list and then call updateUserProfile; the observed
 * result either dismisses the fragment or shows the form again. onCreate parses the arguments
 * before initViews runs in onActivityCreated, since the view setup reads editMode and email.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.email

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.AboutMeEmailAddOrEditFragmentBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.settings.aboutme.email.EmailTypologyAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import it.galvenex.sl.views.buttons.ButtonStyle

class AboutMeEmailFragment : BaseFragment() {

    companion object {
        /**
         * Without an email no arguments are set, so the fragment opens in add mode; the JSON under
         * the "email" key is read back in onCreate.
         */
        fun newInstance(email: UserElement.Email?): AboutMeEmailFragment {
            return AboutMeEmailFragment().also {
                email?.let { email ->
                    val args = Bundle()
                    args.putString("email", Gson().toJson(email))
                    it.arguments = args
                }
            }
        }
    }

    /**
     * Assigned in onAttach by casting the host context to AboutMeActivity, so any other host
     * throws ClassCastException there.
     */
    private lateinit var activity: AccountEditListener
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: AboutMeEmailAddOrEditFragmentBinding
    private var email: UserElement.Email? = null
    private var originalEmail: UserElement.Email? = null
    /**
     * True only when an email argument was parsed; it sets the title, the delete button's
     * visibility, the preselected typology and whether saveEmail removes the old entry first.
     */
    private var editMode = false

    /**
     * Created on first use in setupTypologyList; each selection updates the adapter and re-checks
     * whether saving is allowed.
     */
    private val adapter: EmailTypologyAdapter by lazy {
        EmailTypologyAdapter(arrayListOf(), object : EmailTypologyAdapter.EmailTypologyListener {
            override fun onTypologySelected(emailTypology: EmailTypology) {
                setTypology(emailTypology)
                updateSaveButton()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so email and editMode are already set when initViews builds
        // the form.
        arguments?.let { args ->
            val emailString = args.getString("email")
            emailString?.let {
                email = Gson().fromJson(it, UserElement.Email::class.java)
                updateEditMode()
            }
        }
        // Scoped to this fragment, and the observers below use the fragment as lifecycle owner.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutMeEmailAddOrEditFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AboutMeActivity
    }

    private fun setupDeleteButton() {
        binding.deleteButton.setOnClickListener { onDeleteClick(it) }
        // The delete button shows only in edit mode, and then the save button takes the double
        // style so the two share the row.
        binding.deleteButton.visibility = if (editMode) View.VISIBLE else View.GONE
        if (binding.deleteButton.visibility == View.VISIBLE) {
            binding.saveButton.setButtonType(ButtonStyle.BLACK_BUTTON_DOUBLE)
        }
        updateLeftMargin()
    }

    private fun onDeleteClick(it: View) {
        YslDialogBuilder(requireContext())
            .withTitle(getString(R.string.settings_aboutme_addemail_delete_title))
            .withMessage(getString(R.string.settings_aboutme_addemail_delete_message))
            .withPositiveButton(
                getString(R.string.common_button_label_ok),
                this::onDeleteConfirmed
            )
            .withNegativeButton(
                getString(R.string.common_button_label_cancel),
                this::onDeleteCancelled
            )
            .show()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface, buttonId: Int) {
        showProgress()
        // originalEmail is non-null here because the delete button is only visible in edit mode,
        // where updateEditMode assigned it.
        viewModel.removeEmail(originalEmail!!)
        // Pushes the changed list; the outcome arrives through getUserProfileUpdated and is
        // handled by onUserUpdated.
        viewModel.updateUserProfile()
        dialog.cancel()
    }

    private fun onDeleteCancelled(dialog: DialogInterface, buttonId: Int) {
        dialog.cancel()
    }

    private fun showEmailAddress() {
        binding.emailEditText.setTypeface(null, Typeface.NORMAL)
        binding.emailEditText.setText(email?.address)
    }

    private fun setupTypologyList() {
        binding.emailTypeRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.emailTypeRecyclerView.adapter = adapter
        adapter.getItems().clear()
        // Typologies whose raw value contains UNKNOWN, in any case, are never offered as choices.
        adapter.getItems().addAll(EmailTypology.values().filter { !it.rawValue.contains("UNKNOWN", true) })
        if (editMode) {
            // In edit mode, PERSONAL is preselected when the email's typology expression yields
            // null.
            adapter.setSelectedTypology(email?.typology ?: EmailTypology.PERSONAL)
        }
        adapter.notifyDataSetChanged()
    }

    private fun showEditTitle() {
        if (editMode) {
            binding.emailModifyTitle.text = getString(R.string.addemail_header_edit_title)
        }
    }

    private fun showProgress() {
        binding.settingsAboutMeEmailAddContainer.visibility = View.GONE
        binding.indeterminateBar.visibility = View.VISIBLE
    }

    private fun onUserUpdated(userUpdated: Boolean?) {
        // True closes the fragment, while false or null brings the form back for another try; the
        // save button is re-enabled in both cases.
        if (userUpdated == true) {
            dismiss()
        } else {
            showForm()
        }
        binding.saveButton.isEnabled = true
    }

    private fun isFormValid(): Boolean {
        // This is a looser check than validateInput, needing only non-empty text and a chosen
        // typology; the address format is checked on save.
        return binding.emailEditText.text.toString().isNotEmpty() && adapter.getSelectedTypology() != null
    }

    private fun updateEditMode() {
        editMode = email != null
        if (editMode) {
            originalEmail = email
        }
    }

    private fun showForm() {
        binding.indeterminateBar.visibility = View.GONE
        binding.settingsAboutMeEmailAddContainer.visibility = View.VISIBLE
    }

    private fun saveEmail() {
        val address = binding.emailEditText.text.toString()
        val preferred = binding.emailPreferredSwitch.isChecked
        // The registration flag is carried over from the edited entry; a newly added address gets
        // false.
        val registrationEmail = originalEmail?.registrationEmail ?: false
        val typology = adapter.getSelectedTypology()
        // validateInput has already required a typology, so this block runs on every save.
        typology?.let {
            val newEmail = UserElement.Email(address, preferred, it, registrationEmail)
            // When editing, the original entry is replaced by the new one
            if (editMode) {
                // Removing first means an edit replaces the entry, e.g. changing an address's
                // typology from PERSONAL to another leaves one entry, not two.
                viewModel.removeEmail(originalEmail!!)
            }
            viewModel.addEmail(newEmail)
        }
    }

    private fun addTextWatcher() {
        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.saveButton.isEnabled = isFormValid()
            }
        })
    }

    private fun observeViewModel() {
        viewModel.getUserProfileUpdated().observe(this) { onUserUpdated(it) }
        viewModel.onError().observe(this) { handleGenericError(it) }
        viewModel.onException().observe(this) { handleException(it) }
    }

    private fun initViews() {
        showEditTitle()
        showEmailAddress()
        setupTypologyList()
        // The switch mirrors the email's primary flag and starts off in add mode.
        binding.emailPreferredSwitch.isChecked = email?.primary ?: false
        setupDeleteButton()
        addTextWatcher()

        binding.toolbar.skipButton.setOnClickListener { onCancelClick(it) }
        binding.saveButton.setOnClickListener { onSaveClick(it) }

        updateSaveButton()
    }

    private fun onCancelClick(it: View) {
        dismiss()
    }

    private fun onSaveClick(it: View) {
        // Without a connection only a toast is shown, and no validation or update takes place.
        if (!hasInternetConnection()) {
            SlUtils.showNoInternetToast(requireActivity())
        } else {
            if (validateInput()) {
                // Disabling the button and hiding the form block repeat taps until onUserUpdated
                // re-enables the button.
                binding.saveButton.isEnabled = false
                showProgress()
                saveEmail()
                viewModel.updateUserProfile()
            }
        }
    }

    private fun updateSaveButton() {
        binding.saveButton.isEnabled = isFormValid()
    }

    private fun setTypology(typology: EmailTypology) {
        adapter.setSelectedTypology(typology)
        adapter.notifyDataSetChanged()
    }

    private fun updateLeftMargin() {
        val params = binding.saveButton.layoutParams as LinearLayout.LayoutParams
        // Smaller margin when the delete button sits next to the save button
        val margin = if (binding.deleteButton.visibility == View.VISIBLE) 5 else 20
        params.leftMargin = margin.dpToPx(requireContext())
        // A new layout pass is needed for the changed margin to take effect.
        binding.root.requestLayout()
    }

    private fun validateInput(): Boolean {
        val emailValue = binding.emailEditText.text.toString()
        val valid = SlUtils.isValidEmail(emailValue) && adapter.getSelectedTypology() != null
        // Both field views receive the invalid state, and the save button follows the same result.
        binding.emailEditTextInputLayout.updateTheme(true, !valid)
        binding.emailEditText.applyTheme(true, !valid)
        binding.saveButton.isEnabled = valid
        return valid
    }

    override fun handleException(e: Exception?) {
        super.handleException(e)
        // After an exception the progress bar is replaced by the form again, so the user can
        // retry.
        showForm()
    }
}
