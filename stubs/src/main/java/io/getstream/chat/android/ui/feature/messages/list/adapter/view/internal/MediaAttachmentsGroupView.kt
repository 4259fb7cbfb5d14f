// Stand-in for io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.MediaAttach
// mentsGroupView (Stream Chat Android 6.x UI components, which Maven Central does not serve): the
// view showing the images of a message, named by the Stream layouts that the copied Stream bindings
// inflate. Nothing in the app fills it, so it stays a plain FrameLayout.
package io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MediaAttachmentsGroupView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
