/*
 * Turns GraphQL query and mutation results for certificates, closet tickets, purchase form
 * options, boutiques, eligible products, recap messages and pending notifications into app model
 * objects. Each mapper is an extension on the query's Data type. Three certificate entry points
 * pass their shared fragment through toCertificate, which builds front, header, details,
 * environmental and history parts. Missing server fields become empty strings, zero, empty lists
 * or fixed enum defaults. The CertificateMappers object only forwards to the extensions and holds
 * no state.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.R
import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.model.Purchase
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.Version
import it.galvenex.sl.model.closet.ProductClosetV2
import it.galvenex.sl.model.tenthlife.Certificate
import it.galvenex.sl.model.tenthlife.CertificateBackData
import it.galvenex.sl.model.tenthlife.CertificateFrontData
import it.galvenex.sl.model.tenthlife.CertificateState
import it.galvenex.sl.model.tenthlife.MessageSentCategory
import it.galvenex.sl.model.tenthlife.MessageSentEmail
import it.galvenex.sl.model.tenthlife.MessageSentPhone
import it.galvenex.sl.model.tenthlife.MessageSentProofOfPurchase
import it.galvenex.sl.model.tenthlife.MessageSentPurchaseChannel
import it.galvenex.sl.model.tenthlife.PurchaseChannel
import it.galvenex.sl.model.tenthlife.TenthLifeBoutique
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel.ContentType
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel.TenthLifeCertificateDetailExpandableSection
import it.galvenex.sl.model.tenthlife.TenthLifeCertificateProductDetailModel.TenthLifeCertificateProductDetailHeader
import it.galvenex.sl.model.tenthlife.TenthLifeDeleteNotification
import it.galvenex.sl.model.tenthlife.TenthLifeEligibleProduct
import it.galvenex.sl.model.tenthlife.TenthLifeMessageSent
import it.galvenex.sl.model.tenthlife.TenthLifeProductCategory
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel
import it.galvenex.sl.model.tenthlife.TenthLifeUser
import it.galvenex.sl.query.TENTHLIFE.GetBoutiquesOrderedByUserLocationQuery
import it.galvenex.sl.query.TENTHLIFE.GetEligibleProductsQuery
import it.galvenex.sl.query.TENTHLIFE.GetManualCertificationRequestRecapQuery
import it.galvenex.sl.query.TENTHLIFE.GetMyCertificatesQuery
import it.galvenex.sl.query.TENTHLIFE.GetOrCreateCertificateByNfcMutation
import it.galvenex.sl.query.TENTHLIFE.GetPendingNotificationsQuery
import it.galvenex.sl.query.TENTHLIFE.GetProductCertificateQuery
import it.galvenex.sl.query.TENTHLIFE.GetPurchaseChannelsQuery
import it.galvenex.sl.query.TENTHLIFE.GetTenthLifeEligibleClosetProductsQuery
import it.galvenex.sl.query.TENTHLIFE.TenthLifeGetCategoryQuery
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment
import it.galvenex.sl.type.CertifiedProductEventEnum
import it.galvenex.sl.type.ProductType
import java.text.SimpleDateFormat

/**
 * Accepts a null receiver and still returns a full Certificate: READ_ONLY state, empty ids and
 * URL, and no name.
 */
