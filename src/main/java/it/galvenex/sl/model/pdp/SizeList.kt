/*
 * Groups a product's sizes under a productTypology string.
 */
package it.galvenex.sl.model.pdp

class SizeList(
    var productTypology: String,
    var sizes: List<Size>
)
