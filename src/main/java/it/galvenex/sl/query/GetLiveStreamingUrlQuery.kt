/*
 * Describes a GraphQL query that asks for the livestreaming state URL of one content item,
 * identified by idContent. The variables adapter writes idContent, document() gives the query
 * text, and the response adapter reads the single string field into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.GetLiveStreamingUrlQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetLiveStreamingUrlQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetLiveStreamingUrlQuerySelections
import it.galvenex.sl.type.Query

data class GetLiveStreamingUrlQuery(
  val idContent: String
) : it.galvenex.sl.type.Query<GetLiveStreamingUrlQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLiveStreamingUrlQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      GetLiveStreamingUrlQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Query.type).selections(GetLiveStreamingUrlQuerySelections.__root).build()

  /**
   * getLivestreamingStateURL is non-nullable, so a parsed response always carries a URL string.
   */
  data class Data(
    val getLivestreamingStateURL: String
  ) : it.galvenex.sl.type.Query.Data

  companion object {
    const val OPERATION_ID: String =
        "4a5a724dd4f9dcece9984f0a8d2dffd45bd1abbebbde7998044c0cdb16c4bed4"

    /**
     * The variable is named idContent in the query but reaches the server field as its id
     * argument.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getLiveStreamingUrl(${'$'}idContent: String!) { getLivestreamingStateURL(id: ${'$'}idContent) }"

    const val OPERATION_NAME: String = "getLiveStreamingUrl"
  }
}
