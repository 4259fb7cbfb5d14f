/*
 * Defines a GraphQL query that fetches one sales associate's profile by the required saCode
 * variable. The Apollo runtime calls serializeVariables to write saCode into the request and sends
 * the document text under the operation name and id. It then decodes the reply through adapter()
 * into Data. rootField attaches the generated selection set to the Query type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SalesAssociateDetailsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SalesAssociateDetailsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.SalesAssociateDetailsQuerySelections

data class SalesAssociateDetailsQuery(
  val saCode: String
) : Query<SalesAssociateDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the generated variables adapter can read saCode from it.
    SalesAssociateDetailsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SalesAssociateDetailsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(SalesAssociateDetailsQuerySelections.__root).build()

  /**
   * salesAssociateDetails is nullable, so callers must handle a reply that carries no associate.
   */
  data class Data(
    val salesAssociateDetails: SalesAssociateDetails?
  ) : Query.Data

  /**
   * Every field is nullable, and so is each element of the two lists, so callers check each value
   * before use.
   */
  data class SalesAssociateDetails(
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val saCode: String?,
    val storeCode: String?,
    val phoneNumber: String?,
    val picture: String?,
    val role: String?,
    val title: String?,
    val bio: String?,
    val spokenLanguages: List<String?>?,
    val departments: List<String?>?,
    val isMyStylist: Boolean?,
    val preferred: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "8e5b0cb53c8f03800db70b5a223e7165358941003b73a6e9924a1e954e348754"

    /**
     * The field names here must stay in step with SalesAssociateDetails and the selections object.
     * The escaped dollar keeps $saCode a GraphQL variable rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SalesAssociateDetailsQuery(\$saCode: String!) {" +
          " salesAssociateDetails(saCode: \$saCode) {" +
          " firstname" +
          " lastname" +
          " email" +
          " saCode" +
          " storeCode" +
          " phoneNumber" +
          " picture" +
          " role" +
          " title" +
          " bio" +
          " spokenLanguages" +
          " departments" +
          " isMyStylist" +
          " preferred" +
          " }" +
          " }"

    const val OPERATION_NAME: String = "SalesAssociateDetailsQuery"
  }
}
