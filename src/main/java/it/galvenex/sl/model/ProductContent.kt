/*
 * Wraps a possibly null product with a content id, add date and required source.
 */
package it.galvenex.sl.model

import it.galvenex.sl.type.LoveWallProductSource
import java.util.Date

class ProductContent(
    var contentId: String = "",
    var addDate: Date? = null,
    var source: LoveWallProductSource,
    var product: Product? = null
)
