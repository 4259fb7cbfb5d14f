package it.galvenex.sl.ui.adapters.explore

import it.galvenex.sl.query.MenuQuery.SubItem

/**
 * This class holds a single collection, with all its subitems, and its open/close state
 */
data class CollectionHeader(
    val collection: SubItem,
    var isOpen: Boolean = false
)
