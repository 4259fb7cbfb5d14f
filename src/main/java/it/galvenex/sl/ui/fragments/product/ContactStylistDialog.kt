/*
 * Shows a list of contact chips for a sales associate on a product page and runs the action the
 * user picks. The factory sets the bitmap and associate before the fragment is shown. setupViews,
 * run from onActivityCreated, wires the close button and the recycler, then buildMenuItems fills
 * the lazily built ChipAdapter from those two values. A share chip appears when a bitmap was
 * given, and a call chip when the associate has a non-empty phone number and a session token
 * exists. The ProductActivity loading flag is off while this fragment is resumed and is set back
 * on when it stops.
 */
package it.galvenex.sl.ui.fragments.product

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import it.galvenex.R
import it.galvenex.databinding.FragmentShareWithStylistBinding
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.product.ChipAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.viewmodels.runway.StorePhoneViewModel

class ContactStylistDialog : BaseFragment() {

    companion object Factory {
        fun create(
            storeAssociate: UserElement.SaleAssociate?,
            bitmap: Bitmap?
        ): ContactStylistDialog {
            val contact = ContactStylistDialog()
            contact.bitmap = bitmap
            contact.saleAssociate = storeAssociate
            return contact
        }
    }

    private lateinit var binding: FragmentShareWithStylistBinding
    private lateinit var listener: ProductListener
    private lateinit var viewModel: StorePhoneViewModel
    private var saleAssociate: UserElement.SaleAssociate? = null
    private var bitmap: Bitmap? = null
    private var phoneNumber: String? = null
    /**
     * Built on first use, in setupViews. The branch numbers 0 and 1 are also the keys that
     * buildMenuItems pairs with the share and call labels, and each phone branch rechecks the
     * number itself.
     */
    private val adapter by lazy {
        ChipAdapter(mutableListOf(), object : ChipAdapter.ChipClickListener {
            override fun onItemSelected(position: Int) {
                when (position) {
                    // With no bitmap, choosing 0 does nothing.
                    0 -> bitmap?.let { shareBitmap(it) }
                    1 -> dialPhoneNumber()
                    2 -> openWhatsApp()
                    3 -> sendSms()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareWithStylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be ProductActivity; for any other activity the cast throws
        // ClassCastException.
        listener = context as ProductActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(StorePhoneViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // onResume and onStop form a pair, so the activity's loading state is false only between
        // these two calls.
        listener.setLoading(false)
    }

    override fun onStop() {
        super.onStop()
        listener.setLoading(true)
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener { onCloseClick(it) }
        binding.toolbar.toolbar.bringToFront()
        binding.contactStylistRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ContactStylistDialog.context)
            adapter = this@ContactStylistDialog.adapter
        }
        buildMenuItems()
    }

    private fun buildMenuItems() {
        val chipItems = mutableListOf<Pair<Int, String>>()
        bitmap?.let { chipItems.add(0 to getString(R.string.contactStylist_share_label)) }
        // An empty number becomes null here, so later checks treat an empty string the same as a
        // missing associate or a missing number.
        phoneNumber = saleAssociate?.phoneNumber?.takeIf {
            it.isNotEmpty()
        }

        // The call chip also needs a session token, so a signed-out user sees at most the share
        // chip.
        phoneNumber?.let { phone ->
            if (phone.isNotEmpty() && AuthManager.getInstance().hasSessionToken()) {
                chipItems.add(1 to getString(R.string.contactStylist_call_label))
            }
        }
        // Items are appended to whatever the adapter already holds, and then the whole list is
        // redrawn.
        adapter.items.addAll(chipItems)
        adapter.notifyDataSetChanged()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * phoneNumber is set only by buildMenuItems, so before setupViews runs, these guards see null
     * and do nothing.
     */
    private fun dialPhoneNumber() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            dialPhone(phoneNumber!!)
        }
    }

    private fun sendSms() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            shareViaWhatsApp(phoneNumber!!)
        }
    }

    private fun openWhatsApp() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            sendSms(phoneNumber!!)
        }
    }
}
