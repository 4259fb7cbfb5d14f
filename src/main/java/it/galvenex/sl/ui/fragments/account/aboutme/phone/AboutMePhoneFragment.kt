/*
 * Adds or edits one phone entry of the user's profile through a form with a prefix, a number, a
 * typology list and a primary switch. A phone given to newInstance travels as Gson JSON in the
 * arguments. onCreate decodes it, which puts the screen in edit mode and keeps the value as
 * originalPhone. The host activity picks the prefix and returns it as a fragment result, while
 * typology taps come back through the adapter listener. Save and delete first change the phone
 * list in AccountSettingsViewModel and then call updateUserProfile. The observed result dismisses
 * the fragment on success and restores the buttons in every case.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.phone

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentAboutMePhoneAddOrEditBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.settings.aboutme.phone.PhoneTypologyAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import it.galvenex.sl.views.buttons.ButtonStyle

class AboutMePhoneFragment : BaseFragment() {

    companion object Factory {
        /**
         * With a null phone no arguments are set, so onCreate takes the add path; otherwise the
         * phone is stored as JSON under the "phone" key that onCreate reads back.
         */
        fun newInstance(phone: UserElement.Phone?): AboutMePhoneFragment {
            val myFragment = AboutMePhoneFragment()

            phone?.let {
                val args = Bundle()
                val gson = Gson()
                args.putString("phone", gson.toJson(phone))
                myFragment.arguments = args
            }

            return myFragment
        }
    }

    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var listener: AccountEditListener
    private lateinit var binding: FragmentAboutMePhoneAddOrEditBinding

    private var phone: UserElement.Phone? = null
    /**
     * This is the entry that is removed from the view model on an edited save or on delete; it is
     * set only in edit mode.
     */
    private var originalPhone: UserElement.Phone? = null
    /**
     * The prefix checked by isFormValid, kept equal to the prefix box by setPrefixText; in add
     * mode it stays null because initFromPhone never runs.
     */
    private var prefix: String? = null
    private var isEditMode = false

    // Adapter for the typology list
    private val typologyAdapter: PhoneTypologyAdapter by lazy {
        // The adapter starts with an empty list that setupTypologyList fills; being lazy, it is
        // first built when onViewCreated reaches that setup.
        PhoneTypologyAdapter(ArrayList(), object : PhoneTypologyAdapter.TypologyListener {
            override fun onTypologySelected(typology: PhoneTypology) {
                selectTypology(typology)
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment can only be hosted by AboutMeActivity; any other host
        // throws ClassCastException here.
        listener = context as AboutMeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments exist only when newInstance received a phone, so this branch is the edit path
        // and is the only caller of initFromPhone.
        if (arguments != null) {
            val gson = Gson()
            val decodedJson = gson.fromJson(
                requireArguments().getString("phone"),
                UserElement.Phone::class.java
            )
            phone = decodedJson
            initFromPhone()
        }

        // The view model must be assigned before observeViewModel, and its observers use the
        // fragment itself as the lifecycle owner.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutMePhoneAddOrEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The setup reads phone, prefix and isEditMode, so it depends on onCreate having decoded
        // the arguments first.
        setScreenTitle()
        setupViews()
        registerPrefixResultListener()
    }

    private fun initFromPhone() {
        isEditMode = phone != null
        if (isEditMode) {
            originalPhone = phone
        }
        // In edit mode this copies the stored phone's prefix, which can itself be null.
        prefix = if(phone == null) "" else phone?.prefix
    }

    private fun observeViewModel() {
        viewModel.getUserProfileUpdated().observe(this) {
            onUserUpdated(it)
        }
        viewModel.onError().observe(this) { error ->
            handleGenericError(error)
        }
        viewModel.onException().observe(this) {
            handleException(it)
        }
    }

    private fun registerPrefixResultListener() {
        // Listens under request key "98"; a non-empty "phone_prefix" string replaces the prefix,
        // while a null or empty one leaves the current prefix in place.
        setFragmentResultListener("98") { _, result ->
            val prefix = result.getString("phone_prefix")
            prefix?.let {
                if (!it.isEmpty()) setPrefixText(it)
            }
        }
    }

    override fun handleException(error: Exception?) {
        // Restores the buttons so the form can be used again after a failed request.
        hideLoading()
        super.handleException(error)
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener { dismiss() }
        setupPrefixField()
        showPhoneNumber()
        setupTypologyList()
        setupPrimarySwitch()
        setupDeleteButton()
        setupSaveButton()
        setupPhoneNumberWatcher()

        // Enable button only if the information inserted are sufficient
        updateSaveButton()
    }

    private fun setupPhoneNumberWatcher() {
        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Number edits recompute the save button in the same way as updateSaveButton.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.saveButton.isEnabled = isFormValid()
            }
        })
    }

    private fun showPhoneNumber() {
        binding.phoneNumberEditText.setText(phone?.number)
        binding.phoneNumberEditText.setTypeface(null, Typeface.NORMAL)
    }

    private fun setScreenTitle() {
        // The title depends only on whether a phone was decoded from the arguments.
        val titleId = if(phone != null) R.string.userSettings_aboutMe_phones_edit_button_label else R.string.addphone_header_new_title
        binding.addTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, titleId)
    }

    private fun setupTypologyList() {
        binding.phoneNumberTypeRecyclerView.layoutManager = LinearLayoutManager(this.context)
        binding.phoneNumberTypeRecyclerView.adapter = typologyAdapter
        // Clearing first keeps a repeated onViewCreated from adding the typologies twice.
        typologyAdapter.getItems().clear()
        // Every typology whose rawValue contains "UNKNOWN", in any letter case, is left out of the
        // list.
        typologyAdapter.getItems().addAll(PhoneTypology.values().filter {
            !it.rawValue.contains("UNKNOWN", true)
        })
        if (isEditMode)
            // In edit mode a phone with no type is shown as MOBILE; in add mode the adapter's own
            // selection is kept.
            typologyAdapter.selectedTypology = phone?.type ?: PhoneTypology.MOBILE
        typologyAdapter.notifyDataSetChanged()
    }

    private fun setupPrimarySwitch() {
        binding.phoneNumberPreferredSwitch.isChecked = phone?.primary == true
    }

    private fun setupDeleteButton() {
        binding.deleteButton.setOnClickListener { onDeleteClicked(it) }
        // Delete is shown only when editing a phone whose primary flag is false, so a primary
        // phone cannot be deleted from here.
        binding.deleteButton.visibility = if (isEditMode && phone?.primary == false) View.VISIBLE else View.GONE
        if (binding.deleteButton.visibility ==View.VISIBLE)
            // With delete visible the save button takes the double style, and updateLeftMargin
            // shrinks its margin to 5dp.
            binding.saveButton.setButtonType(ButtonStyle.BLACK_BUTTON_DOUBLE)
        updateLeftMargin()
    }

    private fun onDeleteClicked(view: View) {
        YslDialogBuilder(requireContext())
            .withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addphone_delete_title))
            .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addphone_delete_message))
            .withPositiveButton(
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok),
                DialogInterface.OnClickListener { dialogInterface, i -> onDeleteConfirmed(dialogInterface, i)})
            .withNegativeButton(
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_cancel),
                DialogInterface.OnClickListener { dialogInterface, i -> onDeleteCancelled(dialogInterface, i)})
            .show()
    }

    private fun onDeleteConfirmed(
        dialogInterface: DialogInterface,
        i: Int
    ) {
        showLoading()
        // The delete button is visible only in edit mode, so originalPhone is set here;
        // onUserUpdated dismisses the screen once the update reports success.
        viewModel.removePhone(originalPhone!!)
        viewModel.updateUserProfile()
        dialogInterface.cancel()
    }

    private fun onDeleteCancelled(dialogInterface: DialogInterface, int: Int) {
        dialogInterface.cancel()
    }

    private fun setupSaveButton() {
        binding.saveButton.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(view: View) {
        // The connection check runs before validation, so an offline tap flags no fields.
        if (!hasInternetConnection()) {
            SlUtils.showNoInternetToast(this.requireActivity())
            return
        }

        // Input validation
        if (validateInputs()) {
            // Show Loading Bar
            showLoading()
            // Keeps a second tap from submitting again until onUserUpdated re-enables the button.
            binding.saveButton.isEnabled = false
            // The phone list is changed first so the profile update sees the new entry.
            savePhone()
            viewModel.updateUserProfile()
        }
    }

    private fun showLoading() {
        // Swaps the button area for the progress bar; hideLoading does the reverse.
        binding.addressButtonsArea.visibility = View.GONE
        binding.addPhoneIndeterminateBar.visibility = View.VISIBLE
    }

    private fun setupPrefixField() {
        binding.prefixTextInputEditText.setTypeface(null, Typeface.NORMAL)
        // A tap asks the host activity to choose a prefix, and the choice arrives through
        // registerPrefixResultListener.
        binding.prefixTextInputEditText.setOnClickListener { onPrefixFieldClicked(it) }
        binding.prefixTextInputEditText.setText(prefix)
    }

    private fun onPrefixFieldClicked(view: View) {
        listener.selectPhonePrefix()
    }

    private fun setPrefixText(prefix: String?) {
        this.prefix = prefix
        binding.prefixTextInputEditText.setText(prefix)
        updateSaveButton()
    }

    /**
     * Called with the result of the user update: dismisses on success
     * and re-enables the save button.
     */
    private fun onUserUpdated(stateUpdated: Boolean?) {
        // A null or false result keeps the screen open; in every case loading is hidden and save
        // is enabled again.
        if (stateUpdated == true) {
            dismiss()
        }

        hideLoading()
        binding.saveButton.isEnabled = true
    }

    private fun hideLoading() {
        binding.addPhoneIndeterminateBar.visibility = View.GONE
        binding.addressButtonsArea.visibility = View.VISIBLE
    }

    private fun savePhone() {

        // This reads the prefix box rather than the prefix field.
        val prefix = binding.prefixTextInputEditText.text.toString()
        val number = binding.phoneNumberEditText.text.toString()
        val isPrimary = binding.phoneNumberPreferredSwitch.isChecked
        val newTypology = findSelectedTypology()

        // validateInputs has already rejected a missing typology, so on a save this block always
        // runs.
        newTypology?.let {

            val phone = UserElement.Phone(prefix, number, isPrimary, it)
            // An edit is carried out as removing the original entry and adding the new one.
            if (isEditMode) viewModel.removePhone(originalPhone!!)
            viewModel.addPhone(phone)
        }
    }

    private fun findSelectedTypology(): PhoneTypology? {
        // Returns the enum constant equal to the adapter's selection, or null when nothing is
        // selected.
        for (it in PhoneTypology.values()) {
            if (it == typologyAdapter.selectedTypology) {
                return it
            }
        }
        return null
    }

    private fun selectTypology(typology: PhoneTypology) {
        typologyAdapter.selectedTypology = typology
        // The whole list is refreshed so the row that was selected before is redrawn as
        // unselected.
        typologyAdapter.notifyDataSetChanged()
        updateSaveButton()
    }

    private fun isFormValid(): Boolean {
        // This reads the prefix field, not the prefix text box. setPrefixText keeps the two equal.
        // The enabled state is recomputed only on setup, on number edits, on prefix changes and
        // on typology selection.
        return (!TextUtils.isEmpty(binding.phoneNumberEditText.text.toString()) && !TextUtils.isEmpty(prefix) && typologyAdapter.selectedTypology != null)
    }

    private fun updateSaveButton() {
        binding.saveButton.isEnabled = isFormValid()
    }

    private fun updateLeftMargin() {
        val layoutParams = binding.saveButton.layoutParams as LinearLayout.LayoutParams
        // For example, with delete visible the margin is 5dp, which dpToPx turns into pixels for
        // this device; requestLayout applies the change.
        val defaultMargin = if (binding.deleteButton.visibility == View.VISIBLE) 5 else 20
        layoutParams.leftMargin = defaultMargin.dpToPx(requireContext())
        binding.root.requestLayout()
    }

    private fun validateInputs(): Boolean {
        val numberError = TextUtils.isEmpty(binding.phoneNumberEditText.text.toString())
        val prefixError = TextUtils.isEmpty(binding.prefixTextInputEditText.text.toString())
        val typologyError = typologyAdapter.selectedTypology == null
        // For example, number "123" with an empty prefix box gives prefixError true, so both input
        // layouts are flagged, save is disabled and false is returned. Both layouts receive the
        // same error flag even when only one field is empty.
        val error = numberError || prefixError || typologyError

        binding.phoneNumberTextInputLayout.updateTheme(true, error)
        binding.prefixTextInputLayout.updateTheme(true, error)
        binding.saveButton.isEnabled = !error
        return !error
    }
}
