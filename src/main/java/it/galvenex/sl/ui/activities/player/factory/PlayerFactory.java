package it.galvenex.sl.ui.activities.player.factory;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * The interface to create a new player instance
 */
public interface PlayerFactory {

    /**
     * Creates a new player instance
     *
     * @param context the Android context
     * @param url the url of the video to play
     */
    ExoPlayer createPlayer(Context context, String url);

}
