/*
 * Shows notification models as RecyclerView rows, plus one trailing loading row while showFooter
 * is true. getItemCount reserves the footer slot at position items.size, and getItemViewType maps
 * that slot to TYPE_FOOTER and every other position to one of two row types. onCreateViewHolder
 * inflates the binding for the chosen type, and onBindViewHolder fills subject and message and
 * wires the tap to NotificationClickListener. addNotifications is the append path and reports only
 * the inserted range, so rows already shown are not rebound.
 */
package it.galvenex.sl.ui.adapters.notificationcenter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.LookbookProgressItemBinding
import it.galvenex.databinding.NotificationCenterFragmentNewItemBinding
import it.galvenex.databinding.NotificationCenterItemBinding
import it.galvenex.sl.model.GlobalNotificationsUiModel

/**
 * Notifications of the notification center: unread ones use the "new" row. While showFooter is
 * true a loading row follows the items.
 */
class NotificationAdapter(
    val items: MutableList<GlobalNotificationsUiModel>,
    private val listener: NotificationClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface NotificationClickListener {
        fun onNotificationClick(notification: GlobalNotificationsUiModel)
    }

    /**
     * Assigning this only changes what getItemCount and getItemViewType return; the setter sends
     * no change notification of its own.
     */
    var showFooter = false

    /**
     * Nulls are dropped before counting, so only real rows are reported: with 5 items and input
     * [a, null, b], start is 5 and the range (5, 2) is inserted, ahead of the footer at the new
     * items.size. An empty input reports a range of length 0.
     */
    fun addNotifications(notifications: List<GlobalNotificationsUiModel?>) {
        val start = items.size
        items.addAll(notifications.filterNotNull())
        notifyItemRangeInserted(start, items.size - start)
    }

    /**
     * The footer, when shown, is always the last position, one past the list.
     */
    override fun getItemCount(): Int = items.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        position >= items.size -> TYPE_FOOTER
        // isNew is compared with true, so a null isNew gets the read row.
        items[position].isNew == true -> TYPE_NEW
        else -> TYPE_READ
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_FOOTER -> FooterViewHolder(LookbookProgressItemBinding.inflate(inflater, parent, false))
            TYPE_NEW -> NewNotificationViewHolder(NotificationCenterFragmentNewItemBinding.inflate(inflater, parent, false))
            else -> NotificationViewHolder(NotificationCenterItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row has no item, so it gets neither text nor a click listener.
        if (position >= items.size) return
        val item = items[position]
        when (holder) {
            is NewNotificationViewHolder -> {
                holder.binding.title.text = item.subject
                holder.binding.subtitle.text = item.message
            }
            is NotificationViewHolder -> {
                holder.binding.title.text = item.subject
                holder.binding.subtitle.text = item.message
            }
        }
        // The listener is replaced on each bind and captures this position's item, so a recycled
        // row reports the notification it now shows.
        holder.itemView.setOnClickListener { listener.onNotificationClick(item) }
    }

    class NotificationViewHolder(val binding: NotificationCenterItemBinding) : RecyclerView.ViewHolder(binding.root)

    class NewNotificationViewHolder(val binding: NotificationCenterFragmentNewItemBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(binding: LookbookProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View type ids; getItemViewType and onCreateViewHolder must agree on them.
     */
    companion object {
        private const val TYPE_READ = 0
        private const val TYPE_NEW = 1
        private const val TYPE_FOOTER = 2
    }
}
