/*
 * Binds an incoming chat message that carries attachments. bindData casts the list item to a
 * message item and hands it to bindMessage. When there is no payload diff, or the diff reports a
 * change, bindMessage refills the nested attachment list, sets the time label, loads or hides the
 * sender avatar and gives the message text to the adapter. showUserImage and imageUrl are read
 * during bindMessage, so the caller must set them before binding.
 */
package it.galvenex.sl.ui.viewholders.chat.theirmessages

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.R
import it.galvenex.databinding.LayoutImageAttachmentTheirBinding
import it.galvenex.sl.ui.adapters.chat.AttachmentListAdapter
import it.galvenex.sl.ui.fragments.chat.listener.ChatTextListener
import it.galvenex.sl.ui.viewholders.chat.TimestampViewHolder

class TheirAttachmentsViewHolder(
    parentView: ViewGroup,
    private val binding: LayoutImageAttachmentTheirBinding = LayoutImageAttachmentTheirBinding.inflate(
        LayoutInflater.from(parentView.context),
        parentView, false
    ),
   private var listener: ChatTextListener) : TimestampViewHolder<MessageListItem>(binding.root) {

    /**
     * One adapter is created per holder and reused on every bind; it shares the listener passed to
     * the constructor.
     */
    private var adapter = AttachmentListAdapter(ArrayList(), listener = listener)
    var showUserImage = false

    var imageUrl : String = ""
    private fun populateAttachments(list: List<Attachment>) {
        // A fresh vertical LinearLayoutManager and the same adapter are attached to the
        // RecyclerView on every call.
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter
        // Clearing before adding means a recycled holder does not keep attachments from the
        // message it showed before.
        adapter.items.clear()
        adapter.items.addAll(list)
    }

    override fun bindData(message: MessageListItem, payloadDiff: MessageListItemPayloadDiff?) {
               // The cast throws ClassCastException for any other MessageListItem subtype, so only
               // message items may be routed to this holder.
               bindMessage(message as MessageListItem.MessageItem, payloadDiff)
    }

    fun bindMessage(data: MessageListItem.MessageItem, payloadDiff: MessageListItemPayloadDiff?) {
        // A null diff means a full bind. A non-null diff with no changed field skips the whole
        // body and leaves the previous contents on screen.
        if(payloadDiff == null || payloadDiff.anyChanged()){
            populateAttachments(data.message.attachments.toMutableList())

                setTimestamp(binding.messageTime, data.message.createdAt)


            if(showUserImage) {
                binding.userImage.visibility = View.VISIBLE
                // Glide shows the placeholder drawable while loading and the same drawable on
                // error. Both callbacks return false, so Glide still delivers the bitmap into
                // userImage after onResourceReady has set it.
                Glide.with(itemView.context).asBitmap().placeholder(R.drawable.ysllogo).error(R.drawable.ysllogo).load(imageUrl).dontAnimate().centerCrop().listener(object :
                    RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.userImage.setImageBitmap(resource)
                        return false
                    }
                }).into(binding.userImage)
            } else {
                // GONE also removes the avatar's space from the layout.
                binding.userImage.visibility = View.GONE
            }
            adapter.message = data.message.text
        }
    }
    }
