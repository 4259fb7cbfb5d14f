/*
 * Describes the field tree a playlist query reads, so the Apollo runtime can map and cache the
 * result by field name and argument. __root selects playlists and nests __playlists under it, and
 * __playlists in turn nests __tracks, __streamingUrls and __suggested. Kotlin initialises object
 * properties in declaration order, so each private list must stay above the list that refers to
 * it; moved below, it would still be null when captured. The uuid and size variables are
 * referenced by name and resolved from the operation at run time.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Playlist
import it.galvenex.sl.type.StreamingPlatform
import it.galvenex.sl.type.StreamingUrl
import it.galvenex.sl.type.Track

object GetPlaylistQuerySelections {
    /**
     * All three track fields are non-null strings, duration included.
     */
    private val __tracks: List<CompiledSelection> = listOf(
        CompiledField.Builder("artist",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("title",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("duration",
        GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Both fields are nullable, and name is typed by StreamingPlatform rather than by a plain
     * string.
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
     * Suggested playlists carry only id, title and an optional thumbnail, not the full set of
     * fields in __playlists.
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
     * coverImageURL pairs a fixed scaleFactor of 1 with the caller's size variable, and the cache
     * keys the field by these arguments, so another size is stored apart. tracks, streamingUrls
     * and suggested use notNull().list(): each list may be null, but none of its elements may be.
     */
    private val __playlists: List<CompiledSelection> = listOf(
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
        CompiledField.Builder("totalTracks",
        GraphQLInt.type
        ).build(),
        CompiledField.Builder("shareUrl",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("tracks",
        Track.type.notNull().list()
        ).selections(__tracks).build(),
        CompiledField.Builder("streamingUrls",
        StreamingUrl.type.notNull().list()
        ).selections(__streamingUrls).build(),
        CompiledField.Builder("suggested",
        Playlist.type.notNull().list()
        ).selections(__suggested).build()
    )

    /**
     * uuids is a one-element list built from the single uuid variable, so each request sends
     * exactly one id even though the field returns a list.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("playlists",
        Playlist.type.notNull().list()
        ).arguments(listOf(
            CompiledArgument.Builder("uuids",
            listOf(CompiledVariable("uuid"))
            ).build()
        )).selections(__playlists).build()
    )
}
