/*
 * Defines a GraphQL query, with no variables, that fetches the current user's pending
 * notifications. The companion object holds the query text, name and id. rootField ties the result
 * to the selection tree. adapter() returns a response adapter that builds Data, then a
 * GetPendingNotification for each list entry, then a CustomDatum for each key/value pair. Since
 * the query takes no arguments, instances carry no state.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetPendingNotificationsQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetPendingNotificationsQuerySelections
import it.galvenex.sl.type.NotificationType

import java.util.Date

class GetPendingNotificationsQuery() : Query<GetPendingNotificationsQuery.Data> {
  override fun adapter(): Adapter<Data> = GetPendingNotificationsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Equality checks only the class, so any two instances are equal. hashCode below returns the
   * class hash, which keeps equal instances hashing alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetPendingNotificationsQuery::class

  override fun hashCode(): Int = GetPendingNotificationsQuery::class.hashCode()

  /**
   * A new CompiledField tree is built on each call rather than cached. Its root is named data and
   * typed as the Query root type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", type = it.galvenex.sl.type.Query.type)
      .selections(selections = GetPendingNotificationsQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val getPendingNotifications: List<GetPendingNotification>,
  ) : Query.Data

  /**
   * Every scalar here is nullable, so any field of a notification may be missing. customData is a
   * non-null list that may still be empty.
   */
  data class GetPendingNotification(
    val id: String?,
    val type: NotificationType?,
    val subtype: String?,
    val date: Date?,
    val isNew: Boolean?,
    val linked: Boolean?,
    val customData: List<CustomDatum>,
  )

  data class CustomDatum(
    val key: String?,
    val value: String?,
  )

  companion object {
    const val OPERATION_ID: String = "cae3466ce7c9e255b2ee60e6cc3844387c26b3d481d3e6b7fb60e151bf96dfea"

    val OPERATION_DOCUMENT: String =
        "query getPendingNotifications { getPendingNotifications { id type subtype date isNew linked customData { key value } } }"

    const val OPERATION_NAME: String = "getPendingNotifications"
  }
}
