/*
 * Carries the player state, stream manifest, countdown and the artwork, text and video settings
 * for each phase of a live stream screen. Equality is custom. It first requires the same
 * playerState string and then compares only the fields belonging to that phase. Changes in another
 * phase's fields, or in countdown.serverTime, never make two states differ.
 */
package it.galvenex.sl.model.livestreaming

data class LiveState (
    val playerState: String = "NONE",
    var playerManifest: String = "",
    val countdown: Countdown = Countdown(),
    var logoImg: String = "",
    var customText: List<String> = emptyList(),
    var customTextIsDark: Boolean = false,
    var customBgImg916: String = "",
    var customUseVideo: Boolean = false,
    var customBgVideo916: String = "",
    var preliveBgImg916: String = "",
    var preliveFgImg916: String = "",
    var preliveUseVideo: Boolean = false,
    var preliveBgVideo916: String = "",
    var postliveBgImg916: String = "",
    var postliveFgImg916: String = "",
    var postliveUseVideo: Boolean = false,
    var postliveBgVideo916: String = "",
    var interruptionBgImg916: String = "",
    var interruptionFgImg916: String = "",
    var interruptionUseVideo: Boolean = false,
    var interruptionBgVideo916: String = ""
) {

    // Only the fields relevant to the current player state are compared.
    override fun equals(other: Any?): Boolean {
        if (other is LiveState) {
            if (playerState != other.playerState) return false
            // Example: two prelive states that differ only in postliveBgImg916 are equal, but if
            // they differ in countdown.end they are not.
            when(playerState) {
                "custom" -> {
                    // The custom phase compares the countdown end and visibility, the logo, the
                    // text and its dark flag, plus its own background image and video settings.
                    if (
                        countdown.end != other.countdown.end ||
                        countdown.visible != other.countdown.visible ||
                        logoImg != other.logoImg ||
                        customText != other.customText ||
                        customTextIsDark != other.customTextIsDark ||
                        customBgImg916 != other.customBgImg916 ||
                        customUseVideo != other.customUseVideo ||
                        customBgVideo916 != other.customBgVideo916) return false
                }
                "prelive" -> {
                    // Prelive reuses the shared customText and customTextIsDark alongside its own
                    // background, foreground and video fields.
                    if (
                        countdown.end != other.countdown.end ||
                        countdown.visible != other.countdown.visible ||
                        logoImg != other.logoImg ||
                        customText != other.customText ||
                        customTextIsDark != other.customTextIsDark ||
                        preliveBgImg916 != other.preliveBgImg916 ||
                        preliveFgImg916 != other.preliveFgImg916 ||
                        preliveUseVideo != other.preliveUseVideo ||
                        preliveBgVideo916 != other.preliveBgVideo916) return false
                }
                "postlive" -> {
                    // Postlive ignores the countdown, logo and text, and only its own image and
                    // video fields count; interruption below follows the same pattern.
                    if (
                        postliveBgImg916 != other.postliveBgImg916 ||
                        postliveFgImg916 != other.postliveFgImg916 ||
                        postliveUseVideo != other.postliveUseVideo ||
                        postliveBgVideo916 != other.postliveBgVideo916) return false
                }
                "interruption" -> {
                    if (
                        interruptionBgImg916 != other.interruptionBgImg916 ||
                        interruptionFgImg916 != other.interruptionFgImg916 ||
                        interruptionUseVideo != other.interruptionUseVideo ||
                        interruptionBgVideo916 != other.interruptionBgVideo916) return false
                }
                "live" -> {
                    // Live checks the manifest and whether the countdown shows, but not the
                    // countdown end time.
                    if (
                        playerManifest != other.playerManifest ||
                        countdown.visible != other.countdown.visible) return false
                }
                "replay" -> {
                    // Replay depends only on the manifest.
                    if (playerManifest != other.playerManifest) return false
                }
                else -> {
                    // Any other string, including the default NONE, makes the result false, so two
                    // default states compare unequal.
                    return false
                }
            }
            return true
        }

        // This is reached only when other is not a LiveState, including null. The inherited
        // identity check then yields false.
        return super.equals(other)
    }

}
