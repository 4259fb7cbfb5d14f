/*
 * Describes the field tree of a query that reads a user's chat identifiers and token. __root
 * selects user with clientId and updateDate taken from variables and nests __user for the three
 * fields read back.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.User

object GetUserChatInfoQuerySelections {
    /**
     * All three fields are nullable strings, so any of them may be absent.
     */
    private val __user: List<CompiledSelection> = listOf(
        CompiledField.Builder("getStreamUserId",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("getStreamToken",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("getStreamUserSAId",
        GraphQLString.type
        ).build()
    )

    /**
     * user is nullable, and both arguments come straight from variables of the same names.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("user",
        User.type
        ).arguments(listOf(
            CompiledArgument.Builder("clientId",
            CompiledVariable("clientId")
            ).build(),
            CompiledArgument.Builder("updateDate",
            CompiledVariable("updateDate")
            ).build()
        )).selections(__user).build()
    )
}
