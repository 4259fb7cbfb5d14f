/*
 * Formats a millisecond count as hours:minutes:seconds and drops any leftover milliseconds.
 */
package it.galvenex.sl.usecases

/**
 * TrackingDurationFormatter
 *
 * Converts a duration in milliseconds to a readable format.
 * */
class TrackingDurationFormatter {

    /**
     * @param durationMillis Duration in milliseconds
     */
    fun formatDuration(durationMillis: Long): String {

        val duration = durationMillis / 1000
        val minutes: Long = duration / 60
        val hours: Long = minutes / 60
        // Hours are zero-padded below 10 but never wrapped. For example, 3,723,000 ms gives
        // 01:02:03 and 36,000,000 ms gives 10:00:00, while minutes and seconds are taken modulo
        // 60.
        val hoursRep = if (hours < 10) {
            String.format(TWO_DIGITS_ROUNDED, hours)
        } else {
            hours.toString()
        }
        val minutesRep = String.format(TWO_DIGITS_ROUNDED, minutes % 60)
        val secondsRep = String.format(TWO_DIGITS_ROUNDED, duration % 60)

        return "$hoursRep:$minutesRep:$secondsRep"
    }

    companion object {
        const val TWO_DIGITS_ROUNDED = "%02d"
    }
}
