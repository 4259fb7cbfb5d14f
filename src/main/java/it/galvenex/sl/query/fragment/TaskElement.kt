/*
 * Holds the typed result of a task GraphQL fragment for Apollo, with nested classes for the sa,
 * store and products to try on.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment
import it.galvenex.sl.type.TaskStatus
import java.util.Date

/**
 * id and productsToTryOn are the only non-nullable properties, though the list may still be empty;
 * every other field can be null.
 */
data class TaskElement(
    val id: String,
    val status: TaskStatus?,
    val subject: String?,
    val dueDate: Date?,
    val hasNotificationUnread: Boolean?,
    val sa: Sa?,
    val store: Store?,
    val productsToTryOn: List<ProductsToTryOn>,
    val appointmentDate: Date?,
    val message: String?,
    val confirmed: Boolean?,
    val past: Boolean?
) : Fragment.Data {
    data class Sa(
        val saCode: String?,
        val firstname: String?,
        val lastname: String?,
        val email: String?,
        val picture: String?,
        val phoneNumber: String?,
        val storeCode: String?
    )

    /**
     * Pairs the object's __typename with its StoreElement data.
     */
    data class Store(
        val __typename: String,
        val storeElement: StoreElement
    )

    /**
     * skuInfo may be null, while product is always present.
     */
    data class ProductsToTryOn(
        val skuInfo: SkuInfo?,
        val product: Product
    )

    data class SkuInfo(
        val sku: String,
        val size: String
    )

    /**
     * Like Store, carries __typename alongside the ProductElement data.
     */
    data class Product(
        val __typename: String,
        val productElement: ProductElement
    )
}
