/*
 * Single callback passing a changed track's video and audio URLs.
 */
package it.galvenex.sl.ui.viewholders.mixtape;

public interface MixtapeTrackListener {
    void onTrackChanged(String videoURL, String audioURL);
}
