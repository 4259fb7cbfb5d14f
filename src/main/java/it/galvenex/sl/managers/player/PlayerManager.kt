/*
 * Caches VideoPlayer objects in one map so callers reuse a player instead of building a new one.
 * Entries are keyed either by the video URI or by a tag chosen by the caller. When a tag is
 * reused, its player is pointed at the new URI. stopAll and releaseAll act on every cached
 * player's exoPlayer.
 */
package it.galvenex.sl.managers.player

import android.net.Uri

class PlayerManager internal constructor(){

    // Singleton
    companion object {
        private val instanceHolder: Lazy<PlayerManager> = lazy { PlayerManager() }
        fun getInstance(): PlayerManager {
            return instanceHolder.value
        }

        // The other spellings callers use for the same instance.
        @get:JvmName("instanceOf") val instance: PlayerManager get() = instanceHolder.value
        val lazyInstance: PlayerManager get() = instanceHolder.value
    }

    /**
     * URIs and tags share this map, so a tag equal to a URI string maps to the same player.
     */
    private val players: HashMap<String, VideoPlayer> = hashMapOf()

    fun getOrCreatePlayer(videoUri: String): VideoPlayer {
        var player = players[videoUri]
        if (player == null) {
            player = VideoPlayer(videoUri)
            players[videoUri] = player
        }
        return player

    }

    /**
     * For example, calling ("main", a) and then ("main", b) returns one player, which updateUri
     * has moved to b.
     */
    fun getOrCreateTaggedPlayer(tag: String, videoUri: String): VideoPlayer {
        var player = players[tag]
        if (player == null) {
            player = VideoPlayer(videoUri)
            players[tag] = player
        } else {
            player.updateUri(Uri.parse(videoUri))
        }

        return player

    }

    fun stopAll() {
        for ((_,player) in players) {
            if (player.exoPlayer != null){
                player.exoPlayer!!.stop()
            }

        }
    }

    /**
     * Setting exoPlayer to null keeps a later stopAll or releaseAll from touching a released
     * player, and the VideoPlayer entries stay in the map.
     */
    fun releaseAll() {
        for ((_,player) in players) {
            if (player.exoPlayer != null){
                player.exoPlayer!!.release()
                player.exoPlayer = null
            }

        }
    }

}
