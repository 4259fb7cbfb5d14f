/*
 * Holds whether a countdown is shown, its end value and a server time.
 */
package it.galvenex.sl.model.livestreaming

data class Countdown(
        val visible: Boolean = false,
        val end: Long = 0,
        val serverTime: Long = 0
)
