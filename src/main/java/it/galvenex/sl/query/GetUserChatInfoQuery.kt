/*
 * Defines a GraphQL query that asks the server for a user's chat credentials, optionally scoped by
 * client id and update date. The Apollo runtime takes the operation id, document and name from the
 * companion constants. It writes the two variables through the variables adapter and parses the
 * JSON reply into Data through the response adapter, guided by the root selections. Data holds a
 * nullable User, and each of its three strings may also be null.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetUserChatInfoQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetUserChatInfoQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetUserChatInfoQuerySelections
import it.galvenex.sl.type.Query

/**
 * A variable left at Optional.Absent is omitted from the request, while Optional.Present(null)
 * sends an explicit null; updateDate is Any? because the DateTime scalar has no typed Kotlin
 * mapping here.
 */
data class GetUserChatInfoQuery(
  val clientId: Optional<String?> = Optional.Absent,
  val updateDate: Optional<Any?> = Optional.Absent,
) : it.galvenex.sl.type.Query<GetUserChatInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetUserChatInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetUserChatInfoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).selections(GetUserChatInfoQuerySelections.__root).build()

  data class Data(
    val user: User?
  ) : it.galvenex.sl.type.Query.Data

  data class User(
    val getStreamUserId: String?,
    val getStreamToken: String?,
    val getStreamUserSAId: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "b31c277f3d9a48c0afb977a541c7a96735e4b01edb74cdf6aedeb763e3ff04f6"

    /**
     * The variable names and types in this text must match what the variables adapter writes, or
     * the server rejects the request.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetUserChatInfo(\$clientId: String, \$updateDate: DateTime) { user(clientId: \$clientId, updateDate: \$updateDate) { getStreamUserId getStreamToken getStreamUserSAId } }"

    const val OPERATION_NAME: String = "GetUserChatInfo"
  }
}
