/*
 * Mapping functions that turn GraphQL query results for the chat love wall, the user love wall and
 * the available-products list into the app's Content, Product, Picture and LocalizedDescription
 * models. Each entry point builds a Content whose productContent, imageContent, lookContent and
 * campaignContent slots are filled from whichever query fragment is present, and leaves the other
 * slots null. Nested pieces such as pictures, versions, SKU sizes and image URLs are converted by
 * the smaller helpers below. Missing strings are often replaced with "" and flags are given fixed
 * defaults, so the resulting models differ in which fields are null depending on which query
 * produced them.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.CampaignContent
import it.galvenex.sl.model.Content
import it.galvenex.sl.model.LocalizedDescription
import it.galvenex.sl.model.LookElement
import it.galvenex.sl.model.LoveImageContent
import it.galvenex.sl.model.LoveType
import it.galvenex.sl.model.LoveWall
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.ProductContent
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.model.Version
import it.galvenex.sl.query.GetChatLoveWallQuery
import it.galvenex.sl.query.GetLoveWallAvailableProductsQuery
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType

/**
 * Chat entries are always typed PRODUCT, even when onLoveWallProduct is null; in that case
 * productContent is null and every other slot is null too.
 */
internal fun GetChatLoveWallQuery.Content.toChatContent() : Content {

    val type = LoveType.PRODUCT
    val product = this.onLoveWallProduct?.let {
        // Chat results carry no content id or date, so ProductContent gets "" while the outer
        // Content gets null, and source is fixed to RETAIL with isInLoveWall forced true.
        ProductContent(
            contentId = "",
            addDate = null,
            source = LoveWallProductSource.RETAIL,
            product = Product(
                stylecolor = it.product?.stylecolor ?: "",
                description = it.product?.description ?: "",
                model = null,
                color = null,
                colorDescription = null,
                skuSizes = null,
                type = null,
                isInLoveWall = true,
                pictures = it.product?.pictures?.map {
                    it.toLoveWallPicture()
                },
                localizedDescription = it.product?.localizedDescription?.toChatDescription()
            ),
        )
    }

    return Content(
        contentId = null,
        type = type,
        addDate = null,
        productContent = product,
        imageContent = null,
        lookContent = null,
        campaignContent = null
    )
}

internal fun GetUserLoveWallQuery.Content.userContentToContent() : Content {

    // The first non-null fragment in this order decides the type, so an entry with both a product
    // and an image is typed PRODUCT; with no fragment at all it becomes CONTENT.
    val type = when {
        this.onLoveWallProduct != null -> LoveType.PRODUCT
        this.onLoveWallLookElement != null -> LoveType.LOOK
        this.onLoveWallImage != null -> LoveType.IMAGE
        this.onLoveWallAdCampaignPicture != null -> LoveType.CAMPAIGN
        else -> LoveType.CONTENT
    }
    // Each sub-content is built independently of the chosen type, so every fragment that is
    // non-null produces its own object; only the type field picks one.
    val product = this.onLoveWallProduct?.let {
        ProductContent(
            contentId = this.contentId,
            addDate = this.addDate,
            source = it.source ?: LoveWallProductSource.RETAIL,
            product = it.productV2?.toProduct()
        )
    }
    val image = this.onLoveWallImage?.let {
        LoveImageContent(
            contentId = this.contentId,
            addDate = this.addDate,
            imgURL = it.imageURL?.map { it?.toImage() ?: "" }
        )
    }
    val look = this.onLoveWallLookElement?.let {
        LookElement(
            contentId = this.contentId,
            addDate = this.addDate,
            lookId = it.lookId,
            lookbookId = it.lookbookId ,
            imgURL = it.imageURL?.map { it?.toLook() ?: "" }
        )
    }
    val campaign = this.onLoveWallAdCampaignPicture?.let {
        CampaignContent(
            campaignCollectionId = it.pictureCollectionId,
            contentId = this.contentId,
            addDate = this.addDate,
            pictureId = it.pictureId,
            imgURL = it.imageURL?.map { it?.toCampaign() ?: "" }
        )
    }

    return Content(
        contentId = this.contentId,
        type = type,
        addDate = this.addDate,
        productContent = product,
        imageContent = image,
        lookContent = look,
        campaignContent = campaign
    )
}

internal fun GetUserLoveWallQuery.ProductV2.toProduct() : Product {
    // isInLoveWall defaults to false when the query omits it, unlike the chat and
    // available-products mappers, which always set true.
    return Product(
        stylecolor = this.stylecolor,
        description =  this.description,
        model = this.model,
        colorDescription = this.colorDescription,
        color = this.color,
        skuSizes = this.skusInventory?.toSkuSizes(),
        isInLoveWall = this.isInLoveWall ?: false,
        pictures = this.pictures?.map {
            it.toUserPicture()
        },
        type = this.type,
        productDetailUrl = this.ecomUrls?.productDetail?.toString()
    )
}

