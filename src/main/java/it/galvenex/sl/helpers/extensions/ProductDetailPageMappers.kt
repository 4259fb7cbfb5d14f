/*
 * Converts the product-by-stylecolor query result into the product detail page model and the enums
 * it uses. toProductDetailPageModel reads the optional product node, fills absent strings with
 * empty strings and absent lists with empty lists, and delegates pictures, sizes, CTA actions and
 * the sustainability link to the smaller mappers. Price, love-wall state and ecommerce URLs stay
 * nullable.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Version
import it.galvenex.sl.model.pdp.Action
import it.galvenex.sl.model.pdp.Cta
import it.galvenex.sl.model.pdp.Price
import it.galvenex.sl.model.pdp.ProductDescription
import it.galvenex.sl.model.pdp.ProductDetailPageModel
import it.galvenex.sl.model.pdp.Size
import it.galvenex.sl.model.pdp.SizeList
import it.galvenex.sl.model.pdp.Sustainability
import it.galvenex.sl.query.PDP.ProductByStylecolorV2Query
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType

/**
 * Any constant not listed here maps to Action.UNKNOWN, the same default used below for a missing
 * CTA.
 */
fun CTA_Action.toAction(): Action = when(this) {
    CTA_Action.TRY_ON -> Action.TRY_ON
    CTA_Action.SHOP -> Action.SHOP
    CTA_Action.PRE_ORDER -> Action.PRE_ORDER
    CTA_Action.NOTIFY_ME -> Action.NOTIFY_ME
    CTA_Action.FIND_IN_STORE -> Action.FIND_IN_STORE
    CTA_Action.CREATE_OUTFIT -> Action.CREATE_OUTFIT
    CTA_Action.CONTACT_US -> Action.CONTACT_US
    else -> Action.UNKNOWN
}

/**
 * Every type with an ecommerce part, including FPP_ECOM and ECOM_RETAIL, maps to ECOM. The when
 * has no else, so a new ProductType constant must be added here to compile.
 */
fun ProductType.toLoveWallProductSource(): LoveWallProductSource {
    return when(this) {
        ProductType.RETAIL_ONLY -> LoveWallProductSource.RETAIL
        ProductType.ECOM_ONLY -> LoveWallProductSource.ECOM
        ProductType.FPP_ECOM -> LoveWallProductSource.ECOM
        ProductType.FPP_RETAIL -> LoveWallProductSource.RETAIL
        ProductType.ECOM_RETAIL -> LoveWallProductSource.ECOM
        ProductType.UNKNOWN__ -> LoveWallProductSource.UNKNOWN__
    }
}

/**
 * A null url becomes an empty string; enabled is passed through unchanged.
 */
fun ProductByStylecolorV2Query.SustainabilityLink.toSustainability(): Sustainability {
    return Sustainability(
        isEnabled = this.enabled,
        url = this.url?.toString() ?: ""
    )
}

/**
 * Only editorial == false gives PACKSHOT; both true and null give EDITORIAL. Null versions stay
 * null.
 */
fun ProductByStylecolorV2Query.Picture.toPicture(): Picture {
    return Picture(PictureElement(
        versions = this.versions?.map { it.toVersion() },
        imageType = if(this.editorial == false) PictureElement.ImageType.PACKSHOT else PictureElement.ImageType.EDITORIAL
    ))
}

/**
 * A null productByStylecolorV2 still yields a model, with empty strings and lists and
 * Action.UNKNOWN as the CTA.
 */
fun ProductByStylecolorV2Query.Data.toProductDetailPageModel() =
    ProductDetailPageModel(
        styleColor = this.productByStylecolorV2?.stylecolor ?: "",
        isInLoveWall = this.productByStylecolorV2?.isInLoveWall,
        imagePackshots = this.productByStylecolorV2?.pictures?.map { it.toPicture() } ?: listOf(),
        name = this.productByStylecolorV2?.description ?: "",
        price = Price(
            value = this.productByStylecolorV2?.price?.value,
            currency = this.productByStylecolorV2?.price?.currency
        ),
        description = ProductDescription(
            description = this.productByStylecolorV2?.details?.longDescription ?: "",
            shortDescription = this.productByStylecolorV2?.details?.longDescription ?: "",
            compositionDetails = this.productByStylecolorV2?.details?.compositionDetails?: listOf(),
            origin = this.productByStylecolorV2?.madeIn?.countryName ?: "",
            colorDescription = this.productByStylecolorV2?.colorDescription ?: "",
        ),
        policy = "",
        store = this.productByStylecolorV2?.madeIn?.countryName ?: "",
        sizeList = SizeList(
            productTypology = "",
            sizes = this.productByStylecolorV2?.skusInventory?.toSizes() ?: listOf()
        ),
        cta = Cta(
            action = this.productByStylecolorV2?.cta?.action?.toAction() ?: Action.UNKNOWN,
        ),
        addToCartUrl = this.productByStylecolorV2?.ecomUrls?.addToCart,
        preorderUrl = this.productByStylecolorV2?.ecomUrls?.preOrder,
        sustainability = this.productByStylecolorV2?.sustainabilityLink?.toSustainability()
    )

/**
 * Gives the same sizes as the sizeList built in toProductDetailPageModel, empty when the product
 * or its inventory is null.
 */
fun ProductByStylecolorV2Query.Data.toSizeList(): List<Size> {
    return this.productByStylecolorV2?.skusInventory?.toSizes() ?: listOf()
}

/**
 * Size is built positionally, so this argument order must match its constructor; a missing CTA
 * action becomes UNKNOWN and the redirect url may be null.
 */
fun List<ProductByStylecolorV2Query.SkusInventory>.toSizes(): List<Size> {
    return this.map {
      Size(
          it.size,
          it.sku,
          it.isAvailable,
          it.isPreferredSize,
          it.localizedSize,
          Cta(
              action = it.cta?.action?.toAction() ?: Action.UNKNOWN),
          it.cta?.redirectUrl)
    }
}

/**
 * Copies type and url unchanged, keeping nulls.
 */
fun ProductByStylecolorV2Query.Version.toVersion(): Version {
    return Version(
        type = this.type,
        url = this.url
    )
}