fun CertificateFragment?.toCertificate(
): Certificate {
    // The order of the branches matters: a certificate of the user's that was just created must be
    // matched as JUST_CREATED before the broader ALREADY_REGISTERED case. If isMine is false or
    // null, the state is READ_ONLY.
    val state = when {
        this?.isMine == true && this.justCreated -> CertificateState.JUST_CREATED
        this?.isMine == true -> CertificateState.ALREADY_REGISTERED
        else -> CertificateState.READ_ONLY
    }

    val frontModel = CertificateFrontData(
        name = this?.product?.let {
            // Uses the first localized name when there is one and otherwise falls back to the
            // product's plain description. The same rule is repeated for itemName in the header.
            it.localizedDescriptions?.firstOrNull()?.name ?: it.description
        },
        certificateId = this?.id ?: "",
        productUid = this?.productUid ?: "",
        imageUrl = this?.product?.pictures?.firstOrNull()?.versions?.firstOrNull()?.url ?: ""
    )
    // The date uses a two-digit year in the device's default locale, so a creation time on the
    // fifth of March 2024 prints as 05/03/24.
    val backDataEventDateFormatter = SimpleDateFormat("dd/MM/yy", java.util.Locale.getDefault())
    // A null createdAt is formatted as 0L, so the header shows the epoch start in the device's
    // time zone rather than an empty string.
    val headerModel = TenthLifeCertificateProductDetailHeader(
        itemName = this?.product?.let {
            it.localizedDescriptions?.firstOrNull()?.name ?: it.description
        } ?: "",
        productUid = this?.productUid ?: "",
        acquiredOn = backDataEventDateFormatter.format(this?.createdAt ?: 0L),
        color = this?.product?.colorDescription ?: ""
    )
    val detailsSection = TenthLifeCertificateDetailExpandableSection(
        firstText = this?.product?.localizedDescriptions?.firstOrNull()?.longDescription ?: this?.product?.details?.longDescription,
        contentType = ContentType.DETAILS,
        htmlText = emptyList(),
        styleId = this?.product?.stylecolor,
        origin = this?.product?.madeIn?.countryName
    )

    // Wraps the single environmental text into a one-element list because the section takes a list
    // of HTML texts. If the text is missing, the value stays null.
    val environmentalCharacteristicsList = this?.product?.environmentalCharacteristics?.let {
        listOf(it)
    }

    // With no environmental text, the whole environmental section is null rather than an empty
    // section.
    val environmentalSection = environmentalCharacteristicsList?.let {
        TenthLifeCertificateDetailExpandableSection(
            contentType = ContentType.ENVIRONMENTAL,
            htmlText = environmentalCharacteristicsList
        )
    }

    // A null history gives a null section, while an empty history gives a section with an empty
    // list. Null events are dropped, and the rest are ordered newest first by date.
    val historySection = this?.history?.let { history ->
        val list = history
            .filterNotNull()
            .sortedByDescending { it.date }
            .map {
                // Each event becomes a pair of a string resource id and the unchanged event date.
                it.eventType.getHistoryEventStringRes() to it.date
            }
        TenthLifeCertificateDetailExpandableSection(
            contentType = ContentType.HISTORY,
            historyText = list
        )
    }

    val backModel = CertificateBackData(
        header = headerModel,
        details = detailsSection,
        environmental = environmentalSection,
        history = historySection
    )

    return Certificate(
        state = state,
        frontData = frontModel,
        backData = backModel
    )
}

/**
 * The when is exhaustive over the enum, so adding a new event value will not compile until it is
 * handled here.
 */
fun CertifiedProductEventEnum.getHistoryEventStringRes(): Int =
    when (this) {
        // The UNKNOWN__ value, used for unrecognized server values, shows the same text as a
        // purchase.
        CertifiedProductEventEnum.PRODUCT_PURCHASED,
        CertifiedProductEventEnum.UNKNOWN__ -> R.string.tenthLife_digitalid_wallet_certificate_history_product_purchased_android
        CertifiedProductEventEnum.PRODUCT_CERTIFIED -> R.string.tenthLife_digitalid_wallet_certificate_history_product_certified_android
    }

/**
 * A null tickets list maps to an empty list, and a null ticket entry still gives a Ticket whose id
 * and date are null. Unnamed null arguments fill the constructor's positional slots and depend on
 * the parameter order.
 */
