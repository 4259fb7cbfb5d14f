/*
 * Converts products from several sources (love-wall entries, purchase tickets, a customer look,
 * catalogue products and a product detail page) into one list model used when building a look.
 * Each nested mapper's from function fills a new mutable list with one model per usable source
 * item, in source order. Every model gets a freshly generated random UUID as its id. Equality and
 * hashing are written by hand so that models compare by stylecolor, url, description and a mutable
 * selection flag.
 */
package it.galvenex.sl.model.createlook

import it.galvenex.sl.helpers.extensions.findVersionUrlByType
import it.galvenex.sl.helpers.extensions.getFragmentVersionUrlWithFallback
import it.galvenex.sl.helpers.extensions.getVersionUrlWithFallback
import it.galvenex.sl.model.Product
import it.galvenex.sl.model.Ticket
import it.galvenex.sl.model.pdp.ProductDetailPageModel
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.query.GetUserLoveWallQuery
import java.util.UUID

data class CreateLookProductCustomModel(
    val id: String,
    val stylecolor: String,
    var url: String?,
    var description: String
) {
    /**
     * Declared in the body rather than the constructor, so the data-class copy, toString and
     * component functions ignore it, and a copy starts unselected. Only the hand-written equals
     * and hashCode read it.
     */
    var isSelected = false

    // Equality ignores id and includes the selection state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateLookProductCustomModel) return false
        return stylecolor == other.stylecolor &&
            url == other.url &&
            description == other.description &&
            isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, using the 31 multiplier and 0 for a
        // null url, so equal models get equal hash codes. Changing url or isSelected changes the
        // result.
        var result = stylecolor.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    object LoveWallMapper {
        fun from(lovewallProducts: List<GetUserLoveWallQuery.Content>): List<CreateLookProductCustomModel> {
            val createLookProducts: MutableList<CreateLookProductCustomModel> = mutableListOf()

            lovewallProducts.forEach {
                // Entries that are not love-wall products, or that have no productV2, are skipped,
                // so the result can be shorter than the input.
                val product = it.onLoveWallProduct?.productV2 ?: return@forEach

                // Only the first picture is consulted. The url stays null when there is no picture
                // or no Medium version, and the item is still added.
                val url = product.pictures?.firstOrNull()?.versions.findVersionUrlByType("Medium")
                val lookProduct = CreateLookProductCustomModel(
                    id = UUID.randomUUID().toString(),
                    stylecolor = product.stylecolor,
                    url = url,
                    description = product.description ?: ""
                )

                createLookProducts.add(lookProduct)
            }
            return createLookProducts
        }
    }

    object TicketMapper {
        fun from(userTickets: List<Ticket>): List<CreateLookProductCustomModel> {
            val createLookProducts: MutableList<CreateLookProductCustomModel> = mutableListOf()

            // Flattens tickets into their purchases. For example, two tickets with three purchases
            // each give up to six models, ordered by ticket and then by purchase.
            userTickets.forEach { ticket ->
                ticket.purchases.forEach purchaseTicketForeach@{ purchase ->
                    val product = purchase.product ?: return@purchaseTicketForeach

                    // Unlike the love-wall mapper, a purchase whose first picture yields no url is
                    // dropped rather than kept with a null url.
                    val url = product.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback("Medium") ?: return@purchaseTicketForeach
                    val lookProduct = CreateLookProductCustomModel(
                        id = UUID.randomUUID().toString(),
                        stylecolor = product.stylecolor,
                        url = url,
                        description = product.description
                    )

                    createLookProducts.add(lookProduct)
                }
            }
            return createLookProducts
        }
    }

    object CustomerLookMapper {
        fun from(customerLook: GetCustomerLookQuery.GetCustomerLook): List<CreateLookProductCustomModel> {
            val createLookProducts: MutableList<CreateLookProductCustomModel> = mutableListOf()

            // Every product in the look produces a model. The description is the localized text up
            // to its first semicolon, so "Linen shirt;Blue" gives "Linen shirt". Because split
            // always returns at least one element, product.description is used only when the
            // localized description or its text is null.
            customerLook.products.forEach { product ->
                val lookProduct = CreateLookProductCustomModel(
                    id = UUID.randomUUID().toString(),
                    stylecolor = product.stylecolor,
                    url = product.pictures?.firstOrNull()?.pictureElement?.getFragmentVersionUrlWithFallback("Medium"),
                    description = product.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull() ?: product.description
                )

                createLookProducts.add(lookProduct)
            }
            return createLookProducts
        }
    }

    object ProductElementMapper {
        /**
         * Wraps a single product in a one-element list, using the same picture and description
         * rules as ProductsElementMapper. The description falls back to an empty string when both
         * sources are null.
         */
        fun from(products: Product): List<CreateLookProductCustomModel> {
            val createLookProducts: MutableList<CreateLookProductCustomModel> = mutableListOf()

            val lookProduct = CreateLookProductCustomModel(
                id = UUID.randomUUID().toString(),
                stylecolor = products.stylecolor,
                url = products.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback(
                    "Medium"
                ),
                description = products.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull()
                    ?: products.description ?: ""
            )

            createLookProducts.add(lookProduct)

            return createLookProducts
        }
    }

    object ProductsElementMapper {
        /**
         * Maps each product to exactly one model in input order, so an empty input gives an empty
         * list.
         */
        fun from(products: List<Product>): List<CreateLookProductCustomModel> {
            val createLookProducts: MutableList<CreateLookProductCustomModel> = mutableListOf()

            products.forEach {
                val lookProduct = CreateLookProductCustomModel(
                    id = UUID.randomUUID().toString(),
                    stylecolor = it.stylecolor,
                    url = it.pictures?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback(
                        "Medium"
                    ),
                    description = it.localizedDescription?.description?.split(";")?.toTypedArray()?.firstOrNull()
                        ?: it.description ?: ""
                )

                createLookProducts.add(lookProduct)
            }

            return createLookProducts
        }
    }


    object ProductDetailElementMapper {
        /**
         * Takes the url from the first image packshot. The description is the text before the
         * first semicolon, or the whole text when it contains no semicolon.
         */
        fun from(product: ProductDetailPageModel): List<CreateLookProductCustomModel> {
            val createLookProducts: MutableList<CreateLookProductCustomModel> = mutableListOf()

            val lookProduct = CreateLookProductCustomModel(
                id = UUID.randomUUID().toString(),
                stylecolor = product.styleColor,
                url = product.imagePackshots?.firstOrNull()?.pictureElement?.getVersionUrlWithFallback(
                    "Medium"
                ),
                description = product.description.description.split(";").toTypedArray().firstOrNull()
                    ?: product.description.description
            )

            createLookProducts.add(lookProduct)

            return createLookProducts
        }
    }
}
