/*
 * Wraps the getProductFilters result: the product total plus each filter mapped by
 * CataloguePlpFilter.mapTo.
 */
package it.galvenex.sl.model.catalog

import it.galvenex.sl.query.PLP.GetProductFiltersQuery

/**
 * Response object
 */
data class CataloguePlpFilterData(
    val totalCount: Int?,
    val filters: List<CataloguePlpFilter>,
) {

    companion object {

        fun mapTo(dto: GetProductFiltersQuery.GetProductFilters): CataloguePlpFilterData {
            val totalCount = dto.productCount
            // Null filter entries are dropped rather than kept as nulls.
            val categories = dto.filters.mapNotNull {
                it?.let { filter -> CataloguePlpFilter.mapTo(filter) }
            }
            return CataloguePlpFilterData(totalCount, categories)
        }
    }
}
