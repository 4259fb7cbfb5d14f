/*
 * Describes one GraphQL operation that fetches the videos matching a single uuid, with each
 * video's looks, their images and products. The overridden methods give the operation's id, text
 * and name. They write uuid and size through the variables adapter, and they supply the response
 * adapter and root selections that parse the reply into the nested data classes.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.GetRunWayVideoQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetRunWayVideoQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetRunWayVideoQuerySelections
import it.galvenex.sl.type.Query

data class GetRunWayVideoQuery(
  val uuid: String,
  val size: Optional<Int?> = Optional.Absent
) : it.galvenex.sl.type.Query<GetRunWayVideoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRunWayVideoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so the whole reply is read as one JSON object.
   */
  override fun adapter(): Adapter<Data> = GetRunWayVideoQuery_ResponseAdapter.Data
  .obj()

  /**
   * The root field is named "data" on Query.type, and its selections must match the fields listed
   * in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
  )
      .selections(selections = GetRunWayVideoQuerySelections.__root)
      .build()

  data class Data(
    val videos: List<Video>,
  ) : it.galvenex.sl.type.Query.Data

  data class Video(
    val id: String,
    val title: String,
    val description: String?,
    val preview: String?,
    val m3u8: String?,
    val looks: List<Look>?,
  )

  data class Look(
    val title: String,
    val look: Look1,
    val startTime: String,
    val endTime: String,
    val component: String?,
  )

  /**
   * Look1 is the type of Look.look. Its products list is never null but can hold nulls, while
   * imageURL can be null as a list and per entry.
   */
  data class Look1(
    val id: String,
    val imageURL: List<ImageURL?>?,
    val component: String,
    val countProducts: Int?,
    val products: List<Product?>,
  )

  data class ImageURL(
    val id: String?,
    val url: String?,
  )

  data class Product(
    val stylecolor: String,
    val description: String,
  )

  companion object {
    const val OPERATION_ID: String = "fe9512e7435fc00e5e92323ed92624585a8a8ed707a8f209a07b556e954ecb7f"

    val OPERATION_DOCUMENT: String
      get() = 
        "query GetRunWayVideoQuery(${'$'}uuid: String!, ${'$'}size: Int) { videos(filters: { uuids: [${'$'}uuid] } ) { id title description preview m3u8 looks { title look { id imageURL(filters: [{ id: \"small\" size: ${'$'}size scaleFactor: 1 } ]) { id url } component countProducts products { stylecolor description } } startTime endTime component } } }"

    const val OPERATION_NAME: String = "GetRunWayVideoQuery"
  }
}
