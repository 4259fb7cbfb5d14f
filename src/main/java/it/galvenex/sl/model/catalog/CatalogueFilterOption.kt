/*
 * Holds one option of a product-list filter; mapTo copies each field of a
 * GetProductFiltersQuery.Option one to one, and CataloguePlpFilter.mapTo calls it for each
 * non-null option.
 */
package it.galvenex.sl.model.catalog

import it.galvenex.sl.query.PLP.GetProductFiltersQuery

data class CatalogueFilterOption(
    val id: String,
    val optionName: String?,
    val presentationId: String?,
    val position: Int?,
    var productCount: Int?,
) {
    companion object {
        fun mapTo(dto: GetProductFiltersQuery.Option): CatalogueFilterOption {
            return CatalogueFilterOption(
                id = dto.id,
                optionName = dto.optionName,
                presentationId = dto.presentationId,
                position = dto.position,
                productCount = dto.productCount
            )
        }
    }

}
