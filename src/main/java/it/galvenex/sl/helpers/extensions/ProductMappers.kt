/*
 * Converts GraphQL product data into the app's Product, Picture, Version and SkuSize models from
 * three sources: the ProductElement fragment, the ProductElementService fragment and the
 * ProductsByStylecolorsV2 query row. Each source has its own picture mapper, and both fragment
 * picture types share the PictureElement Version mapper. Every list is mapped with ?.map, so a
 * missing list stays null rather than becoming empty.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.LocalizedDescription
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.model.Version
import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.query.fragment.ProductElementService

// Helper mapping functions
fun ProductElement.LocalizedDescription.toLocalizedDescription(): LocalizedDescription {
    return LocalizedDescription(
        code = code,
        name = name,
        description = description,
        colorDescription = colorDescription,
        departmentDescription = departmentDescription,
        materialDescription = materialDescription,
        subdepartmentDescription = subdepartmentDescription,
        longDescription = longDescription
    )
}

/**
 * The query picture holds its versions directly, while the two fragment pictures below read them
 * from a nested pictureElement.
 */
val ProductsByStylecolorsV2Query.Picture.toPictureFromStylecolors: Picture
    get() = Picture(PictureElement(versions = versions?.map { it.toVersionFromStylecolors }))

val ProductElement.Picture.toPicture: Picture
    get() = Picture(PictureElement(versions = pictureElement.versions?.map { it.toVersion }))

val ProductElementService.Picture.toPictureFromService: Picture
    get() = Picture(PictureElement(versions = pictureElement.versions?.map { it.toVersion }))

val ProductsByStylecolorsV2Query.ProductsByStylecolorsV2.toProductFromStylecolors: Product
    get() = Product(
        stylecolor = stylecolor,
        description = description,
        pictures = pictures?.map { it.toPictureFromStylecolors }
    )

/**
 * This is the only mapper that fills most Product fields. isInLoveWall becomes false when absent,
 * and productDetailUrl is the string form of ecomUrls.productDetail, or null if either part is
 * missing.
 */
val ProductElement.toProduct: Product
    get() = Product(
        stylecolor = stylecolor,
        catalogueCategoryId = catalogueCategoryId,
        description = description,
        model = model,
        modelDescription = modelDescription,
        color = color,
        colorDescription = colorDescription,
        skuSizes = skuSizes?.map { it.toSkuSize },
        function = function,
        isInLoveWall = isInLoveWall ?: false,
        pictures = pictures?.map { it.toPicture },
        localizedDescription = localizedDescription?.toLocalizedDescription(),
        type = type,
        purchaseURL = purchaseURL,
        productDetailUrl = ecomUrls?.productDetail?.toString()
    )

/**
 * Only pictures are mapped. isInLoveWall is set to null, unlike the false default in toProduct,
 * and every other field keeps Product's constructor default.
 */
val ProductElementService.toProductFromService: Product
    get() = Product(isInLoveWall = null, pictures = pictures?.map { it.toPictureFromService })

/**
 * SkuInfo is built by position from the nested skuInfoElement's sku, size and alternative size,
 * plus the outer isDefaultSize flag.
 */
val ProductElement.SkuSize.toSkuSize: SkuSize
    get() = SkuSize(
        skuInfo = SkuInfo(
            skuInfoElement.sku,
            skuInfoElement.size,
            skuInfoElement.alternativeSize,
            isDefaultSize
        )
    )

val ProductsByStylecolorsV2Query.Version.toVersionFromStylecolors: Version
    get() = Version(url = url, type = type)

val it.galvenex.sl.query.fragment.PictureElement.Version.toVersion: Version
    get() = Version(url = url, type = type)

/**
 * The product mapper above, for callers that pass the element as the argument.
 */
object ProductMappers {
    fun toProduct(element: ProductElement): Product = element.toProduct
}
