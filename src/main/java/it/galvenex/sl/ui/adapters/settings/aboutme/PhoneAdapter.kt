/*
 * Shows one card that lists the user's phone numbers in a nested RecyclerView, with an add button
 * and swipe actions on each number. The outer adapter always has one row. On each bind it sorts
 * phones with PhoneComparator and hands the result to the holder, which refills the nested
 * PhoneNumberAdapter. Add clicks, swipes and nested selections all become calls on PhoneListener,
 * and creating a holder logs one analytics event.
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
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.UserElement.Phone
import it.galvenex.sl.ui.adapters.settings.aboutme.phone.PhoneNumberAdapter

/**
 * phones is read on every bind and is not modified here, so a change to it shows only after the
 * outer adapter is rebound.
 */
class PhoneAdapter(
    var phones: MutableList<Phone>,
    private val listener: PhoneListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val binding =
            SettingsAboutMeUserAccountInfoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PhoneViewHolder(
            binding,
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as PhoneViewHolder, position)
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun bindItem(viewHolder: PhoneViewHolder, ignore: Int) {
        // sortedWith returns a new, stable-sorted list, so numbers with equal primary keep the
        // order they have in phones.
        viewHolder.setPhones(
            phones.sortedWith(
                PhoneComparator()
            )
        )
    }

    interface PhoneListener {
        fun onPhoneSelected(phone: Phone)
        fun onAddPhoneClick()
        fun onPhoneDelete(phone: Phone)
    }

    class PhoneViewHolder(
        private val binding: SettingsAboutMeUserAccountInfoItemBinding,
        private val listener: PhoneListener
    ) : RecyclerView.ViewHolder(binding.root), SwipeCallback.SwipeListener {

        /**
         * Set in init, so it already exists before setPhones or onItemSwiped can run.
         */
        private lateinit var phoneAdapter: PhoneNumberAdapter

        init {
            // Swipes on the nested list are reported back to this holder through
            // SwipeListener.onItemSwiped.
            ItemTouchHelper(
                SwipeCallback(
                    this,
                    R.id.foreground,
                    0,
                    4
                )
            ).attachToRecyclerView(binding.itemsRecyclerView)

            binding.userAccountTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.aboutme_phoneNumbers_title
            )
            binding.userAccountAddButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.userAccountAddButton.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.aboutme_phoneNumbers_addNew_button
            )
            binding.userAccountAddButton.setOnClickListener {
                onClick(it)
            }

            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            // The nested adapter starts empty and is filled only by setPhones. A selection it
            // reports is passed on as onPhoneDelete.
            phoneAdapter = PhoneNumberAdapter(ArrayList(), object :
                PhoneNumberAdapter.PhoneListener {
                override fun onPhoneSelected(item: Phone) {
                    listener.onPhoneDelete(item)
                }
            })

            val dividerItemDecoration = DividerItemDecoration(
                binding.root.context,
                DividerItemDecoration.VERTICAL
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(binding.root.context, R.drawable.sl_recycler_divider_light)
                ?.let {
                    dividerItemDecoration.setDrawable(it)
                }
            binding.itemsRecyclerView.addItemDecoration(dividerItemDecoration)

            binding.itemsRecyclerView.adapter = phoneAdapter

            // Runs once per created holder, not on every bind.
            logAnalytics()
        }

        private fun onClick(view: View) {
            listener.onAddPhoneClick()
        }

        private fun logAnalytics() {
            AnalyticsManager.getInstance().trackEvent(
                Category.Services,
                Action.OnAboutMeVisualized,
                hashMapOf<AnalyticsManager.Parameter, String?>(
                    Pair(Parameter.FIELD, Parameter.PHONE_NUMBERS.toString())
                ).apply {
                    // The user id is added only when both the current user element and its id are
                    // non-null. Otherwise only the field is sent.
                    UserManager.getInstance().userElement?.id?.let {
                        put(AnalyticsManager.Parameter.KERING_ID, it)
                    }
                }
            )
        }

        override fun onItemSwiped(holder: RecyclerView.ViewHolder, direction: Int, position: Int) {
            // position indexes the nested adapter's current items, so it follows the order set by
            // the last setPhones.
            listener.onPhoneSelected(phoneAdapter.getItems()[position])
        }

        fun setPhones(phones: List<Phone>) {
            // Clears and refills the list returned by getItems, then redraws every nested row at
            // once.
            phoneAdapter.getItems().clear()
            phoneAdapter.getItems().addAll(phones)
            phoneAdapter.notifyDataSetChanged()
        }

    }

    class PhoneComparator : Comparator<Phone> {
        override fun compare(o1: Phone, o2: Phone): Int {
            // The arguments are swapped to sort by primary in descending order. With Boolean
            // values, primary numbers come first.
            return compareValues(o2.primary, o1.primary)
        }
    }
}
