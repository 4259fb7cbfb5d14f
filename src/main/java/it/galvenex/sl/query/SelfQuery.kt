/*
 * Defines a GraphQL query for Apollo Kotlin that takes one integer variable, size, and maps the
 * response into nested immutable data classes. Apollo gets the query text from document(), writes
 * size into the request through serializeVariables, and parses the reply through adapter() into
 * Data. Data holds a list of Self items. Each Self holds Content entries whose nullable on… fields
 * mirror the inline fragments in the query text.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.SelfQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SelfQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.FooterElement
import it.galvenex.sl.query.selections.SelfQuerySelections
import it.galvenex.sl.type.PicturesCollectionOrientation
import it.galvenex.sl.type.Query

import java.util.Date

/**
 * The size value fills $size in both imageURL filters and in coverImageURL, so one number sets the
 * requested size of every image in the response.
 */
data class SelfQuery(
  val size: Int,
) : it.galvenex.sl.type.Query<SelfQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the generated response adapter so it reads the JSON object under the root data
   * field and returns Data.
   */
  override fun adapter(): Adapter<Data> = SelfQuery_ResponseAdapter.Data.obj()

  /**
   * Root field named data of type Query, with selections that must keep the same shape as
   * OPERATION_DOCUMENT and the response adapter.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(
    SelfQuerySelections.__root,
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's size property as the $size variable.
    SelfQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Content3(
    val text: String,
  )

  data class Self(
    val id: String,
    val title: String,
    val description: String,
    val contents: List<Content>,
    val component: String,
    val thumbnail: String?,
    val coverImageURL: String,
    val footer: Footer?,
    val public: Boolean?,
    val explicit: Boolean?,
    val expiredAt: Date?,
  )

  data class Content2(
    val title: String,
    val orientation: PicturesCollectionOrientation,
    val pictures: List<Picture>,
  )

  data class Footer(
    val __typename: String,
    val footerElement: FooterElement,
  )

  /**
   * In the SelfVideo fragment the query aliases content to selfVideo, which is why OnSelfVideo
   * names this field selfVideo.
   */
  data class SelfVideo(
    val title: String,
    val preview: String?,
    val m3u8: String?,
    val isExplicit: Boolean,
  )

  /**
   * Comes from the pictures selection inside a collection, so it uses ImageURL1; the list and each
   * of its entries may be null.
   */
  data class Picture(
    val imageURL: List<ImageURL1?>?,
    val orientation: PicturesCollectionOrientation,
    val isExplicit: Boolean,
  )

  data class ImageURL(
    val id: String?,
    val url: String?,
  )

  data class OnSelfVideo(
    val component: String,
    val selfVideo: SelfVideo,
  )

  data class OnSelfText(
    val component: String,
    val content: Content3,
  )

  /**
   * The __typename value decides which of the four on… fields is filled; the others stay null, for
   * example for a type with no fragment.
   */
  data class Content(
    val __typename: String,
    val id: String,
    val component: String,
    val onSelfPicture: OnSelfPicture?,
    val onSelfVideo: OnSelfVideo?,
    val onSelfPicturesCollection: OnSelfPicturesCollection?,
    val onSelfText: OnSelfText?,
  )

  /**
   * Same shape as Picture, but read from the SelfPicture path, so it uses ImageURL instead of
   * ImageURL1.
   */
  data class Content1(
    val imageURL: List<ImageURL?>?,
    val orientation: PicturesCollectionOrientation,
    val isExplicit: Boolean,
  )

  data class OnSelfPicturesCollection(
    val component: String,
    val content: Content2,
  )

  data class Data(
    val self: List<Self>,
  ) : it.galvenex.sl.type.Query.Data

  data class ImageURL1(
    val id: String?,
    val url: String?,
  )

  data class OnSelfPicture(
    val component: String,
    val content: Content1,
  )

  companion object {
    const val OPERATION_ID: String = "c6680142b32fe753b481d29ddfd0e351301afbe2e6cc5cfd5269d5febcda80ad"

    /**
     * A getter, so the string is rebuilt on each read; \$ keeps $size literal in the text sent to
     * the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Self(\$size: Int!) { self { id title description contents { __typename id component ... on SelfPicture { component content { imageURL(filters: [{ id: \"small\" size: \$size scaleFactor: 1 } ]) { id url } orientation isExplicit } } ... on SelfVideo { component selfVideo: content { title preview m3u8 isExplicit } } ... on SelfPicturesCollection { component content { title orientation pictures { imageURL(filters: [{ id: \"small\" size: \$size scaleFactor: 1 } ]) { id url } orientation isExplicit } } } ... on SelfText { component content { text } } } component thumbnail coverImageURL(size: \$size, scaleFactor: 1) footer { __typename ...FooterElement } public explicit expiredAt } }  fragment FooterElement on Footer { text suggested { __typename id title component explicit public thumbnail ... on RelatedContent { id title thumbnail component explicit public } ... on LookbookRelated { id title thumbnail component explicit public } ... on SelfRelated { id title thumbnail component explicit public } ... on WallpaperRelated { id title thumbnail component explicit public } ... on AdCampaignsRelated { id title thumbnail component explicit public } ... on SingleAdCampaignsRelated { id title thumbnail component explicit public } } }"

    /**
     * Returned by name(); it matches the operation name Self in the query text.
     */
    const val OPERATION_NAME: String = "Self"
  }
}
