/*
 * Describes the editorialContents GraphQL query, whose one variable is a FilterEditorialContents
 * input held in filters. serializeVariables passes the instance to the variables adapter, and
 * adapter() wraps the response adapter with obj() to build Data. rootField rebuilds the selection
 * tree under "data". The companion supplies the id, name and document text returned by the
 * overrides.
 */
package it.galvenex.sl.query.PLP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PLP.adapter.EditorialContentsQuery_ResponseAdapter
import it.galvenex.sl.query.PLP.adapter.EditorialContentsQuery_VariablesAdapter
import it.galvenex.sl.query.PLP.selections.EditorialContentsQuerySelections
import it.galvenex.sl.type.FilterEditorialContents
import it.galvenex.sl.type.Orientation
import it.galvenex.sl.type.Query

data class EditorialContentsQuery(
        val filters: FilterEditorialContents
) : it.galvenex.sl.type.Query<EditorialContentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = EditorialContentsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The adapter writes filters from this instance; the property is non-null, matching
    // FilterEditorialContents! in the document.
    EditorialContentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      Query.type
  ).selections(EditorialContentsQuerySelections.__root).build()

  /**
   * A non-null list, though it may hold zero items.
   */
  data class Data(
          val editorialContents: List<EditorialContent>
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Only margins is nullable here; id, title, asset and orientation are required values.
   */
  data class EditorialContent(
          val id: String,
          val title: String,
          val asset: String,
          val orientation: Orientation,
          val margins: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "c7eb010f798d956fe475a5468de5317abd956084fa83c75b6343945e466f02bc"

    /**
     * The escaped dollar sign keeps $filters as a GraphQL variable rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query editorialContents(\$filters: FilterEditorialContents!) { editorialContents(filters: \$filters) { id title asset orientation margins } }"

    const val OPERATION_NAME: String = "editorialContents"
  }
}
