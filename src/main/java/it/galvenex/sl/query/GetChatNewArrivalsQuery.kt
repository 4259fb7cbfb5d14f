/*
 * Describes a GraphQL query for Apollo Kotlin that fetches a store's new-arrival products, paged
 * by an integer cursor and limit. The data class holds the variables, and serializeVariables
 * passes the whole object to the variables adapter. adapter() supplies the response parser that
 * builds the nested Data, GetNewArrivals, Content, Picture and Version objects. rootField links
 * that parse to the root selection set. document(), name() and id() return the companion constants
 * unchanged.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetChatNewArrivalsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetChatNewArrivalsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetChatNewArrivalsQuerySelections

/**
 * storeCode is always sent. cursor and limit default to Optional.Absent, which Apollo leaves out
 * of the variables instead of sending an explicit null.
 */
data class GetChatNewArrivalsQuery(
  val storeCode: String,
  val cursor: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<GetChatNewArrivalsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetChatNewArrivalsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetChatNewArrivalsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as Query, and the __root selections tell Apollo which
   * fields to read from the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Query.type
  )
  .selections(selections = GetChatNewArrivalsQuerySelections.__root)
  .build()

  data class Data(
    val getNewArrivals: GetNewArrivals?,
  ) : Query.Data

  /**
   * Both fields are nullable, so a page with no results may arrive as null rather than as an empty
   * list.
   */
  data class GetNewArrivals(
    val cursor: Int?,
    val contents: List<Content>?,
  )

  /**
   * description and stylecolor are non-null, so each content item must carry them, while the
   * nested description and pictures may be missing.
   */
  data class Content(
    val description: String,
    val stylecolor: String,
    val localizedDescription: LocalizedDescription?,
    val pictures: List<Picture>?,
  )

  data class LocalizedDescription(
    val name: String?,
    val description: String?,
  )

  data class Picture(
    val id: String?,
    val url: String?,
    val position: Int?,
    val versions: List<Version>?,
  )

  data class Version(
    val type: String?,
    val url: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "2680fa40b09817e144493825001b631cf870ec1bac545796b2a7bd98f14d2950"

    /**
     * This is a getter, so the string is built on each access. ${'$'} produces a literal dollar
     * sign for the GraphQL variable names, and productFilter is always sent as null.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getChatNewArrivals(${'$'}storeCode: String!, ${'$'}cursor: Int, ${'$'}limit: Int) { getNewArrivals(filters: { storeCode: ${'$'}storeCode cursor: ${'$'}cursor limit: ${'$'}limit productFilter: null } ) { cursor contents { description stylecolor localizedDescription { name description } pictures { id url position versions { type url } } } } }"

    const val OPERATION_NAME: String = "getChatNewArrivals"
  }
}
