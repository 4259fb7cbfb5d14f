/*
 * Describes the result selection of a mutation that adds an image to a love wall. The root field
 * addImageToLoveWall takes the $image variable and returns a LoveWallContent, whose fragment
 * fields are read only when __typename is LoveWallImage. The lists nest from imageURL up through
 * onLoveWallImage and addImageToLoveWall into __root, so they must keep this declaration order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent
import it.galvenex.sl.type.PictureSizeUrl

object LikeImageMutationSelections {
    private val imageURL = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
      ).
      build()
    )

    /**
     * imageURL takes a filters list with one entry: a fixed id "small", the $size variable and
     * scaleFactor 1. With size 300 the argument is [{id: "small", size: 300, scaleFactor: 1}]. The
     * result is a nullable list of nullable PictureSizeUrl entries, each reading only url.
     */
    private val onLoveWallImage = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "contentId",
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
        name = "addDate",
        type = CompiledNotNullType(ofType = DateTime.type)
      ).
      build()
    )

    /**
     * __typename lets the client decide whether the LoveWallImage fragment applies; if the
     * mutation returns another type, only __typename is present.
     */
    private val addImageToLoveWall = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledFragment.Builder(
        typeCondition = "LoveWallImage",
        possibleTypes = listOf("LoveWallImage")
      ).
      selections(onLoveWallImage).
      build()
    )

    /**
     * The field's type has no non-null wrapper, so the mutation result may be null.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "addImageToLoveWall",
        type = LoveWallContent.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "image",
          value = CompiledVariable("image")
        ).build())).
      selections(addImageToLoveWall).
      build()
    )
}
