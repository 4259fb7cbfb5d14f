// Stand-in for io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView (Stream
// Chat Android 6.x UI components, which Maven Central does not serve): the view showing the header
// of a channel screen, named by the Stream layouts that the copied Stream bindings inflate. Nothing
// in the app fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessageListHeaderView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
