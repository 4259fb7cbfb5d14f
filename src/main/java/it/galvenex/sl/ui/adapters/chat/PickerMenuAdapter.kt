/*
 * Renders the chat attachment picker: each MenuItemType in items becomes a row whose label comes
 * from string resources and whose text colour follows a parallel list of enabled flags. Taps are
 * handled by the row's view holder, which maps the bound type to a ChatStateListener callback only
 * while that row is enabled. setEnabledStates only stores the flags, so rows must be rebound for a
 * change to show.
 */
package it.galvenex.sl.ui.adapters.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.ChatAttachmentItemBinding
import it.galvenex.sl.ui.fragments.chat.listener.ChatStateListener

class PickerMenuAdapter(val items: MutableList<MenuItemType>, private val listener: ChatStateListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed by adapter position, not by menu type; the default enables the first three rows.
     */
    private var enabledStates: List<Boolean> = listOf(true, true, true)

    enum class MenuItemType {
        PRODUCT_ELEMENT,
        TAKE_PHOTO,
        CAMERA_ROLL
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setEnabledStates(values: List<Boolean>) {
        this.enabledStates = values
    }

    /**
     * Position 1 reads enabledStates[1], so the flag list must follow the order of items and be at
     * least as long.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MenuItemViewHolder).bind(items[position], enabledStates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ChatAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MenuItemViewHolder(binding, listener)
    }

    class MenuItemViewHolder(private val binding: ChatAttachmentItemBinding, private val listener: ChatStateListener): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var menuItemType: MenuItemType? = null
        /**
         * Copied from the flag at bind time; onClick checks it, so a disabled row still receives
         * taps but ignores them.
         */
        private var enabled = true

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(menuItemType: MenuItemType, enabled: Boolean) {
            this.menuItemType = menuItemType
            this.enabled = enabled
            if(enabled) binding.attachmentLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_black)) else binding.attachmentLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.sl_light_grey))
            binding.attachmentLabel.text = getLabel(menuItemType, binding.root.context)
        }

        private fun getLabel(menuItemType: MenuItemType, context: Context): String {
            return when(menuItemType) {
                MenuItemType.PRODUCT_ELEMENT -> context.getString(R.string.chat_pickerMenu_shareProduct_label)
                MenuItemType.CAMERA_ROLL -> context.getString(R.string.chat_pickerMenu_shareCameraRoll_label)
                MenuItemType.TAKE_PHOTO -> context.getString(R.string.chat_pickerMenu_takePhoto_label)
            }
        }

        override fun onClick(p0: View?) {
            // Each type triggers a different listener callback: product to onCleared, take photo
            // to onStopped, camera roll to onStarted.
            when(menuItemType) {
                MenuItemType.PRODUCT_ELEMENT -> if(enabled) listener.onCleared()
                MenuItemType.TAKE_PHOTO -> if(enabled) listener.onStopped()
                MenuItemType.CAMERA_ROLL -> if(enabled) listener.onStarted()
                else -> p0?.callOnClick()
            }
        }
    }
}
