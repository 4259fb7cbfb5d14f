/*
 * Declares five no-argument playback event callbacks, one of them for errors.
 */
package it.galvenex.sl.ui.activities.player.callback;

/**
 * Callback for video player events
 */
public interface PlayerCallback {

    void onPlaybackStarted();

    void onPlaybackPaused();

    void onPlaybackCompleted();

    void onError();

    void onPlaybackStopped();
}
