/*
 * Maps nested GetUserTicketsQuery results into app models. A Ticket holds Purchases, each Purchase
 * holds a ProductClosetV2 built from ProductV2 with its SkuSizes and Pictures, and each Picture
 * wraps its Versions. A ProductClosetV2 can in turn become a Product. Most constructors here take
 * positional arguments, so their order must match the target constructors, and fields the query
 * lacks are passed as null.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.SkuInfo
import it.galvenex.sl.model.SkuSize
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.Version
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.model.pdp.Price
import it.galvenex.sl.query.GetUserTicketsQuery
import it.galvenex.sl.type.ProductType

fun GetUserTicketsQuery.Version.toVersion() = Version(url, type)

/**
 * A null versions list gives PictureElement(null), not an empty list.
 */
fun GetUserTicketsQuery.Picture.toPicture() = Picture(PictureElement(versions?.map { it.toVersion() }))

/**
 * The nulls fill Product fields that ProductClosetV2 has no value for, in positional order.
 */
fun ProductClosetV2.toProduct() =
    Product(
        stylecolor,
        null,
        description,
        null,
        modelDescription,
        color,
        colorDescription,
        skuSizes,
        null,
        isInLoveWall,
        pictures,
        null,
        productType,
        null
    )

/**
 * A missing description, isInLoveWall or type falls back to "", false or RETAIL_ONLY. Price is
 * always built, giving Price(null, null) when price is absent. color is named but must stay fifth,
 * because positional arguments follow it.
 */
fun GetUserTicketsQuery.ProductV2.toProductClosetV2() =
    ProductClosetV2(
        stylecolor,
        description ?: "",
        model,
        colorDescription,
        color = color,
        skusInventory?.map { it.toSkuSize() },
        isInLoveWall ?: false,
        type ?: ProductType.RETAIL_ONLY,
        pictures?.map { it.toPicture() },
        Price(price?.value, price?.currency)
    )


/**
 * Each inventory entry becomes one SkuSize whose SkuInfo carries the sku, size, localized size and
 * preferred flag.
 */
fun GetUserTicketsQuery.SkusInventory.toSkuSize() = SkuSize(skuInfo = SkuInfo(sku, size, localizedSize, isPreferredSize))

/**
 * product is null when productV2 is absent. Named arguments stay in their own positions because
 * positional ones follow them.
 */
fun GetUserTicketsQuery.Purchase.toPurchase() = Purchase(
    purchaseId,
    null,
    purchaseAmount = purchaseAmount,
    purchaseTaxedAmount,
    currency,
    null,
    product = productV2?.toProductClosetV2(),
    null
)


/**
 * Purchases are converted in their original order.
 */
fun GetUserTicketsQuery.Ticket.toTicket() =
    Ticket(
        ticketId = ticketId,
        ticketDate = ticketDate,
        subTotalAmount = subTotalAmount,
        totalTaxes = totalTaxes,
        currency = currency,
        totalAmount = totalAmount,
        null,
        purchases = purchases.map { it.toPurchase() }
    )
