package it.galvenex.sl.ui.adapters.common.filter

import it.galvenex.sl.model.filters.ProductFilterType

/**
 * Wrapper class for a [ProductFilterType].
 *
 * @param type value as [ProductFilterType] to wrap.
 * @param values values as [List] of [String] of the filter to display
 * to the user.
 * @param mappedValues values as [List] of id/label [Pair]s of the filter,
 * shown instead of [values] for colors and sizes.
 * @param order value as [Integer] which specifies the order in which the item is
 * displayed to the user.
 */
data class ProductFilterAdapterModel(
    val type: ProductFilterType,
    val values: List<String>,
    val mappedValues: List<Pair<String, String>>,
    private val order: Int = 0,
)
