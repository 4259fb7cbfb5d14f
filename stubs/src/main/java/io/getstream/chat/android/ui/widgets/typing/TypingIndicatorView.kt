// Stand-in for io.getstream.chat.android.ui.widgets.typing.TypingIndicatorView (Stream Chat Android
// 6.x UI components, which Maven Central does not serve): the view showing who is typing, named by
// the Stream layouts that the copied Stream bindings inflate. Nothing in the app fills it, so it
// stays a plain LinearLayout.
package io.getstream.chat.android.ui.widgets.typing

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TypingIndicatorView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
