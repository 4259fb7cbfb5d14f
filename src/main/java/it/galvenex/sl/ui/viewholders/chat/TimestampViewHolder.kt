/*
 * Base for chat message holders that show a timestamp. Messages under a minute old show the now
 * label, and older ones show the weekday and 12-hour time in the user's locale. Showing now starts
 * a timer that later asks the adapter to rebind the item.
 */
package it.galvenex.sl.ui.viewholders.chat

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.sydalio.android.`$InternalALPlugin`
import io.getstream.chat.android.ui.feature.messages.list.adapter.BaseMessageItemViewHolder
import io.getstream.chat.android.ui.feature.messages.list.adapter.MessageListItem
import it.galvenex.R
import it.galvenex.sl.utils.SlUtils
import java.text.SimpleDateFormat
import java.util.Date

abstract class TimestampViewHolder<T : MessageListItem>(bindingRootView: View) : BaseMessageItemViewHolder<T>(bindingRootView) {
	
	private val REFRESH_TIMESTAMP_INTERVAL_IN_MILLIS = 60000L
	private val nowText = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.chat_timestamp_now)
	
	private fun formatTime(date: Date): String =
		SimpleDateFormat("E hh:mm aa", SlUtils.instance.getUserLocale()).format(date)
		
	private fun formatRelativeTime(date: Date): String {
        // A future date gives a negative age and also reads as now.
        return if (System.currentTimeMillis() - date.time < REFRESH_TIMESTAMP_INTERVAL_IN_MILLIS) {
            nowText
        } else {
            formatTime(date)
        }
    }

	// Redraws the item once the "now" label is no longer accurate
	private fun scheduleRefresh() {
        val adapter = bindingAdapter
        val position = bindingAdapterPosition
        val safeMargin = 5_000L
        // The timer runs 65,000 ms, so the rebind lands past the 60 s cutoff. For example, a
        // message 10 s old rebinds at 75 s and shows its time, so no new timer starts.
        val timerLength = REFRESH_TIMESTAMP_INTERVAL_IN_MILLIS + safeMargin
        val repeatInterval = 1_000L
        object : CountDownTimer(timerLength, repeatInterval) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() = adapter?.notifyItemChanged(position) ?: Unit
        }.start()
    }
	
	/**
	 * A null date leaves the text view unchanged.
	 */
	fun setTimestamp(textView: TextView, date: Date?) {
        date?.let {
            val formattedDate = formatRelativeTime(date)
            textView.text = formattedDate
            if (formattedDate == nowText) {
                scheduleRefresh()
            }
        }
    }
}
