package it.galvenex.sl.model.catalog

import it.galvenex.sl.query.PLP.GetProductFiltersQuery
import it.galvenex.sl.type.PlpProductFilters

/**
 * Model class for getProductFilters query
 */
data class CataloguePlpFilter(
    val id: String,
    val attributeId: String?,
    val filterName: String?,
    val position: Int?,
    var options: List<CatalogueFilterOption?> = emptyList(),
) {
    companion object {

        /**
         * A null filter gives null. Null options are left out of optionIds.
         */
        fun mapFrom(cataloguePlpFilter: CataloguePlpFilter?): PlpProductFilters? {
            return cataloguePlpFilter?.let { CataloguePlpFilter ->
                PlpProductFilters(
                    filterId = CataloguePlpFilter.id,
                    optionIds = CataloguePlpFilter.options.mapNotNull { it?.id }
                )
            }
        }

        /**
         * Convert GetProductFiltersQuery DTO into base model
         * @param dto DTO to be converted
         * @return CataloguePlpFilter Domain Model
         */
        fun mapTo(dto: GetProductFiltersQuery.Filter): CataloguePlpFilter {
            // Null options stay as null entries, so the list keeps the DTO's size and order.
            val options = dto.options.map {
                it?.let { option -> CatalogueFilterOption.mapTo(option) }
            }
            return CataloguePlpFilter(dto.id, dto.attributeId, dto.filterName, dto.position, options)
        }
    }

    override fun equals(other: Any?): Boolean {

        if (other !is CataloguePlpFilter) {
            return false
        }

        val filter = other
        // Options are compared regardless of their order, ignoring null entries
        val options = this.options.sortedBy { it?.id }.filterNotNull()
        val filterOptions = filter.options.sortedBy { it?.id }.filterNotNull()
        // A different non-null count means not equal, and it also keeps the indexed loop below in
        // range.
        if (options.size != filterOptions.size) {
            return false
        }
        var allEqual = true
        runCatching {
            // Options are compared with data-class equality, so a different productCount makes two
            // options unequal.
            allEqual = (options.indices).all {
                options[it] == filterOptions[it]
            }
        }


        // Only id and options decide equality. attributeId, filterName and position are ignored.
        return this.id == other.id && allEqual
    }

    override fun hashCode(): Int {
        // Matches equals: id plus the non-null options, independent of their order
        return 31 * id.hashCode() + options.filterNotNull().sumOf { it.hashCode() }
    }
}
