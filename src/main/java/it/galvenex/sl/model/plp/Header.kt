package it.galvenex.sl.model.plp

import it.galvenex.sl.type.HeaderType

/**
 * config picks the header layout; the image and label may be null.
 */
data class Header(
    val config: HeaderType,
    val headerImage: String?,
    val headerLabel: String?
)
