/*
 * Maps the sale-associate love wall query result into the app's LoveWall model, content by
 * content. The content type is PRODUCT when the onLoveWallProduct branch is present and CONTENT
 * otherwise. Only product entries get a ProductContent, and its product comes from
 * ProductElement.toProduct.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.Content
import it.galvenex.sl.model.LoveType
import it.galvenex.sl.model.LoveWall
import it.galvenex.sl.model.ProductContent
import it.galvenex.sl.query.GetSALoveWallQuery
import it.galvenex.sl.type.LoveWallProductSource

// Helper mapping functions
fun GetSALoveWallQuery.Content.toContent(): Content {
    return Content(
        contentId = contentId,
        type = if (onLoveWallProduct != null) LoveType.PRODUCT else LoveType.CONTENT,
        addDate = addDate,
        productContent = if (onLoveWallProduct != null) {
            // The source is always RETAIL here, and contentId and addDate repeat the outer
            // content's values.
            ProductContent(
                contentId = contentId,
                addDate = addDate,
                source = LoveWallProductSource.RETAIL,
                product = onLoveWallProduct?.product?.productElement?.toProduct
            )
        } else {
            null
        },
        imageContent = null,
        lookContent = null,
        campaignContent = null
    )
}

/**
 * This throws NullPointerException when contents is null, while an empty list yields a wall with
 * no contents.
 */
val GetSALoveWallQuery.GetSaleAssociateLoveWall.toLoveWall: LoveWall
    get() = LoveWall(contents = contents!!.map { it.toContent() })

/**
 * The mapper above, for callers that pass the wall as the argument.
 */
object LoveWallMappers {
    fun toLoveWall(wall: GetSALoveWallQuery.GetSaleAssociateLoveWall): LoveWall = wall.toLoveWall
}
