// Stand-in for io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.AudioRecord
// ingAttachmentsGroupView (Stream Chat Android 6.x UI components, which Maven Central does not
// serve): the view showing the voice recordings of a message, named by the Stream layouts that the
// copied Stream bindings inflate. Nothing in the app fills it, so it stays a plain LinearLayout.
package io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AudioRecordingAttachmentsGroupView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
