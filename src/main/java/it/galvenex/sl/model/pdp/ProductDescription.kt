/*
 * Holds the text parts of a product description; every field defaults to empty and is never null.
 */
package it.galvenex.sl.model.pdp

class ProductDescription(
    var shortDescription: String = "",
    var description: String = "",
    var compositionDetails: List<String> = emptyList(),
    var origin: String = "",
    var colorDescription: String = ""
)
