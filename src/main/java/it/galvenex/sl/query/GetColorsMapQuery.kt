/*
 * Describes a GraphQL query with no variables that reads the configured list of colour names with
 * hex values and an order number. With no variables, serializeVariables writes nothing and
 * equality depends only on the class, so any two instances are interchangeable. adapter() parses
 * the response into Data, Config and ColorHexMap, and rootField binds that parse to the root
 * selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetColorsMapQuery_ResponseAdapter
import it.galvenex.sl.query.selections.GetColorsMapQuerySelections

class GetColorsMapQuery : Query<GetColorsMapQuery.Data> {
  /**
   * Any two instances are equal and share one hash code, which holds because the query carries no
   * state.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetColorsMapQuery::class

  override fun hashCode(): Int = GetColorsMapQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {}

  override fun adapter(): Adapter<Data> = GetColorsMapQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Query.type
  )
  .selections(selections = GetColorsMapQuerySelections.__root)
  .build()

  data class Data(
    val config: Config?,
  ) : Query.Data

  data class Config(
    val colorHexMap: List<ColorHexMap>?,
  )

  /**
   * name, hex and order are all non-null, so every entry in the list must supply all three.
   */
  data class ColorHexMap(
    val name: String,
    val hex: String,
    val order: Int,
  )

  companion object {
    const val OPERATION_ID: String =
        "4371d9e0d16a1e398bb6623c6deb2706b2be9d6ff7c13ddea9185e9d382acc7c"

    val OPERATION_DOCUMENT: String
      get() = "query GetColorsMapQuery { config { colorHexMap { name hex order } } }"

    const val OPERATION_NAME: String = "GetColorsMapQuery"
  }
}
