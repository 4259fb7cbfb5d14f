// Stand-in for io.getstream.chat.android.ui.widgets.internal.TouchInterceptingFrameLayout (Stream
// Chat Android 6.x UI components, which Maven Central does not serve): the view showing a container
// of the message options dialog, named by the Stream layouts that the copied Stream bindings
// inflate. Nothing in the app fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.widgets.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TouchInterceptingFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
