/*
 * Shows a form for adding a new user address or editing an existing one, which arrives as JSON in
 * the fragment arguments. onCreate decodes that address and registers the view-model observers.
 * onViewCreated then sets up region state, views, the title and the result listeners, in that
 * order. Country and state or province are picked through the host activity, and the choices come
 * back through fragment result listeners that update the country, state and province fields and
 * the hasState/hasProvince flags. Saving or deleting first removes the original address from the
 * view model, saving then adds the rebuilt one, and both ask for a profile update. A true result
 * dismisses the screen.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.address

import android.content.Context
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
import it.galvenex.databinding.AddressEditBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.settings.aboutme.address.AddressTypologyAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import it.galvenex.sl.views.buttons.ButtonStyle

class AboutMeAddressFragment() : BaseFragment() {

    companion object Factory {
        /**
         * Serializes the address with Gson under the "address" key. With a null address no
         * arguments are set, so the fragment opens in add mode.
         */
        fun newInstance(address: UserElement.Address?): AboutMeAddressFragment {
            val fragment = AboutMeAddressFragment()

            if (address != null) {
                val bundle = Bundle()
                val gson = Gson()
                val jsonAddress = gson.toJson(address)
                bundle.putString("address", jsonAddress)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    private lateinit var viewModel: AccountSettingsViewModel
    /**
     * Decoded from the arguments and stays null in add mode. hasAddress, the title and the initial
     * field values all depend on it.
     */
    private var address: UserElement.Address? = null
    /**
     * The entry that saving and deleting remove from the view model. It is set only when an
     * address was passed.
     */
    private var originalAddress: UserElement.Address? = null
    /**
     * Current selections. updateCountry resets state and province to "" whenever the country
     * actually changes.
     */
    private var country: String? = null
    private var state: String? = null
    private var province: String? = null
    private lateinit var binding: AddressEditBinding
    /**
     * Last result of isFormValid, cached so the shared text watcher can skip revalidation while
     * the form is already submittable.
     */
    private var canSubmit: Boolean = false
    private var hasAddress: Boolean = false
    /**
     * These decide whether the region field is shown and whether it is labelled as state or
     * province. hasState takes precedence in updateRegionLabels when both are true.
     */
    private var hasState: Boolean = false
    private var hasProvince: Boolean = false
    private lateinit var listener: AccountEditListener
    /**
     * Created empty on first use; setupTypologyList fills it with the typology values.
     */
    private val typologyAdapter: AddressTypologyAdapter by lazy {
        AddressTypologyAdapter(ArrayList(), TypologySelectionListener(this))
    }

    /**
     * Brings the form back after a view-model exception so the screen does not stay on the loading
     * bar.
     */
    override fun handleException(e: Exception?) {
        super.handleException(e)

        hideLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast means this fragment must be hosted by AboutMeActivity; any other host throws
        // ClassCastException here.
        listener = context as AboutMeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the same "address" key that newInstance writes. Without arguments the address
        // stays null.
        arguments?.let {
            val addressString = it.getString("address", null)
            val gson = Gson()
            address = gson.fromJson(addressString, UserElement.Address::class.java)
        }

        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddressEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: populateFromArguments must set country and the region flags before
     * setupViews and setupTitle read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        populateFromArguments()
        setupViews()
        setupTitle()
        registerResultListeners()
    }

    /**
     * In edit mode the region flags reflect which of state and province is non-empty in the stored
     * address. State wins when both are set. updateCountry runs before the state or province is
     * restored, because a changed country resets both to "".
     */
    private fun populateFromArguments() {
        hasAddress = address != null
        updateCountry(address?.country)

        if (hasAddress) {
            originalAddress = address
            loadRegionFlags()
            if (!address?.state.isNullOrEmpty()) {
                updateStateOrProvince(address?.state, true)
            } else {
                updateStateOrProvince(address?.province, false)
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener {
            dismiss()
        }

        binding.countryEditText.setOnClickListener {
            listener.selectCountry()
        }

        // Posted, so it runs after the direct setText further down. If the lookup returns the
        // literal "changeCountry.null", the field shows the country-selection placeholder instead
        // of the looked-up country text.
        binding.countryEditText.post {
            val countryKey = `$InternalALPlugin`.getStringNoDefaultValue(requireContext(),
                R.string.country_sydalio_key_placeholder, country)

            if ("changeCountry.null" != countryKey) {
                binding.countryEditText.setText(SlUtils.lookupString(countryKey, binding.root.context, country ?: ""))
            } else {
                binding.countryEditText.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.registration_countrySelection_field_placeholder))
            }
        }

        binding.stateEditText.setOnClickListener {
            // The region picker opens only once a country is set.
            if (!TextUtils.isEmpty(country)) {
                listener.selectCountryState(country!!)
            }
        }

        // Posted so visibility and labels are applied again after the first layout pass.
        binding.stateEditText.post {
            refreshRegion()
        }

        // Shows the raw country value at once; the posted block above later replaces it.
        if (!country.isNullOrEmpty()) {
            binding.countryEditText.setText(country)
        }

        resetTypefaces()
        setupTextWatchers()
        bindAddress()
        setupDeleteButton()
        setupTypologyList()
        setupSaveButton()

        // Runs after all setup, so the add button reflects the bound values and the preselected
        // typology.
        updateSaveEnabled()
    }

    private fun refreshRegion() {
        updateRegionVisibility()
        updateRegionLabels()
    }

    private fun setupTitle() {
        val title = if (address != null) {
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_addaddress_title_edit)
        } else {
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_addaddress_title_add)
        }
        binding.addressEditTitle.post {
            binding.addressEditTitle.text = title
        }
    }

    /**
     * The "91" result clears the region text, takes the show-state and show-province flags from
     * the bundle, then calls updateCountry. The "92" result defaults to a state when the flag is
     * missing.
     */
    private fun registerResultListeners() {
        setFragmentResultListener("91") { _, bundle: Bundle ->
            val country = bundle.getString("address_country")
            binding.stateEditText.setText("")
            hasProvince = bundle.getBoolean("address_show_province", false)
            hasState = bundle.getBoolean("address_show_state", false)
            updateCountry(country)
        }
        setFragmentResultListener("92") { _, bundle: Bundle ->
            val stateOrProvince = bundle.getString("state_or_province")
            val isState = bundle.getBoolean("address_is_a_state", true)
            updateStateOrProvince(stateOrProvince, isState)
        }
    }

    private fun bindAddress() {
        binding.streetEditText.setText(address?.line1)
        binding.aptEditText.setText(address?.line2)
        binding.cityEditText.setText(address?.city)
        binding.postalCodeEditText.setText(address?.zipCode)
        // A null primary value leaves the switch off.
        binding.preferredSwitch.isChecked = address?.primary == true
    }

    private fun observeViewModel() {
        viewModel.onError().observe(
            this
        ) { handleGenericError(it) }

        viewModel.onException().observe(
            this
        ) { handleException(it) }

        viewModel.getUserProfileUpdated().observe(
            this
        ) { onUpdateResult(it) }
    }

    /**
     * Offers every AddressTypology whose rawValue is not "UNKNOWN", ignoring case. In edit mode an
     * address without a type preselects OTHER_1. In add mode nothing is selected, so hasTypology
     * keeps the form invalid until the user picks one.
     */
    private fun setupTypologyList() {
        binding.addressTypeRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.addressTypeRecyclerView.adapter = typologyAdapter
        typologyAdapter.getItems().clear()
        typologyAdapter.getItems().addAll(
            AddressTypology.values().filter {
                !it.rawValue.equals("UNKNOWN", true)
            }
        )
        if (hasAddress) {
            typologyAdapter.setSelectedTypology(address?.typeEnum ?: AddressTypology.OTHER_1)
        }
        typologyAdapter.notifyDataSetChanged()
    }

    private fun setupDeleteButton() {
        binding.deleteButton.setOnClickListener {
            val builder = YslDialogBuilder(requireContext())
            builder.withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addaddress_delete_title))
                .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addaddress_delete_message))
                .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)) { dialog, which ->
                    showLoading()
                    // This only changes the view model's list; updateUserProfile sends the change,
                    // and onUpdateResult closes the screen on success.
                    viewModel.removeAddress(originalAddress!!)
                    viewModel.updateUserProfile()
                    dialog.cancel()
                }
                .withNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_cancel)) { dialog, which ->
                    dialog.cancel()
                }
                .show()
        }
        // Delete is shown only for an existing address whose primary flag is false. A null flag
        // also hides it, since null == false is false. When shown, the add button switches to the
        // double style.
        binding.deleteButton.visibility = if (hasAddress && address?.primary == false) View.VISIBLE else View.GONE
        if (binding.deleteButton.visibility == View.VISIBLE)
            binding.addButton.setButtonType(ButtonStyle.BLACK_BUTTON_DOUBLE)

        // Must run after the visibility is set, because the margin depends on it.
        updateDeleteMargin()
    }

    private fun setupSaveButton() {
        binding.addButton.setOnClickListener {
            if (!hasInternetConnection()) {
                SlUtils.showNoInternetToast(requireActivity())
            } else {
                if (isFormValid()) {
                    // Disabled so a second tap cannot send another request while this one runs.
                    // onUpdateResult enables it again.
                    binding.addButton.isEnabled = false
                    showLoading()
                    submitAddress()
                    viewModel.updateUserProfile()
                }
            }
        }
    }

    private fun showLoading() {
        binding.addOrEditContainer.visibility = View.GONE
        binding.indeterminateBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.indeterminateBar.visibility = View.GONE
        binding.addOrEditContainer.visibility = View.VISIBLE
    }

    /**
     * An edit is stored as remove-then-add: the original entry is dropped and a fresh Address is
     * built from the form. Parts not taken from the form go in as empty strings. State and
     * province come from the stored selections, not from stateEditText, whose text may be a
     * placeholder.
     */
    private fun submitAddress() {
        if(hasAddress) {
            viewModel.removeAddress(originalAddress!!)
        }

        val street = binding.streetEditText.text.toString()
        val isDefault = binding.preferredSwitch.isChecked
        val line2 = binding.aptEditText.text.toString()
        val zipCode = binding.postalCodeEditText.text.toString()
        val city = binding.cityEditText.text.toString()

        val address = UserElement.Address(
            "", isDefault,
            "", typologyAdapter.getSelectedTypology(), street,
            line2, "", "",
            "", "", "", zipCode,
            city, state, province, country ?:""
        )
        viewModel.addAddress(address)
    }

    /**
     * Any result, including false or null, brings back the form and the button; only true closes
     * the screen.
     */
    private fun onUpdateResult(userUpdated: Boolean?) {
        if (userUpdated == true) {
            dismiss()
        }
        hideLoading()
        binding.addButton.isEnabled = true
    }

    /**
     * If the same country is passed again, state and province keep their values. Either way,
     * visibility and labels are refreshed. Example: switching from one country to another resets
     * both to "", so the field shows the not-selected text.
     */
    private fun updateCountry(countryValue: String?) {
        if (country != countryValue) {
            binding.countryEditText.setText(countryValue)
            country = countryValue
            state = ""
            province = ""
        }
        updateRegionVisibility()
        updateRegionLabels()
    }

    /**
     * Only the matching field changes; the other keeps its value.
     */
    private fun updateStateOrProvince(value: String?, isState: Boolean) {
        if (isState) {
            state = value
        } else {
            province = value
        }
        updateRegionLabels()
    }

    /**
     * When hasState is false the field is treated as a province, even if hasProvince is also
     * false. In that case updateRegionVisibility has hidden the field anyway.
     */
    private fun updateRegionLabels() {
        if (hasState) {
            binding.stateInputLayout.hint = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.addaddress_state_title)
            if (!state.isNullOrEmpty()) {
                binding.stateEditText.setText(state)
            } else {
                binding.stateEditText.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_about_me_not_selected_state_android))
            }
        } else {
            binding.stateInputLayout.hint = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_addaddress_provinces_title)
            if (!province.isNullOrEmpty()) {
                binding.stateEditText.setText(province)
            } else {
                binding.stateEditText.setText(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_about_me_not_selected_province_android))
            }
        }
    }

    private fun updateRegionVisibility() {
        if (hasProvince || hasState) {
            binding.stateInputLayout.visibility = View.VISIBLE
        } else {
            binding.stateInputLayout.visibility = View.GONE
        }
    }

    private fun loadRegionFlags() {
        if (hasAddress) {
            hasState = !TextUtils.isEmpty(address?.state)
            hasProvince = !TextUtils.isEmpty(address?.province)
        }
    }

    /**
     * Forces the normal style on the current typeface of each field.
     */
    private fun resetTypefaces() {
        binding.streetEditText.setTypeface(null, Typeface.NORMAL)
        binding.aptEditText.setTypeface(null, Typeface.NORMAL)
        binding.cityEditText.setTypeface(null, Typeface.NORMAL)
        binding.stateEditText.setTypeface(null, Typeface.NORMAL)
        binding.postalCodeEditText.setTypeface(null, Typeface.NORMAL)
        binding.countryEditText.setTypeface(null, Typeface.NORMAL)
        binding.aptEditText.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * The shared watcher revalidates when a field is cleared and while the form is invalid. Once
     * canSubmit is true, a non-empty edit cannot empty any required field, so the check is
     * skipped. The country watcher revalidates on every change.
     */
    private fun setupTextWatchers() {
        updateSaveEnabled()

        // Re-checks the form whenever a required field is edited
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence == null || charSequence.length == 0) {
                    updateSaveEnabled()
                } else if (!canSubmit) {
                    updateSaveEnabled()
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        }
        binding.streetEditText.addTextChangedListener(textWatcher)
        binding.aptEditText.addTextChangedListener(textWatcher)
        binding.cityEditText.addTextChangedListener(textWatcher)
        binding.postalCodeEditText.addTextChangedListener(textWatcher)
        binding.countryEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Intentionally blank
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                    updateSaveEnabled()
                }

                override fun afterTextChanged(editable: Editable) {
                    // Intentionally blank
                }
            }
        )
    }

    /**
     * Internal so that TypologySelectionListener can call it after a selection.
     */
    internal fun updateSaveEnabled() {
        canSubmit = isFormValid()
        binding.addButton.isEnabled = canSubmit
    }

    /**
     * Redraws the whole list so the previously selected row is cleared as well.
     */
    internal fun applyTypology(typology: AddressTypology) {
        typologyAdapter.setSelectedTypology(typology)
        typologyAdapter.notifyDataSetChanged()
    }

    private fun updateDeleteMargin() {
        val lp = binding.addButton.layoutParams as LinearLayout.LayoutParams
        // Values are in dp and converted to pixels: 5 next to the delete button, 20 when the add
        // button stands alone.
        lp.leftMargin = (if (binding.deleteButton.visibility == View.VISIBLE) 5 else 20).dpToPx(requireContext())
        binding.root.requestLayout()
    }

    /**
     * The apartment line and the state or province are not required.
     */
    private fun isFormValid(): Boolean {
        return (hasCountry() &&
            hasTypology() &&
            hasCity() &&
            hasLine1() &&
            hasZipCode())
    }

    private fun hasTypology(): Boolean {
        return typologyAdapter.getSelectedTypology() != null
    }

    private fun hasCity(): Boolean {
        return !TextUtils.isEmpty(binding.cityEditText.text)
    }

    /**
     * A country equal to the localized not-selected text counts as missing.
     */
    private fun hasCountry(): Boolean {
        return !TextUtils.isEmpty(country) &&
            country != `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_about_me_not_selected_country_android)
    }

    private fun hasLine1(): Boolean {
        return !TextUtils.isEmpty(binding.streetEditText.text)
    }

    private fun hasZipCode(): Boolean {
        return !TextUtils.isEmpty(binding.postalCodeEditText.text)
    }
}
