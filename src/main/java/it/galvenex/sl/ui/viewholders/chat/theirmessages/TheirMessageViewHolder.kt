/*
 * Shows an incoming message's attachments in a nested list, along with a time label and an
 * optional sender avatar. bindData casts to a message item and calls bindMessage. Attachments and
 * text reach the AttachmentAdapter only when payloadDiff is null or reports a change, and the
 * adapter is then told to redraw all its rows. The time label and avatar are refreshed on every
 * bind, whatever the diff says. The caller sets showUserImage and imageUrl before binding.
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
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItemPayloadDiff
import it.galvenex.R
import it.galvenex.databinding.LayoutImageAttachmentTheirBinding
import it.galvenex.sl.ui.adapters.chat.AttachmentAdapter
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class TheirMessageViewHolder(
    parentView: ViewGroup,
    private val binding: LayoutImageAttachmentTheirBinding = LayoutImageAttachmentTheirBinding.inflate(
        LayoutInflater.from(parentView.context),
        parentView, false
    )) : BaseMessageItemViewHolder<MessageListItem>(binding.root) {

    /**
     * The adapter starts empty with empty message text, and populateAttachments refills this one
     * instance in place.
     */
    private var adapter = AttachmentAdapter(items = ArrayList(), message = "")
    var showUserImage = false

    var imageUrl : String = ""
    private fun populateAttachments(list: List<Attachment>, message: String) {
        binding.imageContainer.layoutManager = LinearLayoutManager(binding.root.context)
        binding.imageContainer.adapter = adapter
        var urls = ArrayList<String>()
        for(item in list){

            // Picks the first non-null of assetUrl, imageUrl and url, falling back to an empty
            // string. For example, if assetUrl is null and imageUrl is "a.jpg", url becomes
            // "a.jpg".
            var url = item.assetUrl
            if(url == null){
                url = item.imageUrl
                if(url == null){
                    url = item.url
                    if(url == null){
                        url = ""
                    }
                }
            }
            urls.add(url)

        }
        // Clearing first keeps a recycled holder from showing the previous message's attachments.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.message = message
        // The items list was changed directly, so this full refresh is the only signal the
        // RecyclerView gets to rebind its rows.
        adapter.notifyDataSetChanged()
    }

    override fun bindData(message: MessageListItem, payloadDiff: MessageListItemPayloadDiff?) {
        bindMessage(message as MessageListItem.MessageItem, payloadDiff)
    }

    fun bindMessage(data: MessageListItem.MessageItem, payloadDiff: MessageListItemPayloadDiff?) {
        // With a non-null diff that reports no change, the attachment list keeps its current
        // contents.
        if(payloadDiff == null || payloadDiff.anyChanged()){
            populateAttachments(data.message.attachments.toMutableList(), data.message.text)

        }


        // If createdAt is null, the time label keeps whatever text it already had.
        val date = data.message.createdAt

        if (date != null) {
            val pattern = Calendar.getInstance()

            // The cutoff is now minus 60000 ms. At 10:00:30, a message from 09:59:45 gets "NOW"
            // and one from 09:59:00 gets formatted. Because the check is >=, timestamps later than
            // the device clock also show "NOW".
            val diff =  pattern.timeInMillis - 60000

            // Messages created within the last minute are labelled "NOW"
            if(date.time >= diff  ){
                binding.messageTime.text = "NOW"
            }else {
                // The pattern gives an abbreviated weekday, a 12-hour time and an AM/PM marker in
                // the locale from SlUtils, for example "Tue 03:07 PM" in English.
                val outputFormat = SimpleDateFormat("E hh:mm aa", SlUtils.instance.userLocale)
                binding.messageTime.text = outputFormat.format(date)
            }
        }

        if (showUserImage) {
            binding.userImage.visibility = View.VISIBLE
            // The ysllogo drawable serves as both placeholder and error image. Both callbacks
            // return false, so Glide still applies the result to userImage itself.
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
    }
}
