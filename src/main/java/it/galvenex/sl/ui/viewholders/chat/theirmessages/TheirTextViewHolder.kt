/*
 * Binds an incoming plain-text message. It sets the time label through the inherited setTimestamp,
 * puts the message text in the label and, when showImage is true, loads the sender avatar from
 * imageUrl with Glide. Every call rebinds all of these, and payloadDiff is not checked. Callers
 * set imageUrl and showImage before binding.
 */
package it.galvenex.sl.ui.viewholders.chat.theirmessages

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.R
import it.galvenex.databinding.ChatMessageTheirItemBinding
import it.galvenex.sl.ui.viewholders.chat.TimestampViewHolder

class TheirTextViewHolder(parentView: ViewGroup,
                          private val binding: ChatMessageTheirItemBinding =
                              ChatMessageTheirItemBinding.inflate(LayoutInflater.from(parentView.context),
                                  parentView, false)) :
    TimestampViewHolder<MessageListItem>(binding.root) {

    var imageUrl : String = ""
    var showImage = false
    override fun bindData(message: MessageListItem, payloadDiff: MessageListItemPayloadDiff?) {
        // The cast throws ClassCastException if any MessageListItem other than a MessageItem
        // reaches this holder.
        bindMessage(message as MessageListItem.MessageItem, payloadDiff)
    }

    fun bindMessage(data: MessageListItem.MessageItem, payloadDiff: MessageListItemPayloadDiff?) {
        setTimestamp(binding.messageTime, data.message.createdAt)


        // The text is reassigned on every bind, so a recycled holder never shows the previous
        // message's text.
        binding.textLabel.text = data.message.text

        if(showImage){
            binding.userImage.visibility = View.VISIBLE
            // The ysllogo drawable is shown while the avatar loads and again if loading fails.
            // Both callbacks return false, so Glide still puts the bitmap into userImage after
            // onResourceReady sets it.
            Glide.with(itemView.context).asBitmap().load(
                imageUrl).dontAnimate().centerCrop().placeholder(R.drawable.ysllogo).error(R.drawable.ysllogo).listener(object :
                RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.userImage.setImageBitmap(resource)
                    return false
                }
            }).into(binding.userImage)
        }
    }


}
