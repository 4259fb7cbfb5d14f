/*
 * Defines an Apollo Kotlin GraphQL query that fetches the sales associates of one store, keyed by
 * storeCode. The Query overrides give the runtime the operation's id, name, document text,
 * response adapter and root field, while variables are written by a separate adapter. A parsed
 * response becomes Data, which holds a list of SalesAssociatesByStore.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.SalesAssociateByStoreQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SalesAssociateByStoreQuery_VariablesAdapter
import it.galvenex.sl.query.selections.SalesAssociateByStoreQuerySelections

data class SalesAssociateByStoreQuery(
  val storeCode: String,
) : Query<SalesAssociateByStoreQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "dab8d8386cd3b4ce38bb76359498c05f04ea1c721fad904fae09c86dbce2e74a"

    const val OPERATION_NAME: String = "SalesAssociateByStoreQuery"

    /**
     * The backslashes keep Kotlin from treating $storeCode as a string template, so the literal
     * GraphQL variable reaches the server; the selected fields match SalesAssociatesByStore.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SalesAssociateByStoreQuery(\$storeCode: String!) { salesAssociatesByStore(storeCode: \$storeCode) { firstname lastname email saCode storeCode phoneNumber picture role title bio spokenLanguages departments isMyStylist preferred } }"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = SalesAssociateByStoreQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" with the Query type, and its selections come from the generated
   * __root list.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(SalesAssociateByStoreQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this query to the variables adapter, which reads storeCode from it.
    SalesAssociateByStoreQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val salesAssociatesByStore: List<SalesAssociatesByStore>,
  ) : Query.Data

  /**
   * Every field, and every list element, is nullable, so an associate with missing values still
   * parses.
   */
  data class SalesAssociatesByStore(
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
    val preferred: Boolean?,
  )
}
