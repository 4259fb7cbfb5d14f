/*
 * Defines a GraphQL query that asks the server for the color values it offers as product filters,
 * optionally narrowed to a list of genders. The variables adapter serializes genders. The response
 * adapter turns the JSON into Data, whose ProductFilterValues holds the color strings. The root
 * field links the Query type with the generated selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LoveWallColorsFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.LoveWallColorsFiltersQuery_VariablesAdapter
import it.galvenex.sl.query.selections.LoveWallColorsFiltersQuerySelections
import it.galvenex.sl.type.Query

/**
 * loveWallColorsFiltersQuery query
 *
 * @param genders genders to filter the colors by, absent by default
 */
data class LoveWallColorsFiltersQuery(
  val genders: Optional<List<String>?> = Optional.Absent,
) : it.galvenex.sl.type.Query<LoveWallColorsFiltersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LoveWallColorsFiltersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LoveWallColorsFiltersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Query.type
      ).selections(LoveWallColorsFiltersQuerySelections.__root).build()

  /**
   * Nulls come at three levels: productFilterValues, the colors list and each color inside it.
   * Callers must handle every one of them.
   */
  data class Data(
    val productFilterValues: ProductFilterValues?
  ) : it.galvenex.sl.type.Query.Data

  data class ProductFilterValues(
    val colors: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "29ac08499c9caf7d9c75d9b94a30237930bd8a07e68a2fc05b52d333cfb502e0"

    /**
     * ${'$'} inserts a literal dollar sign. $genders is placed in the genders field of the filter
     * object passed to productFilterValues.
     */
    val OPERATION_DOCUMENT: String
      get() = "query loveWallColorsFiltersQuery(${'$'}genders: [String!]) { productFilterValues(filter: { genders: ${'$'}genders } ) { colors } }"

    const val OPERATION_NAME: String = "loveWallColorsFiltersQuery"
  }
}
