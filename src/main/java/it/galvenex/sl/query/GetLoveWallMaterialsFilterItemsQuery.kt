/*
 * Builds the GraphQL query that asks the server for the material values available to the love wall
 * filter, narrowed by optional gender and color lists. Apollo reads document, name and id to send
 * the request, serializeVariables to write the two lists, and adapter with rootField to parse the
 * reply into Data. The reply nests materials inside productFilterValues, and the list, its holder
 * and each entry may be null.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetLoveWallMaterialsFilterItemsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetLoveWallMaterialsFilterItemsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetLoveWallMaterialsFilterItemsQuerySelections

/**
 *  Get love wall filter values for material
 */
data class GetLoveWallMaterialsFilterItemsQuery(
  val genders: Optional<List<(String)>?> = Optional.Absent,
  val colors: Optional<List<String>?> = Optional.Absent
) : Query<GetLoveWallMaterialsFilterItemsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> =
      GetLoveWallMaterialsFilterItemsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = it.galvenex.sl.type.Query.type
    )
    .selections(GetLoveWallMaterialsFilterItemsQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the generated variables adapter, which reads genders and colors from this
    // instance; both default to Optional.Absent, which Apollo treats as an omitted variable rather
    // than an explicit null.
    GetLoveWallMaterialsFilterItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val productFilterValues: ProductFilterValues?
  ) : Query.Data

  data class ProductFilterValues(
    val materials: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "3df11ae8ca2694192acba26888c90fcc9c48e7d2b4e575e05a4e7fd4cf111319"

    const val OPERATION_NAME: String = "GetLoveWallMaterialsFilterItems"

    val OPERATION_DOCUMENT: String =
        "query GetLoveWallMaterialsFilterItems(${'$'}genders: [String!], ${'$'}colors: [String!]) { productFilterValues(filter: { genders: ${'$'}genders colors: ${'$'}colors } ) { materials } }"
  }
}
