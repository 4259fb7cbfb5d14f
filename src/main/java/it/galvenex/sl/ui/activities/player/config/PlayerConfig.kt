/*
 * Holds player settings; ReplayConfig fixes autoplay on, looping off, controls shown and full
 * screen off, leaving only the URL to choose.
 */
package it.galvenex.sl.ui.activities.player.config

sealed class PlayerConfig(val url: String, val autoPlay: Boolean, val looping: Boolean, val showControls: Boolean, private val fullScreen: Boolean) {

    class ReplayConfig(private val videoResourceUrl: String) : PlayerConfig(videoResourceUrl, true, false,true, false) {

        /**
         * Equality and hash use only the URL, so two ReplayConfigs for the same URL are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ReplayConfig) return false
            if (videoResourceUrl != other.videoResourceUrl) return false
            return true
        }

        override fun hashCode(): Int {
            return videoResourceUrl.hashCode()
        }

        override fun toString(): String {
            return "ReplayConfig(videoResourceUrl=$videoResourceUrl)"
        }

    }

}
