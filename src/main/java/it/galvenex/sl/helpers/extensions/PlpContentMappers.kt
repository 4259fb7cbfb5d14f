/*
 * Converts product listing page query results into the app's grid models: editorial contents
 * become GridList.Editorial items and listing products become Product entries, with absent
 * optional fields filled by defaults.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.plp.GridList
import it.galvenex.sl.model.plp.Product
import it.galvenex.sl.query.PLP.EditorialContentsQuery
import it.galvenex.sl.query.PLP.PlpProductsQuery

/**
 * A null margins flag is treated as false.
 */
fun EditorialContentsQuery.EditorialContent.toEditorial() =
    GridList.Editorial(
        id = id,
        title = title,
        asset = asset,
        orientation = orientation,
        margins = margins ?: false
    )

fun EditorialContentsQuery.Data.toEditorialContents() =
    editorialContents.map {
        it.toEditorial()
    }

/**
 * The thumbnail URL is the first picture's version typed "thumbnail", else that picture's first
 * version, else an empty string; price, currency and style color stay nullable.
 */
fun PlpProductsQuery.PlpProduct.toProduct() = Product(
    styleColor = stylecolor,
    thumbnailUrl = pictures?.firstOrNull()?.versions?.find { it.type == "thumbnail" }?.url
        ?: pictures?.firstOrNull()?.versions?.firstOrNull()?.url ?: "",
    price = price?.value,
    title = description ?: "",
    priceCurrency = price?.currency
)
