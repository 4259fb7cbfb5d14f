/*
 * Mutable pair of a ProductFilterType and a mutable list of strings.
 */
package it.galvenex.sl.model.filters

data class ProductFiltersChoosed(
    var type: ProductFilterType,
    var items : MutableList<String>
)
