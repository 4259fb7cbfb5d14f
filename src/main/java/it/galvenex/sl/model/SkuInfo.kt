/*
 * Open, mutable size data for one sku, with every field defaulting to null.
 */
package it.galvenex.sl.model

open class SkuInfo(
    var sku: String? = null,
    var size: String? = null,
    var alternativeSize: String? = null,
    var isDefaultSize: Boolean? = null
)