fun GetTenthLifeEligibleClosetProductsQuery.Data.toClosetTickets(): List<Ticket> =
    tickets?.map {
        // A null purchases list becomes an empty list for that ticket.
        Ticket(
            ticketId = it?.ticketId,
            ticketDate = it?.ticketDate,
            null,
            null,
            null,
            null,
            null,
            purchases = it?.purchases?.map { purchase ->
                Purchase(
                    null,
                    null,
                    purchaseAmount = purchase.purchaseAmount,
                    purchaseTaxedAmount = purchase.purchaseTaxedAmount,
                    currency = purchase.currency,
                    null,
                    product = ProductClosetV2(
                        stylecolor = purchase.productV2?.stylecolor ?: "",
                        description = purchase.productV2?.description ?: "",
                        "",
                        colorDescription = purchase.productV2?.colorDescription
                            ?: "",
                        color = purchase.productV2?.color
                            ?: "",
                        null,
                        isInLoveWall = purchase.productV2?.isInLoveWall
                            ?: false,
                        productType = purchase.productV2?.type
                            ?: ProductType.RETAIL_ONLY,
                        pictures = purchase.productV2?.pictures?.map { picture ->
                            Picture(
                                pictureElement = PictureElement(
                                    versions = picture.versions?.map { version ->
                                        Version(
                                            url = version.url,
                                            type = version.type
                                        )
                                    }
                                )
                            )
                        },
                        null,
                    ),
                    isTenthLifeEligible = purchase.tenthLifeEligible,
                )
            } ?: emptyList()
        )
    } ?: emptyList()

/**
 * If the fragment is missing, the result is null instead of a read-only certificate, because the
 * safe call skips toCertificate.
 */
fun GetProductCertificateQuery.Data.toProductCertificate(): Certificate? =
    getProductCertificate?.certificateFragment?.toCertificate()

/**
 * Returns null only when the mutation result is absent. Otherwise the fragment is mapped directly.
 */
fun GetOrCreateCertificateByNfcMutation.Data.toNfcCertificate(): Certificate? =
    getOrCreateCertificateByNfc?.let { it.certificateFragment.toCertificate() }

/**
 * A null Data or a null certificate list gives an empty list. Null entries are dropped, and the
 * rest keep the server's order.
 */
fun GetMyCertificatesQuery.Data?.toCertificates(): List<Certificate> =
    this?.getMyCertificates?.filterNotNull()?.map { it.certificateFragment.toCertificate() }.orEmpty()

/**
 * Null category entries are kept as categories whose name and label are both null.
 */
fun TenthLifeGetCategoryQuery.Data.toProductCategories(): List<TenthLifeProductCategory> =
    this.getAddCertificateFormOptions.category.map {
        TenthLifeProductCategory(
            name = it?.name,
            label = it?.label
        )
    }

/**
 * Keeps one channel for each server entry, in the same order and with duplicates kept.
 */
fun GetPurchaseChannelsQuery.Data.toPurchaseChannels(): List<TenthLifePurchaseChannel> =
    this.getAddCertificateFormOptions.purchaseChannel.map {
        // Names are matched exactly and case-sensitively, so "Boutique" falls to the else branch.
        // Any unknown or null name, or a null entry, becomes OTHER, and a null entry gets an empty
        // label.
        when (it?.name) {
            "boutique" -> TenthLifePurchaseChannel(
                label = it.label,
                type = PurchaseChannel.BOUTIQUE,
            )
            "ysl" -> TenthLifePurchaseChannel(
                label = it.label,
                type = PurchaseChannel.YSL,
            )
            "other" -> TenthLifePurchaseChannel(
                label = it.label,
                type = PurchaseChannel.OTHER,
            )
            "slapp" -> TenthLifePurchaseChannel(
                label = it.label,
                type = PurchaseChannel.SLAPP
            )
            "transfer" -> TenthLifePurchaseChannel(
                label = it.label,
                type = PurchaseChannel.TRANSFER
            )
            else -> TenthLifePurchaseChannel(
                label = it?.label ?: "",
                type = PurchaseChannel.OTHER
            )
        }
    }

/**
 * A null stores list gives an empty list, and the response order is kept.
 */
fun GetBoutiquesOrderedByUserLocationQuery.Data.toBoutiques(): List<TenthLifeBoutique> =
    stores?.map {
        TenthLifeBoutique(
            name = it.name,
            street = it.street,
            zip = it.zip,
            city = it.city,
            distanceFromUser = it.distanceFromUser ?: 0.0
        )
    } ?: emptyList()

/**
 * Drops both null entries and entries with no description, so the result can be shorter than the
 * server list.
 */
