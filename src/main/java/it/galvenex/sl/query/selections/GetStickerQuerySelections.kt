/*
 * Describes the field tree of a sticker query that fetches stickers by a list of ids. __root
 * passes the uuids variable inside a filters map and nests __stickers for the fields read from
 * each sticker. The Apollo runtime uses this tree to map and cache the response.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Stickers

object GetStickerQuerySelections {
    /**
     * Every scalar here is nullable except assets, a non-null list of non-null strings; public and
     * explicit are booleans.
     */
    private val __stickers: List<CompiledSelection> = listOf(
        CompiledField.Builder("id",
        GraphQLString.type).build(),
        CompiledField.Builder("component",
        GraphQLString.type).build(),
        CompiledField.Builder("title",
        GraphQLString.type).build(),
        CompiledField.Builder("assets",
        GraphQLString.type.notNull().list().notNull()).build(),
        CompiledField.Builder("public",
        GraphQLBoolean.type).build(),
        CompiledField.Builder("explicit",
        GraphQLBoolean.type).build()
    )

    /**
     * uuids is forwarded whole as one variable, so callers pass the full list, unlike the
     * single-id queries that wrap one variable in a list.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("stickers",
        Stickers.type.notNull().list().notNull()).arguments(listOf(
            CompiledArgument.Builder("filters", mapOf(
                "uuids" to CompiledVariable("uuids")
            )).build()
        )).selections(__stickers).build()
    )
}
