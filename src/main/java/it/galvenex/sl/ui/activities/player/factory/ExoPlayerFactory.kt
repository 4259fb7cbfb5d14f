/*
 * Builds a new ExoPlayer on each call with the URL as its only media item, already prepared so
 * loading starts at once; the caller owns it and must release it.
 */
package it.galvenex.sl.ui.activities.player.factory

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

class ExoPlayerFactory: PlayerFactory {

    override fun createPlayer(context: Context, resourceUrl: String): ExoPlayer {

       return ExoPlayer.Builder(context)
           .build()
           .apply {
               val mediaItem = MediaItem.fromUri(resourceUrl)
               // Set the media item to be played.
               setMediaItem(mediaItem)
               // Prepare the player.
               prepare()
           }

    }

}
