/*
 * Describes the CountUserNewNotifications query, which reads countNotifications under the user
 * field. The new argument is fixed to true, and type can narrow the count to one NotificationType.
 * The reply is nested: Data holds a nullable User, which holds a nullable count. Reading the
 * number therefore takes two null checks.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CountUserNewNotificationsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CountUserNewNotificationsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CountUserNewNotificationsQuerySelections
import it.galvenex.sl.type.NotificationType

/**
 * Only type can vary, because new: true is written into the document. type defaults to
 * Optional.Absent, which differs from Optional.Present(null). Queries with equal type values
 * compare equal.
 */
data class CountUserNewNotificationsQuery(
  val type: Optional<NotificationType?> = Optional.Absent
) : Query<CountUserNewNotificationsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "546e32a5ec331fd6cf82b5502519feda991bb0c96234514e17f1e3e5584b3343"

    const val OPERATION_NAME: String = "CountUserNewNotifications"

    val OPERATION_DOCUMENT: String
      get() = "query CountUserNewNotifications(\$type: NotificationType) { user { countNotifications(new: true, type: \$type) } }"
  }

  /**
   * Passes this instance to the variables adapter, which reads type from it and writes it as JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CountUserNewNotificationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      CountUserNewNotificationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(CountUserNewNotificationsQuerySelections.__root).build()

  /**
   * user is nullable, so a reply without a user gives no count even when the query succeeds.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  /**
   * Mirrors the selection inside user. countNotifications may be null separately from user itself.
   */
  data class User(
    val countNotifications: Int?,
  )
}
