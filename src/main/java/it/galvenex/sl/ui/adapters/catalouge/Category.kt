package it.galvenex.sl.ui.adapters.catalouge

import it.galvenex.sl.query.CatalogueCategoriesQuery

data class Category(
    val id: String?,
    val parentCategoryId: String?,
    val description: String?,
    val hasSonCategories: Boolean?,
    val level: Int?,
    val sortingRank: Int?
) {
    companion object {
        /**
         * Copies the listing field for field, with displayName becoming description. Every field
         * stays nullable, as in the listing.
         */
        fun fromListing(listing: CatalogueCategoriesQuery.CategoryListing): Category {
            listing.let {
                return Category(
                    it.categoryId,
                    it.parentCategoryId,
                    it.displayName,
                    it.hasSonCategories,
                    it.level,
                    it.sortingRank
                )
            }
        }
    }
}
