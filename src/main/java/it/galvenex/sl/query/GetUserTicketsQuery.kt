/*
 * Defines a GraphQL query that fetches the user's tickets, each with nested purchases, product
 * details, pictures, size inventory and price, one page at a time. The optional page and
 * itemsPerPage values are written out by the variables adapter, and the reply is parsed by the
 * response adapter into the nested Data classes. The query text, operation id and compiled root
 * field all describe the same selection tree, so a change to one means the same change to the
 * others.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.adapter.GetUserTicketsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetUserTicketsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetUserTicketsQuerySelections
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Query
import java.util.Date

data class GetUserTicketsQuery(
    val page: Optional<Int?> = Optional.Absent,
    val itemsPerPage: Optional<Int?> = Optional.Absent
) : Query<GetUserTicketsQuery.Data> {
    /**
     * Parsing of the response JSON into Data is handed to the response adapter, wrapped as an
     * object adapter.
     */
    override fun adapter(): Adapter<Data> = GetUserTicketsQuery_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Passing this lets the variables adapter read the page and itemsPerPage fields, which are
     * both Optional.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
            {
        GetUserTicketsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field named "data" carries the selection tree, which mirrors the fields listed in
     * OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name =
            "data",
            type =
            Query.type).selections(selections =
            GetUserTicketsQuerySelections.__root).build()

    /**
     * Both the list and its entries may be null, so callers must check each level.
     */
    data class Data(
        val tickets: List<Ticket?>?
    ) : Query.Data

    /**
     * Purchases is the only non-null field of a ticket, so a ticket always carries a list,
     * possibly empty.
     */
    data class Ticket(
        val ticketId: String?,
        val ticketDate: Date?,
        val subTotalAmount: Double?,
        val totalTaxes: Double?,
        val currency: String?,
        val totalAmount: Double?,
        val itemsCount: Int?,
        val purchases: List<Purchase>
    )

    data class Purchase(
        val purchaseId: String?,
        val purchaseDate: Date?,
        val purchaseAmount: Double?,
        val purchaseTaxedAmount: Double?,
        val currency: String?,
        val productV2: ProductV2?
    )

    /**
     * Stylecolor, color, model and colorDescription are non-null, unlike the other product fields.
     */
    data class ProductV2(
        val type: ProductType?,
        val stylecolor: String,
        val color: String,
        val model: String,
        val isInLoveWall: Boolean?,
        val description: String?,
        val colorDescription: String,
        val pictures: List<Picture>?,
        val skusInventory: List<SkusInventory>?,
        val price: Price?
    )

    data class Picture(
        val versions: List<Version>?
    )

    data class Version(
        val url: String?,
        val type: String?
    )

    data class SkusInventory(
        val sku: String,
        val size: String,
        val isPreferredSize: Boolean,
        val localizedSize: String?,
        val cta: Cta?
    )

    data class Cta(
        val action: CTA_Action,
        val redirectUrl: String?,
        val enabled: Boolean
    )

    data class Price(
        val value: Double,
        val currency: String
    )

    companion object {
        /**
         * The id() method returns this fixed string.
         */
        const val OPERATION_ID: String =
                "f5f100ed70047ea39e09e365eac894933aa68418cbbfcddd99149af0952168e0"

        /**
         * Each ${'$'} puts a literal dollar sign into the text, so Kotlin does not read $page as
         * interpolation.
         */
        val OPERATION_DOCUMENT: String =
                    "query GetUserTickets(${'$'}page: Int, ${'$'}itemsPerPage: Int) { tickets(page: ${'$'}page, itemsPerPage: ${'$'}itemsPerPage) { ticketId ticketDate subTotalAmount totalTaxes currency totalAmount itemsCount purchases { purchaseId purchaseDate purchaseAmount purchaseTaxedAmount currency productV2 { type stylecolor color model isInLoveWall description colorDescription pictures { versions { url type } } skusInventory { sku size isPreferredSize localizedSize cta { action redirectUrl enabled } } price { value currency } } } } }"

        const val OPERATION_NAME: String = "GetUserTickets"
    }
}
