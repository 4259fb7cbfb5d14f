/*
 * Describes the notification-read mutation as one non-null boolean field whose single argument,
 * notificationId, is taken from the operation variable of the same name.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean

object MarkNotificationAsReadMutationSelections {
    /**
     * The field is a scalar, so it has no nested selections. The only structure here is the
     * argument binding.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("markNotificationAsRead", GraphQLBoolean.type.notNull())
            .arguments(
                listOf(
                        CompiledArgument.Builder(
                        "notificationId",
                        CompiledVariable("notificationId")
                    ).build()
                    )
            )
            .build()
    )
}
