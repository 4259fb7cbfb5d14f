/*
 * Describes a GraphQL mutation with no variables that marks chat message notifications as read and
 * asks back for a firstName, in the form Apollo's runtime sends and decodes. The class has no
 * properties, so it defines its own equality and writes no variables. The reply's nested object is
 * parsed into Data and MarkChatMessageNotificationsAsRead.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.UpdateChatMessageNotificationMutation_ResponseAdapter
import it.galvenex.sl.query.selections.UpdateChatMessageNotificationMutationSelections

class UpdateChatMessageNotificationMutation : Mutation<UpdateChatMessageNotificationMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Every instance equals every other, and hashCode uses the class, so equal instances share one
   * hash code.
   */
  override fun equals(other: Any?): Boolean = other is UpdateChatMessageNotificationMutation

  override fun hashCode(): Int = UpdateChatMessageNotificationMutation::class.hashCode()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The operation has no variables to write.
  }

  override fun adapter(): Adapter<Data> =
      UpdateChatMessageNotificationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(
      UpdateChatMessageNotificationMutationSelections.__root).build()

  data class Data(
    val markChatMessageNotificationsAsRead: MarkChatMessageNotificationsAsRead?
  ) : Mutation.Data

  /**
   * Both this object and its firstName are nullable, so a reply without them decodes to null at
   * either level.
   */
  data class MarkChatMessageNotificationsAsRead(
    val firstName: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "82ed47ed5ba66f2f4b06aa882ef252ef52930b7b05334c99b65a2cbb4a998a2d"
    val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdateChatMessageNotificationMutation { markChatMessageNotificationsAsRead { firstName } }"

    const val OPERATION_NAME: String = "UpdateChatMessageNotificationMutation"
  }
}
