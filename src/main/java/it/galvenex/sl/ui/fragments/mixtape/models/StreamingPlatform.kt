/*
 * Describes one streaming platform: a name, an optional URL and an optional icon value.
 */
package it.galvenex.sl.ui.fragments.mixtape.models

data class StreamingPlatform(
    val name: String,
    val url: String?,
    val icon: Int?
)
