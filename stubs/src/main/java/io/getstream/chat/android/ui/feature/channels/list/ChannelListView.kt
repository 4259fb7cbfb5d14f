// Stand-in for io.getstream.chat.android.ui.feature.channels.list.ChannelListView (Stream Chat
// Android 6.x UI components, which Maven Central does not serve): the view showing the channel
// list, named by the Stream layouts that the copied Stream bindings inflate. Nothing in the app
// fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.channels.list

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ChannelListView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
