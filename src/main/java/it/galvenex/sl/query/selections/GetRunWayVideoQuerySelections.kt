/*
 * Describes the field tree of a runway video query: videos, then each video's timed looks, then
 * each look's image and products. __root selects videos by id and nests __videos, __looks, __look,
 * __imageURL and __products in that order of depth. The Apollo runtime uses the tree to map and
 * cache the result, and each private list is declared above its user because object properties
 * initialise in order.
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
import it.galvenex.sl.type.Look
import it.galvenex.sl.type.PictureSizeUrl
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.Video
import it.galvenex.sl.type.VideoLook

object GetRunWayVideoQuerySelections {
    /**
     * Both image fields are nullable, including id.
     */
    private val __imageURL: List<CompiledSelection> = listOf(
        CompiledField.Builder("id",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("url",
        GraphQLString.type
        ).build()
    )

    /**
     * Only two product fields are read, and both are non-null.
     */
    private val __products: List<CompiledSelection> = listOf(
        CompiledField.Builder("stylecolor",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("description",
        GraphQLString.type.notNull()
        ).build()
    )

    /**
     * imageURL gets a filters list holding one map: the literal id small, the caller's size
     * variable and a fixed scaleFactor of 1. products uses list().notNull(), unlike most lists
     * here: the list itself is never null but its items may be.
     */
    private val __look: List<CompiledSelection> = listOf(
        CompiledField.Builder("id",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("imageURL",
        PictureSizeUrl.type.list()
        ).arguments(listOf(
            CompiledArgument.Builder("filters",
            listOf(
                mapOf(
                    "id" to "small","size" to CompiledVariable("size"),"scaleFactor" to 1
                )
            )
            ).build()
        )).selections(__imageURL).build(),
        CompiledField.Builder("component",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("countProducts",
        GraphQLInt.type
        ).build(),
        CompiledField.Builder("products",
        Product.type.list().notNull()
        ).selections(__products).build()
    )

    /**
     * startTime and endTime are non-null strings, while component is optional here although it is
     * required on the nested look.
     */
    private val __looks: List<CompiledSelection> = listOf(
        CompiledField.Builder("title",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("look",
        Look.type.notNull()
        ).selections(__look).build(),
        CompiledField.Builder("startTime",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("endTime",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("component",
        GraphQLString.type
        ).build()
    )

    /**
     * looks may be null as a whole, but every element in it is non-null; preview and m3u8 are
     * optional strings.
     */
    private val __videos: List<CompiledSelection> = listOf(
        CompiledField.Builder("id",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("title",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("description",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("preview",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("m3u8",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("looks",
        VideoLook.type.notNull().list()
        ).selections(__looks).build()
    )

    /**
     * videos is non-null at both levels, as a list and for each element, and the one uuid variable
     * goes into a uuids list inside a filters map.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("videos",
        Video.type.notNull().list().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("filters",
            mapOf("uuids" to listOf(CompiledVariable("uuid")))
            ).build()
        )).selections(__videos).build()
    )
}
