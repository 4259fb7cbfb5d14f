/*
 * Describes the field tree of a podcast query for the Apollo runtime, in the same shape as the
 * playlist query but with episode and season in place of tracks and a track count. __root selects
 * podcasts by id and nests __podcasts, which nests __streamingUrls and __suggested. Because object
 * properties initialise in declaration order, the nested lists must stay above the lists that use
 * them.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Podcast
import it.galvenex.sl.type.StreamingPlatform
import it.galvenex.sl.type.StreamingUrl

object GetPodCastQuerySelections {
    /**
     * Streaming entries have a nullable name, typed by StreamingPlatform, and a nullable url.
     */
    private val __streamingUrls: List<CompiledSelection> = listOf(
        CompiledField.Builder("name",
        StreamingPlatform.type
        ).build(),
        CompiledField.Builder("url",
        GraphQLString.type
        ).build()
    )

    /**
     * Suggested podcasts bring back only id, title and an optional thumbnail.
     */
    private val __suggested: List<CompiledSelection> = listOf(
        CompiledField.Builder("id",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("title",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("thumbnail",
        GraphQLString.type
        ).build()
    )

    /**
     * coverImageURL is requested with a fixed scaleFactor of 1 and the size variable, and both
     * become part of its cache key. episode and season are nullable strings, not numbers.
     */
    private val __podcasts: List<CompiledSelection> = listOf(
        CompiledField.Builder("id",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("component",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("title",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("coverImageURL",
        GraphQLString.type
        ).arguments(listOf(
            CompiledArgument.Builder("scaleFactor",
            1
            ).build(),
            CompiledArgument.Builder("size",
            CompiledVariable("size")
            ).build()
        )).build(),
        CompiledField.Builder("shareUrl",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("episode",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("season",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("streamingUrls",
        StreamingUrl.type.notNull().list()
        ).selections(__streamingUrls).build(),
        CompiledField.Builder("suggested",
        Podcast.type.notNull().list()
        ).selections(__suggested).build()
    )

    /**
     * The single uuid variable is wrapped in a one-element list for the uuids argument.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("podcasts",
        Podcast.type.notNull().list()
        ).arguments(listOf(
            CompiledArgument.Builder("uuids",
            listOf(CompiledVariable("uuid"))
            ).build()
        )).selections(__podcasts).build()
    )
}
