/*
 * Asks whether the given email and locale have a pending status and returns a nullable Boolean.
 * Both variables are plain non-null strings, matching String! in the document, so neither is
 * wrapped in Optional. The variables adapter writes them from this instance, and the response
 * adapter fills Data from the reply.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserHasPendingStatusQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.UserHasPendingStatusQuery_VariablesAdapter
import it.galvenex.sl.query.selections.UserHasPendingStatusQuerySelections
import it.galvenex.sl.type.Query

/**
 * Both values are required. As a data class, two queries with the same email and locale are equal.
 */
data class UserHasPendingStatusQuery(
  val email: String,
  val locale: String
) : it.galvenex.sl.type.Query<UserHasPendingStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      UserHasPendingStatusQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserHasPendingStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(UserHasPendingStatusQuerySelections.__root)
      .build()

  /**
   * null is distinct from false here, so callers should treat it as neither yes nor no.
   */
  data class Data(
    val hasPendingStatus: Boolean?
  ) : it.galvenex.sl.type.Query.Data

  companion object {
    const val OPERATION_ID: String =
        "549ee45053e1cde521c06d42ab01f551730c1fa46ab3c9a21b692f3888bb8e5a"

    /**
     * Both variables are declared non-null, so the server rejects a request that omits either.
     */
    val OPERATION_DOCUMENT: String = "query UserHasPendingStatusQuery(\$email: String!, \$locale: String!) { hasPendingStatus(email: \$email, locale: \$locale) }"

    const val OPERATION_NAME: String = "UserHasPendingStatusQuery"
  }
}
