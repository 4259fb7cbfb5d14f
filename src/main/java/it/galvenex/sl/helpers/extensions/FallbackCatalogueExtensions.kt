/*
 * Turns a fallback catalogue shop URL entry into a FallbackCatalogueMenu, replacing a null catalog
 * category id, title or subtitle with "" and passing the other fields positionally.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.catalog.FallbackCatalogueMenu
import it.galvenex.sl.query.FallbackCatalogueGetMenuQuery

fun FallbackCatalogueGetMenuQuery.ShopURL.toMenuItem() =
    FallbackCatalogueMenu(
        categoryId,
        catalogCategoryId ?: "",
        title ?: "",
        subTitle ?: "",
        coverImageURL,
        url,
        collection,
        coverVideoURL,
        defaultCategory
    )
