/*
 * Shows a contact panel for an Interlocutor: a picture or initials, a title with their name, and a
 * list whose taps dial, text or open WhatsApp using the interlocutor's phone. create stores the
 * Interlocutor on the instance; onCreateView inflates the binding and onViewCreated runs
 * setupContent. setupContent dismisses at once if no Interlocutor was set, otherwise it wires the
 * listener, image, list and title. While resumed, the fragment calls onVisibilityChanged(false) on
 * a hosting NavigationActivity, and calls onVisibilityChanged(true) on pause.
 */
package it.galvenex.sl.ui.fragments.common.contactstylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import it.galvenex.R
import it.galvenex.databinding.ChatSectionBinding
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.adapters.store.TextItemAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils

class SalesAgentContent : BaseFragment() {

    companion object InterlocutorFragmentFactory {
        fun create(interlocutor: Interlocutor): SalesAgentContent {
            return SalesAgentContent().apply {
                this.interlocutor = interlocutor
            }
        }
    }

    data class Interlocutor(
        val name: String?,
        val surname: String?,
        val phone: String?,
        val picture: String?
    )
    private lateinit var interlocutor: Interlocutor
    /**
     * The lazy initializer reads listenerAdapter, so the adapter must not be touched before
     * setupContent assigns that listener; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    private val adapter by lazy { TextItemAdapter(ArrayList(), listenerAdapter) }
    private lateinit var listenerAdapter: TextItemAdapter.OnTextItemClickListener
    private lateinit var binding: ChatSectionBinding

    private fun openWhatsApp() {
        if (interlocutor.phone.isNullOrEmpty().not()) {
            this.shareViaWhatsApp(interlocutor.phone!!)
        }
    }

    private fun dialPhone() {
        if (interlocutor.phone.isNullOrEmpty().not()) {
            this.dialPhone(interlocutor.phone!!)
        }
    }

    private fun sendSms() {
        if (interlocutor.phone.isNullOrEmpty().not()) {
            this.sendSms(interlocutor.phone!!)
        }
    }

    private fun setupContent() {
        // Guards against instances not built through create, whose lateinit interlocutor would
        // otherwise throw on the first read below.
        if (!this::interlocutor.isInitialized) {
            dismiss()
            return
        }

        listenerAdapter = object : TextItemAdapter.OnTextItemClickListener { override fun onItemClick(position: Int) {
            // A null or empty phone makes every tap do nothing; position 0 dials, 1 sends an SMS
            // and 2 opens WhatsApp.
            if (interlocutor.phone?.isEmpty() == false) {
                when (position) {
                    0 ->
                        dialPhone()
                    1 ->
                        sendSms()
                    2 ->
                        openWhatsApp()
                }
            }
        } }

        // A non-blank picture URL is loaded with Glide, center-cropped and without animation; a
        // null or blank one shows initials built from name and surname.
        if (!interlocutor.picture.isNullOrBlank()) {
            Glide.with(requireContext()).load(interlocutor.picture)?.dontAnimate()?.centerCrop()
                ?.into(binding.chatStylistImage)
        } else if (!interlocutor.picture.isNullOrBlank()) {
           binding.chatStylistImage.visibility = View.GONE
        } else {
            binding.chatStylistImage.setInitials(
                SlUtils.buildInitials(
                    interlocutor.name,
                    interlocutor.surname)
            )
        }

        // This is the first access to adapter, after listenerAdapter was assigned above. The call
        // label is appended and the list is redrawn.
        adapter.items += resources.getString(R.string.contactStylist_call_label)
        adapter.notifyDataSetChanged()

        binding.chatTypeRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.chatTypeRecyclerView.adapter = adapter
        binding.closeButton.setOnClickListener(this::onCloseClicked)
        showTitle()

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun showTitle() {
        // The with-phone label is used only for a non-empty phone. A null name is rendered by
        // String.format as the text "null" after the label.
        if (!interlocutor.phone.isNullOrEmpty()) {
            binding.chatTypeTitle.text = String.format(
                "%s %s",
                getText(R.string.contactStylist_withPhone_main_title_label),
                interlocutor.name
            )
        } else {
            binding.chatTypeTitle.text = String.format(
                "%s %s",
                getString(R.string.contactStylist_main_title_label), interlocutor.name

            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        val activity = requireActivity()
        // The call is made only when the host is a NavigationActivity; other hosts get no
        // notification, and onResume mirrors this with false.
        if (activity is NavigationActivity) {
            activity.onVisibilityChanged(true)
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is NavigationActivity) {
            activity.onVisibilityChanged(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }
}
