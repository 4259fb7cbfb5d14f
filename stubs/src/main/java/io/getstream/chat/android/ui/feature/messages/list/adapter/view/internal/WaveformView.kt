// Stand-in for
// io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.WaveformView (Stream
// Chat Android 6.x UI components, which Maven Central does not serve): the view showing the
// waveform of a recording in progress, named by the Stream layouts that the copied Stream bindings
// inflate. Nothing in the app fills it, so it stays a plain View.
package io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal

import android.content.Context
import android.util.AttributeSet
import android.view.View

class WaveformView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
