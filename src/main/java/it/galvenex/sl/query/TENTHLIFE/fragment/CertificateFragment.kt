/*
 * Holds one certified-product record as Apollo GraphQL fragment data: identifiers, ownership
 * flags, a dated event history and an optional product with descriptions, pictures and origin.
 */
package it.galvenex.sl.query.TENTHLIFE.fragment

import com.apollographql.apollo3.api.Fragment
import it.galvenex.sl.type.CertifiedProductEventEnum
import java.util.Date

data class CertificateFragment(
    val id: String,
    val productUid: String,
    val transactionId: String,
    val clientId: String,
    val createdAt: Date,
    val sku: String,
    val isMine: Boolean,
    val justCreated: Boolean,
    val history: List<History?>,
    val product: Product?
) : Fragment.Data {
    /**
     * Entries in history may be null, so code reading the list must skip null items.
     */
    data class History(
        val date: Date,
        val eventType: CertifiedProductEventEnum
    )
    data class Product(
        val description: String,
        val environmentalCharacteristics: String?,
        val localizedDescription: LocalizedDescription?,
        val localizedDescriptions: List<LocalizedDescription1>,
        val stylecolor: String,
        val details: Details?,
        val pictures: List<Picture>?,
        val colorDescription: String,
        val madeIn: MadeIn?
    )
    data class LocalizedDescription(
        val name: String?,
        val longDescription: String?,
        val description: String?
    )
    /**
     * Has the same three nullable fields as LocalizedDescription in a different order, but the two
     * are distinct types and cannot be used in place of each other.
     */
    data class LocalizedDescription1(
        val longDescription: String?,
        val name: String?,
        val description: String?
    )
    data class Details(
        val longDescription: String?,
        val compositionDetails: List<String>?
    )
    /**
     * A picture URL sits three levels down (pictures, versions, url), and each level may be null.
     */
    data class Picture(
        val versions: List<Version>?
    )
    data class Version(
        val url: String?
    )
    data class MadeIn(
        val countryName: String?,
        val countryCode: String?
    )
}
