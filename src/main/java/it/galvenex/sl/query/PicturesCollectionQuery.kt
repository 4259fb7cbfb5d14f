/*
 * Defines a GraphQL query operation that fetches pictures collections for one collection id, with
 * each collection's pictures and their image URLs. The Apollo runtime sends the document or id
 * with variables from serializeVariables and reads the reply through adapter() into nested types:
 * Data holds PicturesCollection, which holds Picture, which holds ImageURL. imageUrlFilters shapes
 * which image URLs come back for every picture.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.PicturesCollectionQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.PicturesCollectionQuery_VariablesAdapter
import it.galvenex.sl.query.selections.PicturesCollectionQuerySelections
import it.galvenex.sl.type.PictureSizeInput
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.Query as QueryType

/**
 * Return a list of pictures collections
 */
data class PicturesCollectionQuery(
  val collectionId: String,
  val imageUrlFilters: Optional<List<PictureSizeInput?>?> = Optional.Absent,
) : it.galvenex.sl.type.Query<PicturesCollectionQuery.Data> {
  data class Data(
    val picturesCollections: List<PicturesCollection>,
  ) : it.galvenex.sl.type.Query.Data

  data class PicturesCollection(
    val id: kotlin.String,
    val title: kotlin.String,
    val orientation: PicturesCollectionOrientation,
    val pictures: List<Picture>,
  )

  /**
   * Both the imageURL list and its entries may be null, so readers must check both levels; id and
   * isInLoveWall may also be missing.
   */
  data class Picture(
    val id: kotlin.String?,
    val orientation: PicturesCollectionOrientation,
    val isInLoveWall: kotlin.Boolean?,
    val imageURL: List<ImageURL?>?,
  )

  data class ImageURL(
    val id: kotlin.String?,
    val url: kotlin.String?,
  )

  override fun adapter(): Adapter<Data> = PicturesCollectionQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
  .selections(PicturesCollectionQuerySelections.__root)
  .build()

  /**
   * Writes collectionId and imageUrlFilters as the request's variables, using the generated
   * variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) = PicturesCollectionQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "afd933c03ee4412f76d80cc64245f2a4d1d61b36930d2816290f51de23b1a920"

    const val OPERATION_NAME: String = "PicturesCollectionQuery"

    /**
     * The single collectionId is wrapped in a one-element list for the uuids argument. For
     * example, collectionId "abc" is sent as uuids: ["abc"]. The same imageUrlFilters value
     * applies to the imageURL field of every picture.
     */
    val OPERATION_DOCUMENT: String =
        "query PicturesCollectionQuery(${'$'}collectionId: String!, ${'$'}imageUrlFilters: [PictureSizeInput]) { picturesCollections(uuids: [${'$'}collectionId]) { id title orientation pictures { id orientation isInLoveWall imageURL(filters: ${'$'}imageUrlFilters) { id url } } } }"
  }
}
