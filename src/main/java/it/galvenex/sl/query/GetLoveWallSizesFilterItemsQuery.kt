/*
 * Builds the GraphQL query that fetches the size values for the love wall filter, narrowed by
 * optional gender, color and material lists. Apollo sends OPERATION_DOCUMENT with OPERATION_NAME
 * and OPERATION_ID, writes the three lists through serializeVariables, and parses the reply into
 * Data with adapter and rootField. It follows the same shape as the materials query but adds
 * materials to the filter and selects sizes instead.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetLoveWallSizesFilterItemsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetLoveWallSizesFilterItemsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetLoveWallSizesFilterItemsQuerySelections

/**
 *  Get love wall filter values for size
 */
data class GetLoveWallSizesFilterItemsQuery(
  val genders: Optional<List<String>?> = Optional.Absent,
  val colors: Optional<List<String>?> = Optional.Absent,
  val materials: Optional<List<String>?> = Optional.Absent
) : Query<GetLoveWallSizesFilterItemsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = GetLoveWallSizesFilterItemsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = it.galvenex.sl.type.Query.type
    )
    .selections(GetLoveWallSizesFilterItemsQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes genders, colors and materials through the generated variables adapter; any left at
    // Optional.Absent are omitted, whereas Optional.Present(null) would send an explicit null.
    GetLoveWallSizesFilterItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val productFilterValues: ProductFilterValues?
  ) : Query.Data

  /**
   * Every level can be null: productFilterValues, the sizes list and any single size, so callers
   * must check all three before use.
   */
  data class ProductFilterValues(
    val sizes: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "b13f9540021384dd0ec939bbe128d7289a0a532f58cd3918ad7be62064e51ad4"

    const val OPERATION_NAME: String = "GetLoveWallSizesFilterItems"

    val OPERATION_DOCUMENT: String =
        "query GetLoveWallSizesFilterItems(${'$'}genders: [String!], ${'$'}colors: [String!], ${'$'}materials: [String!]) { productFilterValues(filter: { genders: ${'$'}genders colors: ${'$'}colors materials: ${'$'}materials } ) { sizes } }"
  }
}
