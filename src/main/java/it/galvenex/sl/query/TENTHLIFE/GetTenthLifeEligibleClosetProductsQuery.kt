/*
 * Defines one paged GraphQL query over tickets as an Apollo query class, with nested data classes
 * that mirror the selection set in OPERATION_DOCUMENT. The caller writes page, itemsPerPage and
 * options through serializeVariables, sends document() under name() and id(), and decodes the
 * reply with adapter() into Data. rootField() gives the same selections, rooted at the Query type.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetTenthLifeEligibleClosetProductsQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetTenthLifeEligibleClosetProductsQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetTenthLifeEligibleClosetProductsQuerySelections
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.Query
import it.galvenex.sl.type.TicketOptions

import java.util.Date

/**
 * Each Optional variable has three states: Absent, Present(null) and Present(value). Every
 * variable defaults to Absent.
 */
data class GetTenthLifeEligibleClosetProductsQuery(
  val page: Optional<Int?> = Optional.Absent,
  val itemsPerPage: Optional<Int?> = Optional.Absent,
  val options: Optional<TicketOptions?> = Optional.Absent,
) : it.galvenex.sl.type.Query<GetTenthLifeEligibleClosetProductsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
    GetTenthLifeEligibleClosetProductsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
    .selections(GetTenthLifeEligibleClosetProductsQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetTenthLifeEligibleClosetProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Both the tickets list and its entries are nullable, so callers must check for a null list and
   * for null elements.
   */
  data class Data(
    val tickets: List<Ticket?>?,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * purchases is non-null even though the ticket's date and id may be null.
   */
  data class Ticket(
    val ticketDate: Date?,
    val ticketId: String?,
    val purchases: List<Purchase>,
  )

  data class Purchase(
    val tenthLifeEligible: Boolean,
    val currency: String?,
    val purchaseAmount: Double?,
    val purchaseTaxedAmount: Double?,
    val productV2: ProductV2?,
  )

  /**
   * stylecolor, color and colorDescription are non-null, but productV2 itself may be null on a
   * Purchase.
   */
  data class ProductV2(
    val stylecolor: String,
    val color: String,
    val colorDescription: String,
    val description: String?,
    val isInLoveWall: Boolean?,
    val type: ProductType?,
    val pictures: List<Picture>?,
  )

  data class Picture(
    val versions: List<Version>?,
  )

  data class Version(
    val type: String?,
    val url: String?,
  )

  companion object {
    const val OPERATION_ID: String = "6da27798cb085ce2e99ce3bbb5c6fa62cdbb6108259ced6276320a642ac12a3a"

    /**
     * The ${'$'} parts produce literal dollar signs, because a bare $ would start a Kotlin string
     * template. The getter builds the string again on each access.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetTenthLifeEligibleClosetProducts(${'$'}page: Int, ${'$'}itemsPerPage: Int, ${'$'}options: TicketOptions) { tickets(page: ${'$'}page, itemsPerPage: ${'$'}itemsPerPage, options: ${'$'}options) { ticketDate ticketId purchases { tenthLifeEligible currency purchaseAmount purchaseTaxedAmount productV2 { stylecolor color colorDescription description isInLoveWall type pictures { versions { type url } } } } } }"

    const val OPERATION_NAME: String = "GetTenthLifeEligibleClosetProducts"
  }
}
