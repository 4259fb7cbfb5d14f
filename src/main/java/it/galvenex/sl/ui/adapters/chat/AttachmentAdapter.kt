/*
 * Lists chat image attachments, one AttachmentViewHolder per entry, and attaches an optional
 * message text only to the final row.
 */
package it.galvenex.sl.ui.adapters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment
import it.galvenex.databinding.ImageAttachmentItemBinding
import it.galvenex.sl.ui.viewholders.chat.AttachmentViewHolder

class AttachmentAdapter(val items: MutableList<Attachment>, var message: String? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With three attachments, positions 0 and 1 get null and position 2 gets the message.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound; onCreateViewHolder here only makes
        // AttachmentViewHolder.
        if(holder is AttachmentViewHolder) {
            // The message is shown only under the last attachment
            holder.bind(items[position], if(position == items.size - 1) message else null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AttachmentViewHolder(ImageAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
