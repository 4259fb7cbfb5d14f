/*
 * Describes the GraphQL mutation that marks one notification as read, for the Apollo Kotlin
 * runtime. The class carries the single notificationId variable, which serializeVariables hands to
 * the variables adapter. The response adapter from adapter() parses the reply into Data, whose
 * boolean is the server's markNotificationAsRead value. id(), document() and name() return
 * companion constants, and rootField() ties the response shape to the generated selections.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.MarkNotificationAsReadMutation_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.MarkNotificationAsReadMutation_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.MarkNotificationAsReadMutationSelections

data class MarkNotificationAsReadMutation(
  val notificationId: String,
) : Mutation<MarkNotificationAsReadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkNotificationAsReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MarkNotificationAsReadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Mutation.type
  )
    .selections(MarkNotificationAsReadMutationSelections.__root)
    .build()

  data class Data(
    val markNotificationAsRead: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "ad053ae0bfc3b680497b554c9a8dfd55899c0015338e946b61f23cbce8b3951e"

    /**
     * A getter rather than a stored constant, so the string is rebuilt on each read; ${'$'} yields
     * a literal dollar sign, so $notificationId stays a GraphQL variable instead of becoming a
     * Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation MarkNotificationAsRead(${'$'}notificationId: String!) { markNotificationAsRead(notificationId: ${'$'}notificationId) }"

    const val OPERATION_NAME: String = "MarkNotificationAsRead"
  }
}
