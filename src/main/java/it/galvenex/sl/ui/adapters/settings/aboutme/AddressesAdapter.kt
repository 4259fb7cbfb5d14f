/*
 * Shows the user's addresses inside a single card row that holds its own nested list, with an add
 * button and left-swipe handling. bind copies the outer addresses, sorted primary first, into the
 * nested AddressListAdapter through updateItems. Selections in the nested list and swipes on its
 * rows are both routed out to AddressActionListener. Creating the card's holder also sends one
 * analytics event tagged with the addresses field and, when it is known, the user's id.
 */
package it.galvenex.sl.ui.adapters.settings.aboutme

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.SettingsAboutMeUserAccountInfoItemBinding
import it.galvenex.sl.helpers.swipe.SwipeCallback
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.adapters.settings.aboutme.address.AddressListAdapter
import java.util.HashMap

/**
 * Read only in bind, so replacing or editing addresses shows only after the row is rebound.
 */
class AddressesAdapter(
    var addresses: MutableList<UserElement.Address>,
    private val listener: AddressActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AddressActionListener {
        fun onAddressClick(address: UserElement.Address)
        fun onAddAddressClick()
        fun onAddressSwiped(address: UserElement.Address)
    }

    /**
     * The card is always one row; the individual addresses live in the nested list.
     */
    override fun getItemCount(): Int = 1

    fun bind(viewHolder: AddressViewHolder, position: Int) {
        // Sorts a copy, so addresses keeps its own order. With a Boolean primary, true entries
        // come first, and the stable sort keeps the rest in their relative order. For example, [B,
        // A(primary), C] becomes [A, B, C].
        val sortedAddresses = addresses.sortedByDescending { it.primary }
        viewHolder.updateItems(sortedAddresses)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = SettingsAboutMeUserAccountInfoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bind(viewHolder as AddressViewHolder, position)
    }

    class AddressViewHolder(
        binding: SettingsAboutMeUserAccountInfoItemBinding,
        private val listener: AddressActionListener
    ) : RecyclerView.ViewHolder(binding.root), SwipeCallback.SwipeListener {

        /**
         * Created once per holder in init and kept, so each rebind only swaps its contents.
         */
        private val addressAdapter: AddressListAdapter

        init {
            // The holder itself is the SwipeListener, so a left swipe on a nested row arrives at
            // onItemSwiped with that row's position.
            val swipeHandler = SwipeCallback(this, R.id.foreground, 0, ItemTouchHelper.LEFT)
            ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.itemsRecyclerView)

            binding.userAccountTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.aboutme_addresses_title
            )

            binding.userAccountAddButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.userAccountAddButton.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.aboutme_addresses_addNew_button
            )
            binding.userAccountAddButton.setOnClickListener { onAddClick(it) }


            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)

            // Starts empty until updateItems fills it. A selection in the nested list is passed on
            // as onAddressSwiped, while a swipe is passed on as onAddressClick in onItemSwiped.
            addressAdapter = AddressListAdapter(
                emptyList<UserElement.Address>().toMutableList(),
                object : AddressListAdapter.AddressListener {
                    override fun onAddressSelected(address: UserElement.Address) {
                        listener.onAddressSwiped(address)
                    }
                })
            val dividerDecoration =
                DividerItemDecoration(
                    binding.root.context,
                    DividerItemDecoration.VERTICAL
                )
            val separatorDrawable =
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.sl_recycler_divider_light
                )
            // If the divider drawable is not found, the decoration keeps its default divider.
            separatorDrawable?.let {
                dividerDecoration.setDrawable(it)
            }
            binding.itemsRecyclerView.addItemDecoration(dividerDecoration)
            binding.itemsRecyclerView.adapter = addressAdapter

            // Runs in init, so the event is sent once per created holder, not on each bind.
            this.sendVisualizedEvent()
        }

        private fun onAddClick(view: View) = listener.onAddAddressClick()

        fun updateItems(items: List<UserElement.Address>) {
            // Replaces the contents of the list returned by getItems in place and then redraws the
            // whole nested list. After this, swipe positions index the sorted order just passed
            // in.
            addressAdapter.getItems().clear()
            addressAdapter.getItems().addAll(items)
            addressAdapter.notifyDataSetChanged()
        }


        private fun sendVisualizedEvent() {
            val eventParams = HashMap<AnalyticsManager.Parameter, String?>()
            eventParams[AnalyticsManager.Parameter.FIELD] = AnalyticsManager.Parameter.ADDRESSES.toString()

            // The id is added only when both a current user and its id exist. Otherwise the event
            // carries only FIELD.
            val user = UserManager.getLazyInstance().userElement
            if (user != null) {
                val userId = user.id
                if (userId != null) {
                    eventParams[AnalyticsManager.Parameter.KERING_ID] = userId
                }
            }
            AnalyticsManager.getLazyInstance().trackEvent(
                AnalyticsManager.Category.Services,
                AnalyticsManager.Action.OnAboutMeVisualized,
                eventParams
            )
        }

        override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
            // position comes from the nested list, so it matches the sorted order last given to
            // updateItems.
            listener.onAddressClick(addressAdapter.getItems()[position])
        }
    }


}
