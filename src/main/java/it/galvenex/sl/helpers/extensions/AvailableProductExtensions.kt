/*
 * Converts the nested result types of GetAvailableProductsQuery into the app's Product model and
 * its parts: localized description, pictures with their versions, and SKU information. toProduct
 * is the entry point and calls the other converters for each nested list or object. Fields the
 * query does not supply are filled with empty strings or nulls. Products built here therefore have
 * blank values in those fields rather than real data.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.LocalizedDescription
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.model.Version
import it.galvenex.sl.query.GetAvailableProductsQuery

fun GetAvailableProductsQuery.Product.toProduct(): Product {
    // Product is built from positional arguments, so their order must match the Product
    // constructor. Only skuAvailability and skuList are named.
    return Product(
        this.stylecolor,
        "",
        this.localizedDescription?.description,
        null,
        null,
        null,
        this.colorDescription,
        this.skuSizes.filterNotNull().map { it.toSkuSize() },
        null,
        this.isInLoveWall,
        this.pictures?.map { it.toPicture() },
        this.localizedDescription?.toLocalizedDescription(),
        skuAvailability = this.skusAvailabilities?.filterNotNull()?.map { it.toSkuInfo() },
        skuList = this.sizeList
    )
}

fun GetAvailableProductsQuery.LocalizedDescription.toLocalizedDescription(): LocalizedDescription {
    return LocalizedDescription(
        "",
        this.name,
        this.description,
        this.colorDescription,
        "",
        "",
        "",
        ""
    )
}

fun GetAvailableProductsQuery.Picture.toPicture(): Picture {
    return Picture(
        pictureElement = PictureElement(
            versions = this.versions?.map { it.toVersion() }
        )
    )
}

fun GetAvailableProductsQuery.Version.toVersion(): Version {
    return Version(
        url = this.url,
        type = this.type
    )
}

private fun GetAvailableProductsQuery.SkuSize.toSkuSize(): SkuSize {
    return SkuSize(
        skuInfo = SkuInfo(
            sku = this.sku,
            size = this.size,
            alternativeSize = this.alternativeSize,
            isDefaultSize = this.isDefaultSize
        )
    )
}

private fun GetAvailableProductsQuery.SkusAvailability.toSkuInfo(): SkuInfo {
    return SkuInfo(
        sku = this.skuInfo.sku,
        size = this.skuInfo.size,
        alternativeSize = this.skuInfo.alternativeSize,
        isDefaultSize = this.skuInfo.isDefaultSize
    )
}
