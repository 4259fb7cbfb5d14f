/*
 * Describes a GraphQL query that fetches the trunkshow recap for one event code, and the typed
 * result it parses into. serializeVariables sends eventCode through the variables adapter, and
 * adapter() with rootField() parse the response into Data, whose nested classes mirror the
 * document's selection set.
 */
package it.galvenex.sl.query.TRUNKSHOW

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.adapter.TrunkshowRecapQuery_ResponseAdapter
import it.galvenex.sl.query.TRUNKSHOW.adapter.TrunkshowRecapQuery_VariablesAdapter
import it.galvenex.sl.query.TRUNKSHOW.selections.TrunkshowRecapQuerySelections

data class TrunkshowRecapQuery(
  val eventCode: String
) : Query<TrunkshowRecapQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes eventCode as $eventCode, which the document declares as String!, matching the
    // non-null property.
    TrunkshowRecapQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TrunkshowRecapQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
          .selections(TrunkshowRecapQuerySelections.__root)
          .build()

  data class Data(
    val trunkshowRecap: TrunkshowRecap?
  ) : Query.Data

  /**
   * All fields are nullable, so a missing part parses as null, and orders may also contain null
   * entries.
   */
  data class TrunkshowRecap(
    val orders: List<Order?>?,
    val downloadUrl: String?,
    val total: Total?
  )

  data class Order(
    val title: String?,
    val stylecolor: String?,
    val size: String?,
    val pictureUrl: String?,
    val quantity: Int?,
    val price: Price?
  )

  /**
   * Unlike the wrapping price field, currency and value are non-null.
   */
  data class Price(
    val currency: String,
    val value: Double
  )

  data class Total(
    val currency: String,
    val value: Double
  )

  companion object {
    const val OPERATION_ID: String =
        "8e7018318aea74858af371d88dd9c780f05bde32875c051a7ce64eaa3e178256"

    const val OPERATION_NAME: String = "trunkshowRecap"

    /**
     * Built on each access, and its field names must match the data classes above.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query trunkshowRecap(${'$'}eventCode: String!) { trunkshowRecap(eventCode: ${'$'}eventCode) { orders { title stylecolor size pictureUrl quantity price { currency value } } downloadUrl total { currency value } } }"
  }
}
