/*
 * Single-method callback that receives a submitted artist name and Instagram handle.
 */
package it.galvenex.sl.ui.fragments.selfartistcollab.listener;

public interface SelfArtistCollabListener {
    void onCollabSubmitted(String artistName, String artistInstagram);
}
