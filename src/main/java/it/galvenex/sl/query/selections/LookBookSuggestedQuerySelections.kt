/*
 * Describes a query that looks up lookbooks by a single uuid and, for each one, reads only its
 * "suggested" lookbooks, with their cover fields and looks. Data nests imageURL, looks, suggested,
 * lookbooks and then __root in declaration order. Only size and uuid are variables: scaleFactor is
 * fixed at 1 and the look image id is fixed at "small".
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Look
import it.galvenex.sl.type.Lookbook
import it.galvenex.sl.type.LookbookCoverType
import it.galvenex.sl.type.PictureSizeUrl

object LookBookSuggestedQuerySelections {
    /**
     * Each picture entry returns its id next to its url.
     */
    private val imageURL = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      ).
      build()
    )

    /**
     * Per-look fields for suggested lookbooks. Compared with LookBookQuerySelections, isInLoveWall
     * and stylecolors are absent. The image filter is fixed at id "small" and scaleFactor 1, with
     * only size taken from $size; with size 300 the argument sent is [{id: "small", size: 300,
     * scaleFactor: 1}].
     */
    private val looks = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "imageURL",
        type = CompiledListType(ofType = PictureSizeUrl.type)
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = listOf(mapOf<String, Any>("id" to "small", "size" to CompiledVariable("size"), "scaleFactor" to 1))
        ).build())).
      selections(imageURL).
      build(),
      CompiledField.Builder(
        name = "component",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build()
    )

    /**
     * Fields of each suggested lookbook. They are the same set as the lookbook fields in
     * LookBookQuerySelections, except that coverImageURL's scaleFactor is the literal 1 instead of
     * a variable.
     */
    private val suggested = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "id",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "title",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "component",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverVideoURL",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "expireAt",
        type = DateTime.type
      ).
      build(),
      CompiledField.Builder(
        name = "coverImageURL",
        type = GraphQLString.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "scaleFactor",
          value = 1
        ).build(),
        CompiledArgument.Builder(
          name = "size",
          value = CompiledVariable("size")
        ).build())).
      build(),
      CompiledField.Builder(
        name = "screenRatio",
        type = GraphQLFloat.type
      ).
      build(),
      CompiledField.Builder(
        name = "preferredContentType",
        type = CompiledNotNullType(ofType = LookbookCoverType.type)
      ).
      build(),
      CompiledField.Builder(
        name = "looks",
        type = CompiledNotNullType(ofType = CompiledListType(ofType =
            CompiledNotNullType(ofType = Look.type)))
      ).
      selections(looks).
      build()
    )

    /**
     * The matched lookbook itself contributes no fields of its own; only its suggested list is
     * read. That list is typed [Lookbook!]!, so it must come back as a list, possibly empty, never
     * null.
     */
    private val lookbooks = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "suggested",
        type = CompiledNotNullType(ofType = CompiledListType(ofType =
            CompiledNotNullType(ofType = Lookbook.type)))
      ).
      selections(suggested).
      build()
    )

    /**
     * Uses the same root field and the same {uuids: [$uuid]} filter as LookBookQuerySelections;
     * the two differ only in the sub-selection.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "lookbooks",
        type = CompiledNotNullType(ofType = CompiledListType(ofType =
            CompiledNotNullType(ofType = Lookbook.type)))
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = mapOf<String, List<Any>>("uuids" to listOf(CompiledVariable("uuid")))
        ).build())).
      selections(lookbooks).
      build()
    )
}
