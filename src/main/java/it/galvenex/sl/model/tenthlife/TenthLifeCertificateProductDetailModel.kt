/*
 * Models the rows of a certificate product detail list as a sealed hierarchy. Each subclass hands
 * the parent a fixed LayoutType, header or content, so code can branch on type.
 */
package it.galvenex.sl.model.tenthlife

import java.util.Date

sealed class TenthLifeCertificateProductDetailModel(val type: LayoutType) {

    data class TenthLifeCertificateProductDetailHeader(
        val itemName: String,
        val productUid: String,
        val acquiredOn: String,
        val color: String
    ) : TenthLifeCertificateProductDetailModel(LayoutType.HEADER)

    /**
     * isExpanded is the only var, so a section's open state can be toggled in place; content that
     * is not set defaults to null or an empty list.
     */
    data class TenthLifeCertificateDetailExpandableSection(
        var isExpanded: Boolean = false,
        val firstText: String? = null,
        val htmlText: List<String> = emptyList(),
        val historyText: List<Pair<Int, Date>>? = null,
        val styleId: String? = null,
        val origin: String? = null,
        val contentType: ContentType
    ) : TenthLifeCertificateProductDetailModel(LayoutType.CONTENT)

    enum class LayoutType {
        HEADER,
        CONTENT
    }

    enum class ContentType {
        DETAILS,
        ENVIRONMENTAL,
        HISTORY
    }

}
