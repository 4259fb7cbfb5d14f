package it.galvenex.sl.ui.fragments.mixtape.listeners;

import it.galvenex.sl.ui.fragments.mixtape.MixtapeFragment;

import java.util.List;

public interface MixtapeListener {
    void onTrackSelected(String url, MixtapeFragment.MixTapeType mixTapeType);
    void onMixtapeOpened(String url);
    void onRetry();
    /**
     * Takes a raw List, so the element type is not checked here.
     */
    void showTracks(List videos);
}
