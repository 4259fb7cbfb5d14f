/*
 * Defines a mutable closet product with optional sizes, pictures and price, plus an extension that
 * judges it usable only when it has a large picture and a real description.
 */
package it.galvenex.sl.model.closet

import it.galvenex.sl.helpers.extensions.hasLargeVersionUrl
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.model.pdp.Price
import it.galvenex.sl.type.ProductType

data class ProductClosetV2(var stylecolor: String,
                           var description: String,
                           var modelDescription: String,
                           var colorDescription: String,
                           var color: String,
                           var skuSizes: List<SkuSize>? = null,
                           var isInLoveWall: Boolean,
                           var productType: ProductType,
                           var pictures: List<Picture>? = null,
                           var price: Price? = null)


/**
 * Both checks must pass: hasLargeVersionUrl runs on the nullable pictures list, so its own null
 * handling decides a null case, and a description like " " counts as blank and fails.
 */
fun ProductClosetV2.isValid(): Boolean {
    return pictures.hasLargeVersionUrl() && description.isNotBlank()
}
