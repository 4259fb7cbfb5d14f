// Stand-in for io.getstream.chat.android.ui.feature.search.SearchInputView (Stream Chat Android 6.x
// UI components, which Maven Central does not serve): the view showing the message search field,
// named by the Stream layouts that the copied Stream bindings inflate. Nothing in the app fills it,
// so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SearchInputView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
