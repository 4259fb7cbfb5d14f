/*
 * Describes the categoryGridTemplate GraphQL query as one value. The constructor holds the
 * categoryId variable, and serializeVariables hands the instance to the variables adapter to write
 * it as JSON. adapter() wraps the response adapter with obj() to read replies into the nested Data
 * classes. The id, name and text come from the companion constants, and rootField builds the field
 * tree rooted at "data" from the generated selections.
 */
package it.galvenex.sl.query.PLP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PLP.adapter.CategoryGridTemplateQuery_ResponseAdapter
import it.galvenex.sl.query.PLP.adapter.CategoryGridTemplateQuery_VariablesAdapter
import it.galvenex.sl.query.PLP.selections.CategoryGridTemplateQuerySelections
import it.galvenex.sl.type.HeaderType
import it.galvenex.sl.type.IconType
import it.galvenex.sl.type.Query

data class CategoryGridTemplateQuery(
        val categoryId: String
) : it.galvenex.sl.type.Query<CategoryGridTemplateQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CategoryGridTemplateQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The whole query object is passed, so the adapter reads categoryId from it; the document
    // declares it String!, matching the non-null property.
    CategoryGridTemplateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Query.type
  ).selections(CategoryGridTemplateQuerySelections.__root).build()

  /**
   * Nullable, so a reply without a template still yields a Data value.
   */
  data class Data(
          val categoryGridTemplate: CategoryGridTemplate?
  ) : it.galvenex.sl.type.Query.Data

  data class CategoryGridTemplate(
          val title: String,
          val thumbnail: String?,
          val headerType: HeaderType?,
          val productsPerPage: Int?,
          val views: List<View>
  )

  /**
   * iconAsset allows both a null list and null entries inside it, while columns and
   * repeatedPatterns are non-null.
   */
  data class View(
          val iconAsset: List<IconAsset?>?,
          val columns: Int,
          val repeatedPatterns: List<RepeatedPattern>
  )

  data class IconAsset(
          val url: String?,
          val type: IconType?
  )

  data class RepeatedPattern(
          val rows: Int,
          val editorialNumber: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "03e53da1c74442fdd354e1d3461248acbeb46caf2fd07c29d56631489849caf3"

    /**
     * A getter, so the string is rebuilt on each read. The escaped dollar keeps $categoryId as a
     * literal GraphQL variable instead of Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query categoryGridTemplate(\$categoryId: String!) { categoryGridTemplate(categoryId: \$categoryId) { title thumbnail headerType productsPerPage views { iconAsset { url type } columns repeatedPatterns { rows editorialNumber } } } }"

    const val OPERATION_NAME: String = "categoryGridTemplate"
  }
}
