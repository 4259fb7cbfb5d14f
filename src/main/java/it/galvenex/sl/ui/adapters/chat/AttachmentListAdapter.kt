/*
 * Lists the product attachments of a chat message through ProductsViewHolder, passing the
 * ChatTextListener to each holder and a message text that only the last row shows.
 */
package it.galvenex.sl.ui.adapters.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment
import it.galvenex.databinding.ProductsAttachmentItemBinding
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener
import it.galvenex.sl.ui.viewholders.chat.ProductsViewHolder

class AttachmentListAdapter(val items: MutableList<Attachment>, var message: String = "", private val listener: ChatTextListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other rows get an empty string rather than null; with two items, position 0 gets an
        // empty string and position 1 the message, and a single item always gets it.
        if(holder is ProductsViewHolder) {
            // The message is shown only under the last attachment
            holder.bind(items[position], if(position == items.size - 1 || items.size == 1) message else "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductsViewHolder(ProductsAttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
    }
}
