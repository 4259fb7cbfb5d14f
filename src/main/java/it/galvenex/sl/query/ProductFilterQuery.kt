/*
 * Describes a GraphQL query that asks the server which product filter values (colors, genders,
 * heel heights, materials, sizes, metal finishings, macro category ids) apply to an optional
 * fulltext search and optional list of category ids. The Apollo runtime sends it using document(),
 * id() and name(), writes the two variables through serializeVariables, and parses the reply
 * through adapter() into Data. rootField() gives the selection tree under "data". Nested data
 * classes mirror the selection set field by field.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.ProductFilterQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.ProductFilterQuery_VariablesAdapter
import it.galvenex.sl.query.selections.ProductFilterQuerySelections
import it.galvenex.sl.type.Query

/**
 * Both filters default to Optional.Absent, so a caller sets only what it needs; Optional keeps
 * "not given" apart from an explicit null.
 */
data class ProductFilterQuery(
  val fulltext: Optional<String?> = Optional.Absent,
  val categoryIds: Optional<List<String>?> = Optional.Absent
) : it.galvenex.sl.type.Query<ProductFilterQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "dd5dcb2efa95a38e04fc2f93d3122e8b4697d22f2a0299585f6593cdf71e9296"

    const val OPERATION_NAME: String = "ProductFilterQuery"

    /**
     * Each "$" is split from its name so Kotlin does not read "$fulltext" as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ProductFilterQuery($" + "fulltext: String, $" + "categoryIds: [String!]) { productFilterValues(filter: { fulltext: $" + "fulltext categoryIds: $" + "categoryIds } ) { colors genders heelsHeights materials catalogueSizes { key value } metalFinishing macroCategoryIds } }"
  }

  override fun adapter(): Adapter<ProductFilterQuery.Data> = ProductFilterQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ProductFilterQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProductFilterQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  data class Data(
    val productFilterValues: ProductFilterValues?
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Every list and element here may be null except the elements of macroCategoryIds, which the
   * type keeps non-null.
   */
  data class ProductFilterValues(
    val colors: List<String?>?,
    val genders: List<String?>?,
    val heelsHeights: List<String?>?,
    val materials: List<String?>?,
    val catalogueSizes: List<CatalogueSize?>?,
    val metalFinishing: List<String?>?,
    val macroCategoryIds: List<String>?
  )

  /**
   * Each size arrives as a key/value pair, either side possibly null.
   */
  data class CatalogueSize(
    val key: String?,
    val value: String?
  )
}
