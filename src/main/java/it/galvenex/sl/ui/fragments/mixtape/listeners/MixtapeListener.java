/*
 * Callback contract with four methods for mixtape screens: track choice with its MixTapeType,
 * opening by URL, back, and showing platform lists.
 */
package it.galvenex.sl.ui.fragments.mixtape.listeners;

import it.galvenex.sl.ui.fragments.mixtape.MixTapeFragment;
import it.galvenex.sl.ui.fragments.mixtape.models.StreamingPlatform;

import java.util.List;

public interface MixtapeListener {
    void onTrackSelected(String url, MixTapeFragment.MixTapeType mixTapeType);
    void onMixtapeOpened(String url);
    void onBackClicked();
    void showTracks(List<StreamingPlatform> platforms);
}
