/*
 * Shows the user's e-mail addresses in one card row whose nested EmailListAdapter holds the sorted
 * emails, with an add button, left-swipe handling and an analytics event when the holder is
 * created. bind sorts the emails and pushes them through updateItems. A selection in the nested
 * list goes out as onEmailSwiped and a swipe on a nested row as onEmailClick.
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
import it.galvenex.sl.ui.adapters.settings.aboutme.email.EmailListAdapter
import java.util.HashMap

/**
 * emails is read only in bind, so changes show after the row is rebound.
 */
class EmailsAdapter(var emails: MutableList<UserElement.Email>,
                    private val listener: EmailActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int { return 1 }

    fun bind(viewHolder: EmailViewHolder, position: Int) {
        // Two stable sorts run in turn: the second decides the final order and the first only
        // breaks its ties. For example, [X, Y(primary), Z(registration)] becomes [Y, X, Z] after
        // the first sort and [Z, Y, X] after the second.
        val sortedEmail = emails.sortedByDescending { it.primary }.sortedByDescending { it.registrationEmail }
        viewHolder.updateItems(sortedEmail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailsAdapter.EmailViewHolder {
        val binding = SettingsAboutMeUserAccountInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmailViewHolder(binding, listener)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bind(viewHolder as EmailViewHolder, position)
    }

    class EmailViewHolder(binding: SettingsAboutMeUserAccountInfoItemBinding, private val listener: EmailActionListener) : RecyclerView.ViewHolder(binding.root), SwipeCallback.SwipeListener {
        /**
         * Although lateinit, it is assigned in init, so it is set before any updateItems call.
         */
        private lateinit var emailAdapter : EmailListAdapter

        init {
            // A left swipe on a nested row reaches onItemSwiped on this holder, which is the
            // SwipeListener.
            val swipeHandler = SwipeCallback(this, R.id.foreground, 0, ItemTouchHelper.LEFT)
            ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.itemsRecyclerView)

            binding.userAccountTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.aboutme_emails_title)
            binding.userAccountAddButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.userAccountAddButton.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.aboutme_emails_addNew_button)
            binding.userAccountAddButton.setOnClickListener { onAddClick(it) }

            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            // Starts empty until the first bind fills it through updateItems.
            emailAdapter = EmailListAdapter(emptyList<UserElement.Email>().toMutableList(), object: EmailListAdapter.EmailListener {
                override fun onEmailSelected(email: UserElement.Email) {
                    listener.onEmailSwiped(email)
                }
            })
            val dividerDecoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)
            val separatorDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.sl_recycler_divider_light)
            // If the drawable is missing, the decoration keeps its default divider.
            separatorDrawable?.let {
                dividerDecoration.setDrawable(it)
            }
            binding.itemsRecyclerView.addItemDecoration(dividerDecoration)
            binding.itemsRecyclerView.adapter = emailAdapter
            // Sent once per created holder, with FIELD set to EMAIL_ADDRESSES.
            this.sendVisualizedEvent()
        }

        private fun onAddClick(view: View) = listener.onAddEmailClick()

        fun updateItems(items: List<UserElement.Email>) {
            // Replaces the nested list's contents in place, then redraws all of its rows.
            emailAdapter.getItems().clear()
            emailAdapter.getItems().addAll(items)
            emailAdapter.notifyDataSetChanged()
        }


        private fun sendVisualizedEvent() {
            val eventParams = HashMap<AnalyticsManager.Parameter, String?>()
            eventParams[AnalyticsManager.Parameter.FIELD] = AnalyticsManager.Parameter.EMAIL_ADDRESSES.toString()

            // The user id is added only when both the user and its id are non-null.
            val user = UserManager.getLazyInstance().userElement
            if (user != null) {
                val userId = user.id
                if (userId != null) {
                    eventParams[AnalyticsManager.Parameter.KERING_ID] = userId
                }
            }
            AnalyticsManager.getLazyInstance().trackEvent(AnalyticsManager.Category.Services, AnalyticsManager.Action.OnAboutMeVisualized, eventParams)
        }

        /**
         * position indexes emailAdapter.getItems() in the order set by the last updateItems.
         */
        override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
            listener.onEmailClick(emailAdapter.getItems()[position])
        }
    }

    /**
     * As wired in EmailViewHolder, onEmailClick receives swiped rows and onEmailSwiped receives
     * selections in the nested list.
     */
    interface EmailActionListener {
        fun onEmailClick(email: UserElement.Email)
        fun onEmailSwiped(email: UserElement.Email)
        fun onAddEmailClick()
    }
}
