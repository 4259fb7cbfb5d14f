/*
 * Single callback that reports the name of a selected track.
 */
package it.galvenex.sl.ui.viewholders.mixtape;

public interface MixtapeItemListener {
    void onTrackSelected(String trackName);
}
