/*
 * Describes the getProductFilters GraphQL query. It holds a PlpFiltersInput, takes its text, name
 * and id from the companion object, and writes params through the variables adapter. Replies are
 * read by the response adapter into the nested Data, GetProductFilters, Filter and Option classes.
 * The field list in OPERATION_DOCUMENT, the root-field selections and these data classes describe
 * one shape, so a change to one needs the same change in the others.
 */
package it.galvenex.sl.query.PLP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PLP.adapter.GetProductFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.PLP.adapter.GetProductFiltersQuery_VariablesAdapter
import it.galvenex.sl.query.PLP.selections.GetProductFiltersQuerySelections
import it.galvenex.sl.type.PlpFiltersInput
import it.galvenex.sl.type.Query

class GetProductFiltersQuery(
  val params: PlpFiltersInput,
) : it.galvenex.sl.type.Query<GetProductFiltersQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProductFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetProductFiltersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetProductFiltersQuerySelections.__root)
      .build()

  /**
   * getProductFilters may be null, and any entry of filters or options may be null, so readers
   * must check each level.
   */
  data class Data(
    val getProductFilters: GetProductFilters?,
  ) : it.galvenex.sl.type.Query.Data

  data class GetProductFilters(
    val productCount: Int,
    val filters: List<Filter?>,
  )

  data class Filter(
    val id: String,
    val attributeId: String?,
    val filterName: String?,
    val position: Int?,
    val options: List<Option?>,
  )

  data class Option(
    val id: String,
    val optionName: String?,
    val presentationId: String?,
    val position: Int?,
    val productCount: Int?,
  )

  companion object {
    const val OPERATION_ID: String =
        "985fab7de14683762114f827769417cff624f977e0877504e954f66aa0ea6c11"

    val OPERATION_DOCUMENT: String
      get() = "query getProductFilters(${'$'}params: PlpFiltersInput!) { getProductFilters(params: ${'$'}params) { productCount filters { id attributeId filterName position options { id optionName presentationId position productCount } } } }"

    const val OPERATION_NAME: String = "getProductFilters"
  }
}
