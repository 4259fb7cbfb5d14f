/*
 * Builds Tracker objects whose only state is the last screen name passed to trackEvent, returned
 * by getTrackingName.
 */
package it.galvenex.sl.utils.trackings

object TrackingFactory {

    @JvmStatic
    fun createScreenTracker(): Tracker {
        return object : Tracker {

            private var trackingName = ""

            override fun trackEvent(screenName: String) {
                this.trackingName = screenName
            }

            override fun getTrackingName() = trackingName
        }
    }
}
