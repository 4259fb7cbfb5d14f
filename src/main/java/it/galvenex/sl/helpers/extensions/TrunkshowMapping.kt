/*
 * Maps trunkshow query results into app models: event menus, product descriptors for looks, the
 * looks themselves and an order recap. Each function stands alone and replaces null optional
 * fields with empty strings or false where the model gets a default. Look product prices are
 * turned into a display string by PriceFormatter, while recap prices keep their raw value and
 * currency.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.trunkshow.TrunkshowLookProductDescriptor
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.model.trunkshow.TrunkshowMenu
import it.galvenex.sl.model.trunkshow.TrunkshowRecap
import it.galvenex.sl.model.trunkshow.TrunkshowRecapProduct
import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query
import it.galvenex.sl.query.TRUNKSHOW.TrunkshowEventsQuery
import it.galvenex.sl.query.TRUNKSHOW.TrunkshowLooksQuery
import it.galvenex.sl.query.TRUNKSHOW.TrunkshowRecapQuery
import it.galvenex.sl.utils.PriceFormatter

/**
 * Name and code are passed through as they are; thumbnail, type and collectionCode default to
 * empty strings.
 */
fun TrunkshowEventsQuery.Data.toTrunkshowMenus() = trunkshowEvents.map {
    TrunkshowMenu(
        it.name,
        it.code,
        it.thumbnail ?: "",
        type = it.type ?: "",
        collectionCode = it.collectionCode ?: ""
    )
}

/**
 * Entries of the result list may be null; such an entry still yields a descriptor with empty
 * strings, false, and the formatter's output for a null price.
 */
fun ProductsByStylecolorsV2Query.Data.toLookProductDescriptors() =
    productsByStylecolorsV2.map {
        TrunkshowLookProductDescriptor(
            styleColor = it?.stylecolor ?: "",
            title = it?.description ?: "",
            price = PriceFormatter.formatByType(
                price = it?.price?.value,
                currencyCode = it?.price?.currency,
                formatType = PriceFormatter.FormatType.CURRENCY_FIRST_OR_DASH
            ),
            isInLoveWall = it?.isInLoveWall ?: false,
            imageUrl = it?.pictures?.firstOrNull()?.versions?.firstOrNull()?.url ?: "",
        )
    }

/**
 * expandInApp becomes canOpenDetails, defaulting to false, and null entries are dropped from the
 * style colors.
 */
fun TrunkshowLooksQuery.Data.toTrunkshowLooks() = trunkshowLooks.map { l ->
    TrunkshowLooks(
        id = l.id,
        name = l.name,
        pictureName = l.pictureName,
        pictureUrl = l.pictureUrl,
        eventCode = l.eventCode ?: "",
        collectionName = l.collectionName ?: "",
        isMyFavourite = l.isMyFavourite ?: false,
        pictureUrls = l.pictureUrls,
        canOpenDetails = l.expandInApp ?: false,
        styleColors = l.stylecolors.filterNotNull()
    )
}

/**
 * A null recap or order list gives an empty products list; total, currency and downloadUrl then
 * stay null, and only each order's title gets a default.
 */
fun TrunkshowRecapQuery.Data.toTrunkshowRecap() = TrunkshowRecap(
    products = trunkshowRecap?.orders?.map { order ->
        TrunkshowRecapProduct(
            title = order?.title ?: "",
            styleColor = order?.stylecolor,
            size = order?.size,
            pictureUrl = order?.pictureUrl,
            quantity = order?.quantity,
            currency = order?.price?.currency,
            price = order?.price?.value,
        )
    } ?: emptyList(),
    total = trunkshowRecap?.total?.value,
    currency = trunkshowRecap?.total?.currency,
    downloadUrl = trunkshowRecap?.downloadUrl
)
