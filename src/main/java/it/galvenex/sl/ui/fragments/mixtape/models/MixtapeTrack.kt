package it.galvenex.sl.ui.fragments.mixtape.models

/**
 * One track of a playlist, as the track list shows it. The duration is in seconds, kept as text.
 */
data class MixtapeTrack(
    val artist: String,
    val title: String,
    val duration: String
)
