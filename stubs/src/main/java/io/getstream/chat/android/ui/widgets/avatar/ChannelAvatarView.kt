// Stand-in for io.getstream.chat.android.ui.widgets.avatar.ChannelAvatarView (Stream Chat Android
// 6.x UI components, which Maven Central does not serve): the view showing a channel's picture,
// named by the Stream layouts that the copied Stream bindings inflate. Nothing in the app fills it,
// so it stays a plain AppCompatImageView.
package io.getstream.chat.android.ui.widgets.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChannelAvatarView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
