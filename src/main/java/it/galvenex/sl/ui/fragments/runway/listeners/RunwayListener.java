/*
 * Callback contract for video lists: select and play each receive a Video, while stop takes no
 * argument.
 */
package it.galvenex.sl.ui.fragments.runway.listeners;

import it.galvenex.sl.query.GetRunWayVideoQuery;

public interface RunwayListener {
    void onVideoSelected(GetRunWayVideoQuery.Video video);
    void onVideoPlay(GetRunWayVideoQuery.Video video);
    /**
     * Stop takes no argument, so the implementer must track which video is playing.
     */
    void onVideoStop();
}