internal fun GetUserLoveWallQuery.Picture.toUserPicture(): Picture {
    return Picture(
        pictureElement = PictureElement(
            versions = this.versions?.map { it.toUserVersion() }
        )
    )
}

internal fun GetChatLoveWallQuery.LocalizedDescription.toChatDescription(): LocalizedDescription {
    // Chat descriptions only carry name and colorDescription; code becomes "" and every other
    // field is null.
    return LocalizedDescription(
        code = "",
        name = this.name,
        colorDescription = this.colorDescription,
        click2CollectInlinePayoff = null,
        click2CollectStoreBoxTitle = null,
        click2CollectStoreBoxDescription = null,
        click2CollectStoreBoxPayoff = null,
        description = null
    )
}

/**
 * Produces one SkuSize per inventory entry in the same order, with localizedSize stored as
 * alternativeSize and isPreferredSize as isDefaultSize; an empty list gives an empty result.
 */
internal fun List<GetUserLoveWallQuery.SkusInventory>.toSkuSizes(): List<SkuSize> {
    val skuSizes = mutableListOf<SkuSize>()
    this.map {
        skuSizes.add(
            SkuSize(
                skuInfo = SkuInfo(
                    sku = it.sku,
                    size = it.size,
                    alternativeSize = it.localizedSize,
                    isDefaultSize = it.isPreferredSize
                )
            )
        )
    }
    return skuSizes
}

private fun GetUserLoveWallQuery.Version.toUserVersion() : Version {
    return Version(
        url = this.url,
        type = this.type
    )
}

/**
 * toImage, toLook and toCampaign do the same job for the three distinct generated URL types,
 * returning "" when the url is null.
 */
internal fun GetUserLoveWallQuery.ImageURL.toImage(): String {
    return this.url ?: ""
}

internal fun GetUserLoveWallQuery.ImageURL1.toLook(): String {
    return this.url ?: ""
}

internal fun GetUserLoveWallQuery.ImageURL2.toCampaign(): String {
    return this.url ?: ""
}

internal fun LoveWallProductSource.sourceToProductType(): ProductType {
    // PRODUCT_LOOK is treated as an e-commerce product, e.g. a product added from a look maps to
    // ECOM_ONLY. The when is exhaustive over the enum, so adding a source value requires a new
    // branch here.
    return when (this) {
        LoveWallProductSource.RETAIL -> ProductType.RETAIL_ONLY
        LoveWallProductSource.ECOM -> ProductType.ECOM_ONLY
        LoveWallProductSource.PRODUCT_LOOK -> ProductType.ECOM_ONLY
        LoveWallProductSource.UNKNOWN__ -> ProductType.UNKNOWN__
    }
}

internal fun GetLoveWallAvailableProductsQuery.AvailableLoveWallProducts.availableProductsToLoveWall(): LoveWall {
    // A null contents list stays null in the LoveWall instead of becoming empty.
    return LoveWall(
        contents = this.contents?.map { it.product.toContent() }
    )
}

private fun GetLoveWallAvailableProductsQuery.Product.toContent() : Content {
    // Available products are not yet on a wall, so the Content has null id, type and date; the
    // nested ProductContent still uses "" as its id, RETAIL as source and isInLoveWall true.
    return Content(
        contentId = null,
        type = null,
        addDate = null,
        productContent = ProductContent(
            contentId = "",
            addDate = null,
            source = LoveWallProductSource.RETAIL,
            product = Product(
                stylecolor = this.stylecolor,
                description =  null,
                model = null,
                colorDescription = this.colorDescription,
                color = null,
                skuSizes = null,
                isInLoveWall = true,
                pictures = this.pictures?.map {
                    it.toPicture()
                },
                localizedDescription = this.localizedDescription?.toLocalizedDescription()
            )
        ),
        imageContent = null,
        lookContent = null,
        campaignContent = null
    )
}

private fun GetLoveWallAvailableProductsQuery.LocalizedDescription.toLocalizedDescription(): LocalizedDescription {
    // Here the click2Collect fields become "" instead of null as in toChatDescription, so
    // consumers checking for null see different results per source.
    return LocalizedDescription(
        code = "",
        name = this.name,
        description = this.description,
        colorDescription = this.colorDescription,
        click2CollectInlinePayoff = "",
        click2CollectStoreBoxTitle = "",
        click2CollectStoreBoxDescription = "",
        click2CollectStoreBoxPayoff = "",
    )
}

private fun GetLoveWallAvailableProductsQuery.Picture.toPicture(): Picture {
    return Picture(
        pictureElement = PictureElement(
            versions = this.versions?.map { it.toVersion() }
        )
    )
}

private fun GetLoveWallAvailableProductsQuery.Version.toVersion() : Version {
    return Version(
        url = this.url,
        type = this.type
    )
}
