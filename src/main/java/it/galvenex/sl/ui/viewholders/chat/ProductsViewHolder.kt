/*
 * Binds a product attachment row with an optional message, the product title and the product
 * image. Its onClick sends the product's style colour to the chat listener. bind stores that
 * colour in styleColor and onClick reads it later, so a click before any bind sends the initial
 * value.
 */
package it.galvenex.sl.ui.viewholders.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.getstream.chat.android.models.Attachment
import it.galvenex.databinding.ProductsAttachmentItemBinding
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener

class ProductsViewHolder(private val binding: ProductsAttachmentItemBinding,
                              private val listener : ChatTextListener
) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var styleColor: String = ""

    fun bind(productsData: Attachment, message: String) {
        // A missing extraData key gives the text "null" through toString.
        styleColor = productsData.extraData["stylecolor"].toString()

        if(message != "") {
            binding.attachmentMessage.text = message
            binding.attachmentMessage.visibility = View.VISIBLE
        } else {
            binding.attachmentMessage.visibility = View.GONE
        }

        binding.productsDescription.text = productsData.title
        binding.attachmentView.loadImageUrl(productsData.imageUrl)

    }

    override fun onClick(v: View?) {
        listener.onTextSubmitted(styleColor)
    }
}
