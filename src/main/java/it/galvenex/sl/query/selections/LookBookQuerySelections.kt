/*
 * Describes a query that fetches lookbooks by a single uuid. For each lookbook it returns cover
 * data and its looks, and for each look it returns image URLs picked by three variables. The lists
 * nest imageURL, looks, lookbooks and then __root, and must stay in this declaration order because
 * each is read while the next is initialized. Unlike HomeFeedQuerySelections, scaleFactor comes
 * from a variable rather than a fixed 1.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Look
import it.galvenex.sl.type.Lookbook
import it.galvenex.sl.type.LookbookCoverType
import it.galvenex.sl.type.PictureSizeUrl

object LookBookQuerySelections {
    /**
     * id is returned alongside url, which lets each entry be matched to the size id sent in the
     * filter.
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
     * Per-look fields. imageURL's filters argument is a one-element list whose id, size and
     * scaleFactor come from $pictureSize, $size and $scaleFactor. With pictureSize "small", size
     * 300 and scaleFactor 2, the argument sent is [{id: "small", size: 300, scaleFactor: 2}].
     * stylecolors is a non-null list whose entries may be null, and isInLoveWall may be null.
     */
    private val looks = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "isInLoveWall",
        type = GraphQLBoolean.type
      ).
      build(),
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
          value = listOf(mapOf<String, Any>("id" to CompiledVariable("pictureSize"), "size" to CompiledVariable("size"), "scaleFactor" to CompiledVariable("scaleFactor")))
        ).build())).
      selections(imageURL).
      build(),
      CompiledField.Builder(
        name = "component",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "stylecolors",
        type = CompiledNotNullType(ofType = CompiledListType(ofType =
            GraphQLString.type))
      ).
      build()
    )

    /**
     * Per-lookbook fields. id, title, component, preferredContentType and looks are required.
     * coverImageURL uses the same $scaleFactor and $size variables as the look images, so the
     * cover and the looks are requested with one scale setting. looks is [Look!]!, so an empty
     * list is valid but a null entry is not.
     */
    private val lookbooks = listOf<CompiledSelection>(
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
          value = CompiledVariable("scaleFactor")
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
     * filters is {uuids: [$uuid]}, a list holding only the uuid variable, and the matching
     * lookbooks come back as [Lookbook!]!. In total the structure refers to the uuid, pictureSize,
     * size and scaleFactor variables.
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
