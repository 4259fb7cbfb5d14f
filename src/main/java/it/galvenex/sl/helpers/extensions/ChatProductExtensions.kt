/*
 * Converts items from GetChatNewArrivalsQuery, and pictures from GetChatLoveWallQuery, into the
 * shared Product, Picture and Version models. Each query has its own nested Picture and Version
 * types, so each gets its own converter with a query-specific name. A new-arrival Product carries
 * only the style color, description, pictures and localized description. Every other field is
 * null.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.LocalizedDescription
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Version
import it.galvenex.sl.query.GetChatLoveWallQuery
import it.galvenex.sl.query.GetChatNewArrivalsQuery

fun GetChatNewArrivalsQuery.Content.toProduct(): Product {
    // All arguments are positional and must follow the Product constructor's order.
    return Product(
        this.stylecolor,
        null,
        this.description,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        this.pictures?.map { it.toNewArrivalPicture() },
        this.localizedDescription?.toLocalizedDescription(),
        null,
        null,
        null,
        null
    )
}

fun GetChatNewArrivalsQuery.LocalizedDescription.toLocalizedDescription(): LocalizedDescription {
    return LocalizedDescription(
        "",
        this.name,
        this.description,
        "",
        "",
        "",
        "",
        ""
    )
}

fun GetChatNewArrivalsQuery.Picture.toNewArrivalPicture(): Picture {
    return Picture(
        pictureElement = PictureElement(
            versions = this.versions?.map { it.toNewArrivalVersion() }
        )
    )
}

fun GetChatNewArrivalsQuery.Version.toNewArrivalVersion(): Version {
    return Version(
        url = this.url,
        type = this.type
    )
}

/**
 * For the love-wall query, only pictures are converted here. Other love-wall data is not mapped to
 * a Product.
 */
fun GetChatLoveWallQuery.Picture.toLoveWallPicture(): Picture {
    return Picture(
        pictureElement = PictureElement(
            versions = this.versions?.map { it.toLoveWallVersion() }
        )
    )
}

fun GetChatLoveWallQuery.Version.toLoveWallVersion(): Version {
    return Version(
        url = this.url,
        type = this.type
    )
}
