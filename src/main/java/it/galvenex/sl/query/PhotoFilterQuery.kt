/*
 * Defines a GraphQL query operation that fetches the list of photo filters, each with a cover
 * image URL sized by the caller's size value. The Apollo runtime sends OPERATION_DOCUMENT or
 * OPERATION_ID with variables written by serializeVariables, then parses the JSON reply through
 * adapter() into Data and its PhotoFilter rows. rootField() supplies the selection tree for the
 * same response shape.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.PhotoFilterQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.PhotoFilterQuery_VariablesAdapter
import it.galvenex.sl.query.selections.PhotoFilterQuerySelections
import it.galvenex.sl.type.Query as QueryType

/**
 * List photo filters
 */
data class PhotoFilterQuery(
  val size: Int,
) : it.galvenex.sl.type.Query<PhotoFilterQuery.Data> {
  data class Data(
    val photoFilters: List<PhotoFilter>,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * title and coverImageURL are nullable, so a filter without them still parses.
   */
  data class PhotoFilter(
    val id: kotlin.String,
    val title: kotlin.String?,
    val filterType: kotlin.String,
    val coverImageURL: kotlin.String?,
  )

  override fun adapter(): Adapter<Data> = PhotoFilterQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
  .selections(PhotoFilterQuerySelections.__root)
  .build()

  /**
   * Writes size as the only variable; the document declares it Int!, so it is always sent.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) = PhotoFilterQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "6da63953974d2c14a9ae2801d7239716099822a4359bd60111ccb99ee14d6140"

    const val OPERATION_NAME: String = "PhotoFilterQuery"

    /**
     * ${'$'} puts a literal dollar sign in the text, so the server receives $size instead of a
     * Kotlin template. scaleFactor is fixed at 1 here, so callers choose only size.
     */
    val OPERATION_DOCUMENT: String =
        "query PhotoFilterQuery(${'$'}size: Int!) { photoFilters { id title filterType coverImageURL(size: ${'$'}size, scaleFactor: 1) } }"
  }
}
