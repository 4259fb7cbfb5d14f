/*
 * Describes a query with one top-level field that returns a non-null string for a given locale.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString

object GetTransactionIdQuerySelections {
    /**
     * The field is a scalar, so it has no nested selections, only the locale argument.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("getTransactionId",
        GraphQLString.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("locale",
            CompiledVariable("locale")
            ).build()
        )).build()
    )
}
