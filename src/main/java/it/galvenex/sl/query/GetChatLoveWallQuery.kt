/*
 * Defines the GraphQL query that pages through love wall contents, reading each product's style
 * color, pictures with their versions, and localized text. Callers may set cursor and limit,
 * serializeVariables passes them through the variables adapter, and adapter() parses the reply
 * into Data, a tree running from GetLoveWall down to Version.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetChatLoveWallQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetChatLoveWallQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetChatLoveWallQuerySelections

/**
 * Both arguments default to Optional.Absent, which Optional keeps apart from an explicit
 * Present(null), so a caller can leave either one out.
 */
data class GetChatLoveWallQuery(
  val cursor: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent
) : Query<GetChatLoveWallQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      it.galvenex.sl.type.Query.type).selections(GetChatLoveWallQuerySelections.__root).build()

  override fun adapter(): Adapter<Data> = GetChatLoveWallQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = GetChatLoveWallQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  companion object {
    const val OPERATION_ID: String =
        "72f478800a3e4969ec6306797d5b0385ce6b309395f78efeea5bef1f8dce39ee"

    const val OPERATION_NAME: String = "getChatLoveWall"

    // Only cursor and limit vary between requests, since the content filter is fixed in the text
    // with null productsFilter and contentType.
    val OPERATION_DOCUMENT: String
      get() = "query getChatLoveWall(${'$'}cursor: Int, ${'$'}limit: Int) { getLoveWall(filter: { cursor: ${'$'}cursor limit: ${'$'}limit contentFilter: { productsFilter: null contentType: null }  } ) { cursor contents { __typename ... on LoveWallProduct { product { stylecolor pictures { id url position versions { type url } } description localizedDescription { name colorDescription } } } } } }"
  }

  /**
   * getLoveWall is non-null here, while its cursor and contents may be null.
   */
  data class Data(val getLoveWall: GetLoveWall) : Query.Data

  data class GetLoveWall(
    val cursor: Int?,
    val contents: List<Content>?
  )

  /**
   * __typename names the concrete type of each entry, and onLoveWallProduct holds the
   * LoveWallProduct fragment's fields and is nullable for entries of other types.
   */
  data class Content(
    val __typename: String,
    val onLoveWallProduct: OnLoveWallProduct?
  )

  data class OnLoveWallProduct(val product: Product?)

  /**
   * stylecolor and description are non-null, while pictures and localizedDescription may be
   * missing.
   */
  data class Product(
    val stylecolor: String,
    val pictures: List<Picture>?,
    val description: String,
    val localizedDescription: LocalizedDescription?
  )

  data class Picture(
    val id: String?,
    val url: String?,
    val position: Int?,
    val versions: List<Version>?
  )

  data class Version(
    val type: String?,
    val url: String?
  )

  data class LocalizedDescription(
    val name: String?,
    val colorDescription: String?
  )
}
