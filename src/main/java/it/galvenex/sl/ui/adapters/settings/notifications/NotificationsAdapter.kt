/*
 * Lists notification settings as rows with a title and a toggle, and reports each toggle change
 * together with the model it belongs to. The adapter keeps its own copy of the list. Each holder
 * remembers the model it was last bound with. bind swaps the toggle's listener around setting its
 * state, so setting the state from the model does not reach the callback.
 */
package it.galvenex.sl.ui.adapters.settings.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsNotificationsItemBinding
import it.galvenex.sl.model.NotificationModel

class NotificationsAdapter(
    items: List<NotificationModel>, private val listener: OnNotificationToggleListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: MutableList<NotificationModel> = items.toMutableList()
        private set

    interface OnNotificationToggleListener {
        fun onToggle(notification: NotificationModel, checked: Boolean)
    }

    class NotificationViewHolder(
        private val context: Context,
        private val binding: SettingsNotificationsItemBinding,
        private val listener: OnNotificationToggleListener
    ) : RecyclerView.ViewHolder(binding.root) {

        private lateinit var notification: NotificationModel
        private var title: String? = null

        fun bind(item: NotificationModel) {
            notification = item
            title = item.title
            binding.title.text = item.title
            // Detaching first stops the programmatic isChecked below from firing onToggle. On a
            // recycled holder that would report the previous row's model, or a change the user
            // never made.
            binding.toggle.setOnCheckedChangeListener(null)
            binding.toggle.isChecked = item.value
            // The lambda reads the notification field rather than item, so it reports whatever
            // model this holder was bound with last.
            binding.toggle.setOnCheckedChangeListener { _, _ ->
                listener.onToggle(notification, binding.toggle.isChecked)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as NotificationViewHolder).bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationViewHolder(
        parent.context,
        SettingsNotificationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener
    )
}
