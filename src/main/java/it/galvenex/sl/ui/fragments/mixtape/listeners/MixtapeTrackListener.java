package it.galvenex.sl.ui.fragments.mixtape.listeners;

/**
 * Single-method callback that receives a track URL whenever the track changes.
 */
public interface MixtapeTrackListener {
    void onTrackIdChanged(String url);
}
