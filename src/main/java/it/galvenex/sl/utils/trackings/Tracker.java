/*
 * Records named events and exposes a name for the tracker.
 */
package it.galvenex.sl.utils.trackings;

public interface Tracker {

    void trackEvent(String name);
    String getTrackingName();
}
