/*
 * Defines a GraphQL query, for the Apollo Kotlin runtime, that fetches the suggested entries of
 * one lookbook, picked by its uuid, with an optional image size. The variables adapter writes uuid
 * and size as variables. The response adapter reads the result into the nested Data → Lookbook →
 * Suggested → Look → ImageURL classes. The root field ties the Query type to the generated
 * selection tree, which mirrors the document text.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LookBookSuggestedQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.LookBookSuggestedQuery_VariablesAdapter
import it.galvenex.sl.query.selections.LookBookSuggestedQuerySelections
import it.galvenex.sl.type.LookbookCoverType
import it.galvenex.sl.type.Query

import java.util.Date

/**
 * LookBookSuggestedQuery query
 *
 * @param uuid uuid of the lookbook whose suggestions are requested
 * @param size requested image size, absent by default
 */
data class LookBookSuggestedQuery(
  val uuid: String,
  val size: Optional<Int?> = Optional.Absent,
) : it.galvenex.sl.type.Query<LookBookSuggestedQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so that uuid and size are written; the document declares uuid as
    // String!, which is required, and size as a nullable Int.
    LookBookSuggestedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = LookBookSuggestedQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", as in any GraphQL response. Its selections come from the
   * generated tree, so they must match the field list in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Query.type
      ).selections(LookBookSuggestedQuerySelections.__root).build()

  /**
   * The document filters lookbooks by a uuids list that holds only the one uuid, so this list can
   * still come back empty.
   */
  data class Data(
    val lookbooks: List<Lookbook>
  ) : it.galvenex.sl.type.Query.Data

  data class Lookbook(
    val suggested: List<Suggested>
  )

  data class Suggested(
    val id: String,
    val title: String,
    val component: String,
    val description: String?,
    val coverVideoURL: String?,
    val expireAt: Date?,
    val coverImageURL: String?,
    val screenRatio: Double?,
    val preferredContentType: LookbookCoverType,
    val looks: List<Look>
  )

  /**
   * Both the list and its items are nullable. The document asks for images with a single filter
   * whose id is "small", with size set to $size and scale factor 1.
   */
  data class Look(
    val id: String,
    val imageURL: List<ImageURL?>?,
    val component: String
  )

  data class ImageURL(
    val id: String?,
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "4b7270664e082065d30eaa0188e681e4563bb6335d591308e08d9f8bf156ca2a"

    /**
     * Kotlin would read a bare dollar sign as a template, so ${'$'} puts a literal dollar sign in
     * the text. The $size variable is used twice: once for coverImageURL and once in the imageURL
     * filter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LookBookSuggestedQuery(${'$'}uuid: String!, ${'$'}size: Int) { lookbooks(filters: { uuids: [${'$'}uuid] } ) { suggested { id title component description coverVideoURL expireAt coverImageURL(size: ${'$'}size, scaleFactor: 1) screenRatio preferredContentType looks { id imageURL(filters: [{ id: \"small\" size: ${'$'}size scaleFactor: 1 } ]) { id url } component } } } }"

    const val OPERATION_NAME: String = "LookBookSuggestedQuery"
  }
}
