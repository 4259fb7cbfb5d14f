/*
 * Immutable holder; id and component are required, the other three nullable.
 */
package it.galvenex.sl.model.explore

data class ExploreSubmenuItem(
    val id: String,
    val title: String?,
    val thumbnail: String?,
    val component: String,
    val onWebLinkSubItem: String?
)
