/*
 * Shows a sales associate's contact card: a photo or initials, a title with their first name, and
 * a list of contact options whose taps dial, text or open WhatsApp for a phone number. The
 * fragment is built through create, which sets the associate, an optional number and a listener
 * directly on the instance. onCreate then gets StorePhoneViewModel, and onViewCreated runs
 * setupViews, which calls buildContactOptions as its last step. That step settles phoneNumber,
 * preferring the associate's own number and falling back to the store phone from the view model,
 * and only then fills the adapter. Closing tells the listener to show again before dismissing.
 */
package it.galvenex.sl.ui.fragments.common.contactstylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.FragmentContactStylistBinding
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.adapters.product.LabelAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.runway.StorePhoneViewModel

class PreferredStylistFragment : BaseFragment() {

    companion object PreferredStylistFragmentFactory {
        /**
         * Properties are set on the new instance, not passed through arguments, so they live only
         * on this object. preferredStylist must be supplied here because preferredSalesAgent is
         * lateinit and setupViews reads it.
         */
        fun create(
            preferredStylist: UserElement.SaleAssociate,
            phoneNumber: String?,
            listener: BottomNavigationListener? = null
        ): PreferredStylistFragment {
            return PreferredStylistFragment().apply {
                this.phoneNumber = phoneNumber
                this.preferredSalesAgent = preferredStylist
                // A null listener leaves the field at its default null, so onCloseClicked then
                // skips the notification.
                listener?.let {
                    this.listener = it
                }
            }
        }
    }

    private lateinit var preferredSalesAgent: UserElement.SaleAssociate
    private var phoneNumber: String? = null
    private lateinit var binding: FragmentContactStylistBinding
    private lateinit var viewModel: StorePhoneViewModel
    private var listener: BottomNavigationListener? = null
    /**
     * Lazy, so the adapter is built on first use in setupViews. Its item list starts as the empty
     * ArrayList given here and is filled by buildContactOptions.
     */
    private val adapter by lazy {
        LabelAdapter(ArrayList(), object : LabelAdapter.LabelClickListener {
            override fun onItemSelected(position: Int) {
                // Taps are ignored until a non-empty number is known; position 0 dials, 1 texts
                // and 2 opens WhatsApp.
                if (phoneNumber.isNullOrEmpty() == false) {
                    when (position) {
                        0 -> dialPhone()
                        1 -> sendSms()
                        2 -> openWhatsApp()
                    }
                }
            }
        })
    }

    /**
     * Each helper checks the number again, so the !! below cannot throw, then hands it to the
     * overload that takes the number.
     */
    private fun openWhatsApp() {
        if (phoneNumber.isNullOrEmpty().not()) {
            this.shareViaWhatsApp(phoneNumber!!)
        }
    }

    private fun dialPhone() {
        if (phoneNumber.isNullOrEmpty().not()) {
            this.dialPhone(phoneNumber!!)
        }
    }

    private fun sendSms() {
        if (phoneNumber.isNullOrEmpty().not()) {
            this.sendSms(phoneNumber!!)
        }
    }

    private fun buildContactOptions() {
        val options: MutableList<Pair<Int, String>> = ArrayList()

        // Example: an associate with an empty number and a store phone from the view model ends up
        // with the store phone. If both are null or empty, no option is added and the list stays
        // empty.
        phoneNumber = if (!preferredSalesAgent.phoneNumber.isNullOrEmpty()) {
            preferredSalesAgent.phoneNumber
        } else {
            viewModel.getStorePhone()
        }

        if (!phoneNumber.isNullOrEmpty()) {
            options.add(0 to getString(R.string.contactStylist_call_label))
        }
       (adapter.items as MutableList).addAll(options)
        adapter.notifyDataSetChanged()
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener(this::onCloseClicked)
        binding.chatStylistImage.bringToFront()

        if (preferredSalesAgent.picture != null) {
            Glide.with(binding.root.context).load(preferredSalesAgent.picture)?.dontAnimate()?.centerCrop()
                ?.into(binding.chatStylistImage)
        } else {
            binding.chatStylistImage.setInitials(
                SlUtils.buildInitials(
                    preferredSalesAgent.firstname,
                    preferredSalesAgent.lastname
                )
            )
        }

        // This reads phoneNumber as it was passed to create, because buildContactOptions, which
        // replaces it, runs only at the end of this method.
        binding.contactStylistTitle.text = if (phoneNumber.isNullOrEmpty().not()) {
            String.format(
                "%s %s",
                getText(R.string.contactStylist_withPhone_main_title_label),
                preferredSalesAgent.firstname
            )
        } else {
            String.format(
                "%s %s",
                getString(R.string.contactStylist_main_title_label),
                preferredSalesAgent.firstname
            )
        }
        binding.contactStylistSubtitle.text =
            getString(R.string.contactStylist_slectHowToContact_title_label)
        binding.contactStylistRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.contactStylistRecyclerView.adapter = adapter
        buildContactOptions()
    }

    private fun onCloseClicked(view: View) {
        // The listener is told true before dismiss, so it is notified even though this fragment is
        // going away.
        listener?.onVisibilityChanged(true)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StorePhoneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactStylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
