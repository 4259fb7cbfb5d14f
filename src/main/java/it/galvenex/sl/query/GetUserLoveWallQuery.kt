/*
 * Defines one Apollo Kotlin GraphQL operation that fetches a page of a user's love wall, filtered
 * by cursor, limit, content type and product attributes. The query instance carries the variables,
 * and serializeVariables passes it to a variables adapter that writes them as JSON. adapter()
 * turns the JSON response into the nested Data classes below. Each Content keeps its __typename
 * plus one nullable field for each inline fragment, and each of those classes mirrors that
 * fragment's selection in OPERATION_DOCUMENT.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetUserLoveWallQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetUserLoveWallQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetUserLoveWallQuerySelections
import it.galvenex.sl.type.LoveWallContentType
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType

import java.util.Date

/**
 * With Apollo, an Absent variable is left out of the request, while Present(null) sends an
 * explicit null, so the defaults send no filter at all.
 */
data class GetUserLoveWallQuery(
    val cursor: Optional<Int?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val contentType: Optional<LoveWallContentType?> = Optional.Absent,
    val genders: Optional<List<String>?> = Optional.Absent,
    val materials: Optional<List<String>?> = Optional.Absent,
    val colors: Optional<List<String>?> = Optional.Absent,
    val sizes: Optional<List<String>?> = Optional.Absent,
    val size: Optional<Int?> = Optional.Absent
) : Query<GetUserLoveWallQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole query instance is handed over, so every constructor property is written by the
   * variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    GetUserLoveWallQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads one JSON object, the response's data field.
   */
  override fun adapter(): Adapter<Data> = GetUserLoveWallQuery_ResponseAdapter.Data.obj()

  /**
   * This gives the normalized cache a root "data" field of the schema's Query type together with
   * the compiled selection tree, which it walks when storing or reading records.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(GetUserLoveWallQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID: String =
        "986ff7e6c19117813f9a042e0cc8004d4d3802b92f7b17d22761fb143471f4a5"

    const val OPERATION_NAME: String = "getUserLoveWall"

    // The text is rebuilt on each access. $size feeds all three imageURL filters, and the product
    // filter lists sit inside contentFilter.productsFilter, beside contentType.
    val OPERATION_DOCUMENT: String
      get() = """query getUserLoveWall(${'$'}cursor: Int, ${'$'}limit: Int, ${'$'}contentType: LoveWallContentType, ${'$'}genders: [String!], ${'$'}materials: [String!], ${'$'}colors: [String!], ${'$'}sizes: [String!], ${'$'}size: Int) { getLoveWall(filter: { cursor: ${'$'}cursor limit: ${'$'}limit contentFilter: { productsFilter: { genders: ${'$'}genders colors: ${'$'}colors materials: ${'$'}materials sizes: ${'$'}sizes }  contentType: ${'$'}contentType }  } ) { contents { __typename contentId addDate ... on LoveWallProduct { source productV2 { model colorDescription color type stylecolor isInLoveWall skusInventory { sku size localizedSize isAvailable isPreferredSize } pictures { versions { url type } } ecomUrls { productDetail } description } } ... on LoveWallImage { imageURL(filters: [{ id: "small" size: ${'$'}size scaleFactor: 1 } ]) { url } } ... on LoveWallLookElement { contentId imageURL(filters: [{ id: "small" size: ${'$'}size scaleFactor: 1 } ]) { url } lookId lookbookId } ... on LoveWallAdCampaignPicture { contentId addDate pictureId pictureCollectionId imageURL(filters: [{ id: "small" size: ${'$'}size scaleFactor: 1 } ]) { url } } } cursor } }"""
  }

  data class Data(
    val getLoveWall: GetLoveWall
  ) : Query.Data

  /**
   * cursor is returned next to contents and has the same Int type as the cursor variable.
   */
  data class GetLoveWall(
    val contents: List<Content>?,
    val cursor: Int?
  )

  /**
   * The response adapter picks which fragment field to fill from __typename, so a type that
   * matches no fragment leaves all four null.
   */
  data class Content(
    val __typename: String,
    val contentId: String,
    val addDate: Date,
    val onLoveWallProduct: OnLoveWallProduct?,
    val onLoveWallImage: OnLoveWallImage?,
    val onLoveWallLookElement: OnLoveWallLookElement?,
    val onLoveWallAdCampaignPicture: OnLoveWallAdCampaignPicture?
  )

  data class OnLoveWallProduct(
    val source: LoveWallProductSource?,
    val productV2: ProductV2?
  )

  /**
   * Only model, colorDescription, color and stylecolor are non-null; the rest may be absent in the
   * response.
   */
  data class ProductV2(
    val model: String,
    val colorDescription: String,
    val color: String,
    val type: ProductType?,
    val stylecolor: String,
    val isInLoveWall: Boolean?,
    val skusInventory: List<SkusInventory>?,
    val pictures: List<Picture>?,
    val ecomUrls: EcomUrls?,
    val description: String?
  )

  data class SkusInventory(
    val sku: String,
    val size: String,
    val localizedSize: String?,
    val isAvailable: Boolean,
    val isPreferredSize: Boolean
  )

  data class Picture(
    val versions: List<Version>?
  )

  data class Version(
    val url: String?,
    val type: String?
  )

  /**
   * Any means this field is a custom scalar with no mapped Kotlin type, so callers must cast it.
   */
  data class EcomUrls(
    val productDetail: Any?
  )

  data class OnLoveWallImage(
    val imageURL: List<ImageURL?>?
  )

  /**
   * ImageURL, ImageURL1 and ImageURL2 are identical shapes, one for each fragment's imageURL
   * selection; both the list and its entries may be null.
   */
  data class ImageURL(
    val url: String?
  )

  data class OnLoveWallLookElement(
    val contentId: String,
    val imageURL: List<ImageURL1?>?,
    val lookId: String,
    val lookbookId: String
  )

  data class ImageURL1(
    val url: String?
  )

  /**
   * Date here, like Content.addDate, is produced by the custom scalar adapter found in the
   * CustomScalarAdapters supplied at parse time.
   */
  data class OnLoveWallAdCampaignPicture(
    val contentId: String,
    val addDate: Date,
    val pictureId: String,
    val pictureCollectionId: String,
    val imageURL: List<ImageURL2?>?
  )

  data class ImageURL2(
    val url: String?
  )
}
