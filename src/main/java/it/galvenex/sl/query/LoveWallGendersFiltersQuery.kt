/*
 * Defines a GraphQL query with no variables that asks the server for the gender values under
 * productFilterValues. To send it, the Apollo runtime reads the text, name and identifier from the
 * constants in the companion object, and serializeVariables adds nothing to the request. The
 * response is parsed by the generated response adapter into Data, where the root object, the list
 * and each list entry may be null.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LoveWallGendersFiltersQuery_ResponseAdapter
import it.galvenex.sl.query.selections.LoveWallGendersFiltersQuerySelections

class LoveWallGendersFiltersQuery() : Query<LoveWallGendersFiltersQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = LoveWallGendersFiltersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(LoveWallGendersFiltersQuerySelections.__root).build()

  /**
   * The operation declares no variables, so this method deliberately writes nothing to the writer.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The query holds no state, so any two instances are equal; hashCode uses the class so that it
   * stays consistent with this.
   */
  override fun equals(other: Any?): Boolean = other is LoveWallGendersFiltersQuery

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val productFilterValues: ProductFilterValues?
  ) : Query.Data

  data class ProductFilterValues(
    val genders: List<String?>?
  )

  companion object {
    const val OPERATION_ID: String =
        "cb1ea50140da3225cecc0c04455734e2d890da51e9533f255118a559d36d17b0"

    /**
     * Holds the exact text sent to the server; the selection here must match the fields that the
     * response adapter and the Data classes expect.
     */
    val OPERATION_DOCUMENT: String = "query loveWallGendersFiltersQuery { productFilterValues { genders } }"

    const val OPERATION_NAME: String = "loveWallGendersFiltersQuery"
  }
}
