/*
 * Converts lookbook and looks-by-stylecolor query results into the app's Look, LookBook, Picture,
 * Version, Product and SkuSize models. A lookbook maps each of its looks through toLook, which
 * turns image entries into LookBookPicture values. A stylecolor product builds its pictures
 * through toLookPicture and toLookVersion, and its sizes through toSkuSizes. Every function is a
 * plain mapping with no shared state, so call order does not matter.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.Look
import it.galvenex.sl.model.LookBook
import it.galvenex.sl.model.LookBookPicture
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.model.Version
import it.galvenex.sl.query.LOOK.LooksByStylecolorsV2Query
import it.galvenex.sl.query.LookBookQuery

/**
 * A null imageURL list becomes empty, but null entries inside it stay null. Null stylecolors
 * become "".
 */
internal fun LookBookQuery.Look.toLook() : Look {
    return Look(
        isInLoveWall = this.isInLoveWall,
        id = this.id,
        imageURL = this.imageURL?.map {
            it?.toLookBookPicture()
        } ?: listOf(),
        component = this.component,
        styleColors = this.stylecolors.map { it ?: "" }
    )
}

/**
 * Looks keep the server order.
 */
internal fun LookBookQuery.Lookbook.toLookBook() : LookBook {
    return LookBook(
        id = this.id,
        title = this.title,
        component = this.component,
        description = this.description,
        coverVideoURL = this.coverVideoURL,
        expireAt = this.expireAt,
        coverImageURL = this.coverImageURL,
        screenRatio = this.screenRatio,
        preferredContentType = this.preferredContentType,
        looks = this.looks.map{it.toLook()}
    )
}

internal fun LookBookQuery.ImageURL.toLookBookPicture(): LookBookPicture {
    return LookBookPicture(
        id = this.id,
        url = this.url
    )
}

/**
 * A null versions list stays null here rather than becoming empty, and each version keeps its url
 * and type.
 */
internal fun LooksByStylecolorsV2Query.Picture.toLookPicture(): Picture {
    return Picture(
        pictureElement = PictureElement(
            versions = this.versions?.map { it.toLookVersion() }
        )
    )
}

internal fun LooksByStylecolorsV2Query.Version.toLookVersion() : Version {
    return Version(
        url = this.url,
        type = this.type
    )
}

/**
 * A null skusInventory becomes an empty skus list through the nullable-receiver toSkuSizes.
 */
internal fun LooksByStylecolorsV2Query.ProductsByStylecolorsV2.toProductFromStylecolors() : Product {
    // Only five fields are passed by name, so every other Product field takes its constructor
    // default.
    return Product(
        stylecolor = this.stylecolor,
        description =  this.description,
        pictures = this.pictures?.map { it.toLookPicture() },
        isInLoveWall = this.isInLoveWall,
        skuSizes = this.skusInventory.toSkuSizes(),
    )
}

/**
 * Nullable receiver: null input returns an empty list, never null, so callers need no null check.
 */
internal fun List<LooksByStylecolorsV2Query.SkusInventory>?.toSkuSizes(): List<SkuSize> {
    // The list is filled by hand so that a null receiver skips the loop and returns the empty
    // list.
    val skuSizes = mutableListOf<SkuSize>()
    this?.forEach {
        // Each inventory entry adds one SkuSize in input order, so two entries give a two-item
        // list. localizedSize becomes alternativeSize, and isPreferredSize becomes isDefaultSize.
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
