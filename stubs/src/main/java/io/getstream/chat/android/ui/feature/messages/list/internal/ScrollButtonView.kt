// Stand-in for io.getstream.chat.android.ui.feature.messages.list.internal.ScrollButtonView (Stream
// Chat Android 6.x UI components, which Maven Central does not serve): the view showing the scroll-
// to-bottom button of the message list, named by the Stream layouts that the copied Stream bindings
// inflate. Nothing in the app fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.messages.list.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScrollButtonView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
