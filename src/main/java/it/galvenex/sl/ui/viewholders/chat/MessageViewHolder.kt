package it.galvenex.sl.ui.viewholders.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import io.getstream.chat.android.ui.feature.messages.list.adapter.a
import io.getstream.chat.android.ui.feature.messages.list.adapter.b
import io.getstream.chat.android.ui.feature.messages.list.adapter.c
import it.galvenex.databinding.ImageAttachmentLoadingItemBinding

/**
 * When no binding is passed, the loading item layout is inflated into parentView without attaching
 * it. MessageAdapter uses this holder for TYPE_MINE_LOADING.
 */
class MessageViewHolder(
    parentView: ViewGroup,
    private val binding: ImageAttachmentLoadingItemBinding =
        ImageAttachmentLoadingItemBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
) : a<b>(binding.root) {

    override fun e(data: b, diff: c?) {
        // Only b.d items can be bound here; any other b throws ClassCastException.
        bindMessage(data as b.d, diff)
    }
	
	fun bindMessage(data: b.d, diff: c?) {
	
	}
}
