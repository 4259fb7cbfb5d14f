/*
 * Holds one catalogue category for the category list; toCategoryItem copies a query listing into
 * it, putting the listing's display name into description and leaving name null.
 */
package it.galvenex.sl.ui.adapters.catalouge

import it.galvenex.sl.query.CatalogueCategoriesQuery

data class CategoryItem(
    val id: String?,
    val parentCategoryId: String? = null,
    val description: String?,
    val hasSonCategories: Boolean?,
    val level: Int? = null,
    val sortingRank: Int? = null,
    val name: String? = null
) {
    companion object {
        fun toCategoryItem(listing: CatalogueCategoriesQuery.CategoryListing): CategoryItem {
            listing.let {
                return CategoryItem(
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
