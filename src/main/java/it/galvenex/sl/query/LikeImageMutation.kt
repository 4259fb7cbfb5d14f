/*
 * Builds an Apollo GraphQL mutation that uploads an image to a love wall and reads back the new
 * entry's content id, image URLs and add date. The companion constants supply what id(), name()
 * and document() return. serializeVariables passes this instance to the generated variables
 * adapter, and adapter() parses the reply into the nested Data classes. size defaults to
 * Optional.Absent, which fits the nullable $size that the document declares.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LikeImageMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.LikeImageMutation_VariablesAdapter
import it.galvenex.sl.query.selections.LikeImageMutationSelections
import it.galvenex.sl.type.Mutation

import java.util.Date

data class LikeImageMutation(
  val image: Upload,
  val size: Optional<Int?> = Optional.Absent
) : it.galvenex.sl.type.Mutation<LikeImageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = LikeImageMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(LikeImageMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    LikeImageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val addImageToLoveWall: AddImageToLoveWall?
  ) : it.galvenex.sl.type.Mutation.Data

  data class AddImageToLoveWall(
    val __typename: String,
    val onLoveWallImage: OnLoveWallImage?
  )

  /**
   * Filled only when the returned __typename is LoveWallImage, as the inline fragment requires;
   * any other type leaves onLoveWallImage null.
   */
  data class OnLoveWallImage(
    val contentId: String,
    val imageURL: List<ImageURL?>?,
    val addDate: Date
  )

  data class ImageURL(
    val url: String?
  )

  companion object {
    const val OPERATION_ID: String = "9df60d742e0746ee3c642b0f562e420aa9edb0d687fc2b8459f87950ed678926"

    const val OPERATION_NAME: String = "LikeImage"

    /**
     * ${'$'} gives a literal dollar sign, because a bare $ would start a Kotlin template. The
     * imageURL filter fixes id to small and scaleFactor to 1, and only size comes from the
     * variable.
     */
    val OPERATION_DOCUMENT: String = "mutation LikeImage(${'$'}image: Upload!, ${'$'}size: Int) { addImageToLoveWall(image: ${'$'}image) { __typename ... on LoveWallImage { contentId imageURL(filters: [{ id: \"small\" size: ${'$'}size scaleFactor: 1 } ]) { url } addDate } } }"
  }
}
