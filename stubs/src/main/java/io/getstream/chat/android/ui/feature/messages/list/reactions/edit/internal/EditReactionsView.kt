// Stand-in for
// io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal.EditReactionsView
// (Stream Chat Android 6.x UI components, which Maven Central does not serve): the view showing the
// reaction picker, named by the Stream layouts that the copied Stream bindings inflate. Nothing in
// the app fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.messages.list.reactions.edit.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EditReactionsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
