/*
 * Holds one catalogue product in mutable, mostly nullable fields, plus a chat image URL derived
 * from its pictures.
 */
package it.galvenex.sl.model

import it.galvenex.sl.type.ProductType

open class Product(
    var stylecolor: String = "",
    var catalogueCategoryId: String? = null,
    var description: String? = null,
    var model: String? = null,
    var modelDescription: String? = null,
    var color: String? = null,
    var colorDescription: String? = null,
    var skuSizes: List<SkuSize>? = null,
    var function: String? = null,
    var isInLoveWall: Boolean? = null,
    var pictures: List<Picture>? = null,
    var localizedDescription: LocalizedDescription? = null,
    var type: ProductType? = null,
    var purchaseURL: String? = null,
    var skuAvailability: List<SkuInfo>? = null,
    var skuList: List<String>? = null,
    var productDetailUrl: String? = null
) {
    /**
     * Only the first picture is read, and the first "medium" version of it wins. A missing
     * picture, element, versions list or medium version gives an empty string.
     */
    val imageForChat: String
        get() = pictures?.getOrNull(0)?.pictureElement?.versions?.find { it.type == MEDIUM }?.url
            ?: ""

    companion object {
        private const val MEDIUM = "medium"
    }
}
