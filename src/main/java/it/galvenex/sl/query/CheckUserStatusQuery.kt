/*
 * Describes the CheckUserStatus GraphQL query for an Apollo client, which looks up a status by
 * email. serializeVariables hands this instance to the variables adapter. adapter() and
 * rootField() read the reply into Data, whose single field is typed as UserStatus.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.CheckUserStatusQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CheckUserStatusQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CheckUserStatusQuerySelections
import it.galvenex.sl.type.UserStatus

data class CheckUserStatusQuery(
  val email: String
) : Query<CheckUserStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = CheckUserStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CheckUserStatusQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CheckUserStatusQuery_VariablesAdapter.toJson(
    writer = writer,
    customScalarAdapters = customScalarAdapters,
    value = this
  )

  /**
   * checkUserStatus has no sub-selection in the document and is nullable here, so callers must
   * handle a null status.
   */
  public data class Data(
    public val checkUserStatus: UserStatus?
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "5c764d30ee118afa42f63df82b031ee8740b8b2f493c1229b10ba7f751282f4a"

    public const val OPERATION_NAME: String = "CheckUserStatus"

    /**
     * This is a getter, so the string is built on each access; ${'$'} becomes a literal dollar
     * sign marking the email variable.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CheckUserStatus(${'$'}email: String!) { checkUserStatus(email: ${'$'}email) }"
  }
}
