/*
 * Names the six stream phases, whose lowercase names match the playerState strings that LiveState
 * equality switches on.
 */
package it.galvenex.sl.model.livestreaming

enum class LiveResponse {
    custom,
    prelive,
    live,
    postlive,
    interruption,
    replay
}
