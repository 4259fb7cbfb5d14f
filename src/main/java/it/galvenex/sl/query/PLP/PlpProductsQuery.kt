/*
 * Describes the plpProducts GraphQL query. It serializes its PlpProductInput as the params
 * variable and maps the reply through the response adapter into a list of PlpProduct entries. Each
 * entry carries a price and pictures, and each picture carries its versions. The query text, name
 * and id come from the companion object; the text's field list, the root-field selections and
 * these data classes must stay in step.
 */
package it.galvenex.sl.query.PLP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PLP.adapter.PlpProductsQuery_ResponseAdapter
import it.galvenex.sl.query.PLP.adapter.PlpProductsQuery_VariablesAdapter
import it.galvenex.sl.query.PLP.selections.PlpProductsQuerySelections
import it.galvenex.sl.type.PlpProductInput
import it.galvenex.sl.type.Query

class PlpProductsQuery(
  val params: PlpProductInput,
) : it.galvenex.sl.type.Query<PlpProductsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PlpProductsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PlpProductsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(PlpProductsQuerySelections.__root)
      .build()

  /**
   * The list itself is never null, but any entry in it can be.
   */
  data class Data(
    val plpProducts: List<PlpProduct?>,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * stylecolor is the only non-null field here. A Price that is present always has both currency
   * and value.
   */
  data class PlpProduct(
    val stylecolor: String,
    val description: String?,
    val price: Price?,
    val pictures: List<Picture>?,
  )

  data class Price(
    val currency: String,
    val value: Double,
  )

  /**
   * Every field of a picture is nullable, including the versions list.
   */
  data class Picture(
    val id: String?,
    val position: Int?,
    val versions: List<Version>?,
    val editorial: Boolean?,
  )

  data class Version(
    val type: String?,
    val url: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "facb835f8001d23acb9404482bb78a95dc85ec59c7a1f036c13167ee5d68be49"

    val OPERATION_DOCUMENT: String
      get() = "query plpProducts(${'$'}params: PlpProductInput!) { plpProducts(params: ${'$'}params) { stylecolor description price { currency value } pictures { id position versions { type url } editorial } } }"

    const val OPERATION_NAME: String = "plpProducts"
  }
}