fun GetEligibleProductsQuery.Data.toEligibleProducts(): List<TenthLifeEligibleProduct> =
    this.getEligibleProducts.mapNotNull {
        it?.description?.let {
            // Inside this lambda, it is still the product entry and d is its non-null description.
            d -> TenthLifeEligibleProduct(
                styleColor = it.stylecolor,
                description = d
            )
        }
    }

/**
 * Every field is read from the same recap object. The user, phone, email, category and purchase
 * channel are each converted by the from function of their model type.
 */
fun GetManualCertificationRequestRecapQuery.Data.toMessageSent(): TenthLifeMessageSent =
    TenthLifeMessageSent(
        id = this.getManualCertificationRequestRecap.id,
        customerId = this.getManualCertificationRequestRecap.customerId,
        user = TenthLifeUser.from(this.getManualCertificationRequestRecap.user),
        phone = MessageSentPhone.from(this.getManualCertificationRequestRecap.phone),
        email = MessageSentEmail.from(this.getManualCertificationRequestRecap.email),
        dateOfCreation = this.getManualCertificationRequestRecap.dateOfCreation,
        category = MessageSentCategory.from(this.getManualCertificationRequestRecap.category),
        purchaseChannel = MessageSentPurchaseChannel.from(this.getManualCertificationRequestRecap.purchaseChannel),
        dateOfPurchase = this.getManualCertificationRequestRecap.dateOfPurchase,
        productInCloset = this.getManualCertificationRequestRecap.productInCloset,
        productName = this.getManualCertificationRequestRecap.productName,
        boutiqueName = this.getManualCertificationRequestRecap.boutiqueName,
        proofOfPurchaseList = this.getManualCertificationRequestRecap.proofOfPurchases?.mapNotNull {
            // A null proofOfPurchases list stays null rather than becoming empty, and only null
            // entries inside it are dropped.
            it?.let { MessageSentProofOfPurchase.from(it) }
        },
    )

/**
 * Keeps only notifications marked as deletions and copies five of their fields into
 * TenthLifeDeleteNotification, in the original order.
 */
fun GetPendingNotificationsQuery.Data.toDeleteNotifications(): List<TenthLifeDeleteNotification> =
    getPendingNotifications
        .filter {
            // A notification is kept when at least one custom data entry has both the type key and
            // the deletion value, ignoring case in each. If the key and the value only appear in
            // two different entries, the notification is not kept.
            it.customData.any { customData ->
                customData.key.equals(TenthLifeDeleteNotification.TYPE, true) &&
                        customData.value.equals(TenthLifeDeleteNotification.NOTIFICATION_TYPE, true)
            }
        }.map {
            TenthLifeDeleteNotification(
                id = it.id,
                subtype = it.subtype,
                date = it.date,
                isNew = it.isNew,
                linked = it.linked
            )
        }

/**
 * The mappers above, for callers that pass the query data as the first argument.
 */
object CertificateMappers {
    fun toBoutiques(data: GetBoutiquesOrderedByUserLocationQuery.Data) = data.toBoutiques()
    /**
     * Can return null, as the extension it wraps can.
     */
    fun toProductCertificate(data: GetProductCertificateQuery.Data) = data.toProductCertificate()
    /**
     * Accepts null data and then returns an empty list.
     */
    fun toCertificates(data: GetMyCertificatesQuery.Data?) = data.toCertificates()
    fun toEligibleProducts(data: GetEligibleProductsQuery.Data) = data.toEligibleProducts()
    fun toDeleteNotifications(data: GetPendingNotificationsQuery.Data) = data.toDeleteNotifications()
    fun toProductCategories(data: TenthLifeGetCategoryQuery.Data) = data.toProductCategories()
    fun toClosetTickets(data: GetTenthLifeEligibleClosetProductsQuery.Data) = data.toClosetTickets()
    fun toMessageSent(data: GetManualCertificationRequestRecapQuery.Data) = data.toMessageSent()
    fun toPurchaseChannels(data: GetPurchaseChannelsQuery.Data) = data.toPurchaseChannels()
    /**
     * Returns null when the mutation gives no certificate.
     */
    fun toNfcCertificate(data: GetOrCreateCertificateByNfcMutation.Data) = data.toNfcCertificate()
}
