/*
 * Shows the signed-in user's profile as one scrolling list and sends add and edit actions to the
 * hosting activity. Seven lazily created adapters are joined in a ConcatAdapter in a fixed order:
 * photo, details header, salutation, addresses, phones, emails and client service contact. The
 * AccountViewModel pushes the user, the photo URL and the contact service through LiveData
 * observers, and each bind method replaces one adapter's data and refreshes it. Tapping an
 * address, email or phone opens a confirmation dialog that removes the row from the list and
 * through the view model. A loading overlay appears on each resume and hides once the user, the
 * photo or an error arrives.
 */
package it.galvenex.sl.ui.fragments.account.aboutme

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.AboutMeBinding
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ClientServiceQuery.ContactService
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.query.fragment.UserElement.Address
import it.galvenex.sl.query.fragment.UserElement.Email
import it.galvenex.sl.query.fragment.UserElement.Phone
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.settings.aboutme.AddressesAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.AddressesAdapter.AddressActionListener
import it.galvenex.sl.ui.adapters.settings.aboutme.DescriptionAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.DescriptionAdapter.OnDescriptionClickListener
import it.galvenex.sl.ui.adapters.settings.aboutme.EmailsAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.EmailsAdapter.EmailActionListener
import it.galvenex.sl.ui.adapters.settings.aboutme.PhoneAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.PhoneAdapter.PhoneListener
import it.galvenex.sl.ui.adapters.settings.aboutme.PhotoAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.PhotoAdapter.PhotoListener
import it.galvenex.sl.ui.adapters.settings.aboutme.SalutationAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.SalutationAdapter.OnSalutationSelectedListener
import it.galvenex.sl.ui.adapters.settings.aboutme.UserDetailsAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.UserDetailsAdapter.OnEditClickListener
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.account.AccountViewModel

/**
 * Relies on this lifecycle order: onAttach sets listener, onCreate creates the view model and
 * registers observers, onCreateView inflates binding, onActivityCreated builds the list and starts
 * the first loads, and onResume shows the overlay and requests contacts.
 */
class AboutMeFragment : BaseFragment() {

    /**
     * Set in onAttach from the host activity, and every adapter callback below goes through it, so
     * none of those callbacks may run before attach.
     */
    private lateinit var listener: AccountEditListener
    private lateinit var viewModel: AccountViewModel

    private lateinit var binding: AboutMeBinding
    /**
     * Client service address copied from the last non-null ContactService. Other code can read it,
     * but only applyContactService writes it, and while it is null the contact row does nothing
     * when tapped.
     */
    var email: String? = null
        private set

    /**
     * The photo row's load callback is one of the places that hides the loading overlay, so the
     * overlay can close before the user data arrives.
     */
    private val settingsAdapter: PhotoAdapter by lazy {
        PhotoAdapter(object : PhotoListener {
            override fun onPhotoClick() {
                listener.editProfilePicture()
            }

            override fun onPhotoLoaded() {
                hideLoading()
            }
        })
    }

    private val headerAdapter: UserDetailsAdapter by lazy {
        UserDetailsAdapter(object : OnEditClickListener {
            override fun onEditClick() {
                listener.editBirthDate()
            }
        })
    }

    private val salutationAdapter: SalutationAdapter by lazy {
        SalutationAdapter(null, object : OnSalutationSelectedListener {
            override fun onSalutationSelected(gender: Salutation) {
                listener.selectSalutation(gender)
            }
        })
    }

    /**
     * Tapping an address asks to delete it, while the add row and a swipe both open the address
     * editor, with null meaning a new address.
     */
    private val addressAdapter: AddressesAdapter by lazy {
        AddressesAdapter(ArrayList(), object : AddressActionListener {
            override fun onAddressClick(item: Address) {
                showDeleteAddressDialog(item)
            }

            override fun onAddAddressClick() {
                listener.editAddress(null)
            }

            override fun onAddressSwiped(item: Address) {
                listener.editAddress(item)
            }
        })
    }

    /**
     * Tapping an email asks to delete it, while a swipe edits that email and the add row passes
     * null for a new one.
     */
    private val emailAdapter: EmailsAdapter by lazy {
        EmailsAdapter(ArrayList(), object : EmailActionListener {
            override fun onEmailClick(item: Email) {
                showDeleteEmailDialog(item)
            }

            override fun onEmailSwiped(item: Email) {
                listener.editEmail(item)
            }

            override fun onAddEmailClick() {
                listener.editEmail(null)
            }
        })
    }

