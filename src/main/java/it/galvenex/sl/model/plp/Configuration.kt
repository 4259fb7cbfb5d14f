package it.galvenex.sl.model.plp

/**
 * Grid setup of a category page: its header, one icon and one pattern per view, and how many
 * products a page loads.
 */
data class Configuration(
    val header: Header,
    val icons: List<Icon>,
    val pattern: List<Pattern>,
    val productPerPage: Int
)
