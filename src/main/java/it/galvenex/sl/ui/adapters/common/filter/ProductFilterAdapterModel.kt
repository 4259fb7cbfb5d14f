package it.galvenex.sl.ui.adapters.common.filter

import it.galvenex.sl.model.filters.ProductFilterType

/**
 * Wrapper class for a [ProductFilterType].
 *
 * @param type value as [ProductFilterType] to wrap.
 * @param values values as [List] of [String] of the filter to display
 * to the user.
 * @param mappedValues values as [List] of [String] of the filter to map
 * with the [values] value.
 * @param order value as [Integer] which specifies the order in which the item is
 * displayed to the user.
 */
data class ProductFilterAdapterModel(
    val type: ProductFilterType,
    val values: List<String>,
    val mappedValues: List<String>,
    private val order: Int = 0,
)