    /**
     * Selecting a phone opens the delete dialog, and the add row opens the phone editor with null.
     */
    private val phoneAdapter: PhoneAdapter by lazy {
        PhoneAdapter(ArrayList(), object : PhoneListener {
            override fun onPhoneSelected(item: Phone) {
                showDeletePhoneDialog(item)
            }

            override fun onAddPhoneClick() {
                listener.editPhone(null)
            }

            override fun onPhoneDelete(item: Phone) {
                listener.editPhone(item)
            }
        })
    }

    private val contactAdapter: DescriptionAdapter by lazy {
        DescriptionAdapter(object : OnDescriptionClickListener {
            override fun onDescriptionClick() {
                // Only open the mail composer once the client service address is known
                val toAddress = email
                if (!toAddress.isNullOrEmpty()) {
                    // The subject comes from string resources on every tap, using the current
                    // address as the recipient.
                    sendEmail(toAddress, `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.userSettings_clientService_email_subject))
                }
            }
        })
    }

    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    /**
     * Both buttons close the dialog themselves, and only the positive button changes any data.
     */
    private fun showDeleteAddressDialog(address: Address) {
        YslDialogBuilder(requireContext())
            .withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addaddress_delete_title))
            .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addaddress_delete_message))
            .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)) { dialog, which -> confirmDeleteAddress(address, dialog as DialogInterface) }
            .withNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_cancel)) { dialog, which -> cancelDeleteAddress(dialog) }
            .show()
    }

    /**
     * Removes the row from the adapter's own list first so the screen updates at once, then asks
     * the view model to delete it and reload its flag. If the address is not in the list, the
     * local remove does nothing, but the view model call still runs.
     */
    private fun confirmDeleteAddress(address: Address, dialog: DialogInterface) {
        addressAdapter.addresses.remove(address)
        addressAdapter.notifyDataSetChanged()
        viewModel.removeAddress(address)
        viewModel.loadBooleanFlag()
        dialog.cancel()
    }

    /**
     * Rebinds every address row with unchanged data before closing, so the list is redrawn even
     * though nothing was removed.
     */
    private fun cancelDeleteAddress(dialog: DialogInterface) {
        addressAdapter.notifyDataSetChanged()
        dialog.cancel()
    }

    private fun showDeleteEmailDialog(email: Email) {
        YslDialogBuilder(requireContext())
            .withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addemail_delete_title))
            .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addemail_delete_message))
            .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)) { dialog, which -> confirmDeleteEmail(email, dialog as DialogInterface) }
            .withNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_cancel)) { dialog, which -> cancelDeleteEmail(dialog) }
            .show()
    }

    /**
     * Uses the same order as address deletion: local list, view model removal, flag reload, then
     * the dialog closes.
     */
    private fun confirmDeleteEmail(email: Email, dialog: DialogInterface) {
        emailAdapter.emails.remove(email)
        emailAdapter.notifyDataSetChanged()
        viewModel.removeEmail(email)
        viewModel.loadBooleanFlag()
        dialog.cancel()
    }

    private fun cancelDeleteEmail(dialog: DialogInterface) {
        emailAdapter.notifyDataSetChanged()
        dialog.cancel()
    }

    private fun showDeletePhoneDialog(phone: Phone) {
        YslDialogBuilder(requireContext())
            .withTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addphone_delete_title))
            .withMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_aboutme_addphone_delete_message))
            .withPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_ok)) { dialog, which -> confirmDeletePhone(phone, dialog as DialogInterface) }
            .withNegativeButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.common_button_label_cancel)) { dialog, which -> cancelDeletePhone(dialog) }
            .show()
    }

    /**
     * Uses the same order as the other deletions, so the phone row disappears before the view
     * model call finishes.
     */
    private fun confirmDeletePhone(phone: Phone, dialog: DialogInterface) {
        phoneAdapter.phones.remove(phone)
        phoneAdapter.notifyDataSetChanged()
        viewModel.removePhone(phone)
        viewModel.loadBooleanFlag()
        dialog.cancel()
    }

    private fun cancelDeletePhone(dialog: DialogInterface) {
        phoneAdapter.notifyDataSetChanged()
        dialog.cancel()
    }

    /**
     * A null service leaves the previous address in place rather than clearing it.
     */
    private fun applyContactService(service: ContactService?) {
        service?.run {
            this@AboutMeFragment.email = this.email
        }
    }

    /**
     * Even when the element is null, the list still scrolls back to the top and the overlay hides,
     * so a missing user still ends the loading state.
     */
    private fun bindUserElement(element: UserElement?) {
        element?.run {
            bindHeader(element)
            bindSalutation(element)
            bindAddresses(element)
            bindEmails(element)
            bindPhones(element)
        }
        binding.recyclerView.smoothScrollToPosition(0)
        hideLoading()
    }

    private fun hideLoading() {
        binding.appBusy.root.visibility = View.GONE
    }

    /**
     * Replaces rather than merges: the list is cleared and refilled from a copy of the user's
     * addresses, and a null list leaves the section empty. For example, a user with 2 addresses
     * bound after one with 3 ends with exactly 2 rows.
     */
    private fun bindAddresses(user: UserElement) {
        addressAdapter.addresses.clear()
        addressAdapter.addresses.run {
            addAll(user.addresses?.toList() ?: ArrayList())
        }
        addressAdapter.notifyDataSetChanged()
    }

    /**
     * Follows the same clear-then-refill rule as addresses, so emails from an earlier user never
     * remain.
     */
    private fun bindEmails(user: UserElement) {
        emailAdapter.emails.clear()
        emailAdapter.emails.run {
            addAll(user.emails?.toList() ?: ArrayList())
        }
        emailAdapter.notifyDataSetChanged()
    }

    private fun bindSalutation(user: UserElement) {
        salutationAdapter.salutation = user.salutation
        salutationAdapter.notifyDataSetChanged()
    }

    private fun bindHeader(user: UserElement) {
        headerAdapter.userElement = user
        headerAdapter.notifyDataSetChanged()
    }

    /**
     * Follows the same clear-then-refill rule for phones, and a null phone list gives an empty
     * section.
     */
    private fun bindPhones(user: UserElement) {
        phoneAdapter.phones.clear()
        phoneAdapter.phones.run {
            addAll(user.phones?.toList() ?: ArrayList())
        }
        phoneAdapter.notifyDataSetChanged()
    }

    /**
     * The photo URL arrives through stringData, separately from the user, so the photo row can
     * update before or after the other sections.
     */
    private fun bindSettingsValue(photoUrl: String?) {
        settingsAdapter.photoUrl = photoUrl
        settingsAdapter.notifyDataSetChanged()
    }

    private fun observeViewModel() {
        // These observers are tied to the fragment lifecycle, and LiveData delivers only while it
        // is started, which comes after onCreateView has set binding.
        viewModel.user.observe(this, Observer { element -> bindUserElement(element) })
        viewModel.stringData.observe(this, Observer { value -> bindSettingsValue(value) })
        viewModel.contactService.observe(this, Observer { service -> applyContactService(service) })
        // Errors and exceptions go through the overrides below, which hide the overlay before the
        // base handling.
        viewModel.onError().observe(this, Observer { error -> handleGenericError(error) })
        viewModel.onException().observe(this, Observer { ex -> handleException(ex) })
    }

    private fun setupRecyclerView() {
        // This order is the on-screen order of the sections, and building the ConcatAdapter is
        // what first creates each lazy adapter.
        val concatAdapter = ConcatAdapter(settingsAdapter, headerAdapter, salutationAdapter, addressAdapter, phoneAdapter, emailAdapter, contactAdapter)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = concatAdapter
        binding.toolbar.skipButton.setOnClickListener {
            dismiss()
        }
        // Starts the first loads only after the adapter is attached, so results have somewhere to
        // go; the current connectivity state is passed to the view model.
        viewModel.updateSettings(hasInternetConnection())
        viewModel.fetchStringValue()
    }

    /**
     * Hides the overlay first so a failed request does not leave the screen covered.
     */
    override fun handleGenericError(e: Error?) {
        hideLoading()
        super.handleGenericError(e)
    }

    override fun handleException(e: Exception?) {
        hideLoading()
        super.handleException(e)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // The id parameter is added only when both the user and its id exist; otherwise the event
        // is sent with null instead of an empty map.
        val userElement = UserManager.lazyInstance.userElement
        val id = userElement?.id
        val map: HashMap<Parameter, String?> = HashMap()
        if (userElement != null && id != null) {
            map[Parameter.KERING_ID] = id
        }
        AnalyticsManager.lazyInstance.trackEvent(Category.AboutMe, Action.OnAboutMeVisualized, if (map.isNotEmpty()) map else null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AboutMeActivity, and any other host makes this cast throw
        // ClassCastException during attach.
        listener = context as AboutMeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lasts as long as the fragment does.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AboutMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume shows the overlay and reloads contacts, so every return to this screen
        // refreshes the data until a bind or an error hides the overlay again.
        showLoading()
        viewModel.checkContacts(false)
        // The scroll animation is bound again on each resume, and the chat button shows only while
        // chat is available.
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Takes no arguments, since all data comes from the view model after creation.
         */
        fun createInstance() = AboutMeFragment()
    }
}
