/*
 * Callbacks for streaming mode toggling on or off and for a stopped stream.
 */
package it.galvenex.sl.ui.fragments.livestreaming.listeners;

public interface LiveStreamingListener {
    void onStreamingModeChanged(boolean isActive);

    void onStreamingStopped();
}
