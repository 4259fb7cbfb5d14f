/*
 * Holds the id, name and optional thumbnail of one mixtape suggestion.
 */
package it.galvenex.sl.ui.fragments.mixtape.models

data class MixTapeSuggestion(
    val id: String,
    val name: String,
    val thumbnail: String?
)
