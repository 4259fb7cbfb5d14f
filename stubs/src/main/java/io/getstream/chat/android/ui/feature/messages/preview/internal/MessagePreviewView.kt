// Stand-in for io.getstream.chat.android.ui.feature.messages.preview.internal.MessagePreviewView
// (Stream Chat Android 6.x UI components, which Maven Central does not serve): the view showing a
// message preview in a mention list, named by the Stream layouts that the copied Stream bindings
// inflate. Nothing in the app fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.messages.preview.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MessagePreviewView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
