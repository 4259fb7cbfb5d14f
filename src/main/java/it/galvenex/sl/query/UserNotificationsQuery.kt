/*
 * Defines a GraphQL query that fetches the current user's notifications, optionally paged, along
 * with the typed result it decodes into. The paging values are written to JSON by a variables
 * adapter through serializeVariables. The document text, its hash-like id and its name identify
 * the operation. The response adapter returned by adapter() parses the reply into the nested Data,
 * User, Notification and CustomDatum classes.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserNotificationsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.UserNotificationsQuery_VariablesAdapter
import it.galvenex.sl.query.selections.UserNotificationsQuerySelections
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.type.Query

import java.util.Date

/**
 * Both paging arguments default to Optional.Absent, so a caller may set either, both or neither,
 * and Optional.Present(null) stays a separate state from Absent.
 */
data class UserNotificationsQuery(
    val page: Optional<Int?> = Optional.Absent,
    val itemsPerPage: Optional<Int?> = Optional.Absent,
) : it.galvenex.sl.type.Query<UserNotificationsQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "978c23cfc08619b149b42c2054b9f5275eaa694c06f6d17a5c4909055dca6115"

        const val OPERATION_NAME: String = "UserNotifications"

        /**
         * Built by a getter on each access. The ${'$'} escapes emit a literal dollar sign, so the
         * text reads $page and $itemsPerPage as GraphQL variables, which are filled from
         * serializeVariables.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query $OPERATION_NAME(${'$'}page: Int, ${'$'}itemsPerPage: Int) " +
                        "{ user { notifications(filter: { page: ${'$'}page itemsPerPage: ${'$'}itemsPerPage } ) " +
                        "{ id type subject message date isNew customData { key value } } } }"
    }

    override fun adapter(): Adapter<Data> = UserNotificationsQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type).selections(UserNotificationsQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UserNotificationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val user: User?,
    ) : it.galvenex.sl.type.Query.Data

    data class User(
        val notifications: List<Notification>?,
    )

    /**
     * customData is declared non-nullable, unlike every other field in these result classes, so a
     * decoded notification always holds a list there, possibly empty.
     */
    data class Notification(
        val id: String?,
        val type: NotificationType?,
        val subject: String?,
        val message: String?,
        val date: Date?,
        val isNew: Boolean?,
        val customData: List<CustomDatum>,
    )

    data class CustomDatum(
        val key: String?,
        val value: String?,
    )
}
