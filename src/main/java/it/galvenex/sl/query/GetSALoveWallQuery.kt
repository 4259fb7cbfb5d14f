package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetSALoveWallQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetSALoveWallQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.query.selections.GetSALoveWallQuerySelections
import it.galvenex.sl.type.Query

import java.util.Date

/**
 * Optional.Absent leaves a variable out of the request, which differs from Present(null) sending
 * an explicit null. saCode has no default because the document declares it String!.
 */
data class GetSALoveWallQuery(
  val cursor: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val store: Optional<String?> = Optional.Absent,
  val saCode: String
) : it.galvenex.sl.type.Query<GetSALoveWallQuery.Data> {
  companion object {
    /**
     * The minimized GraphQL document being sent to the server.
     * The un-minimized version is:
     *
     * ```
     * query getSALoveWall($cursor: Int, $limit: Int, $store: String, $saCode: String!) {
     *   getSaleAssociateLoveWall(filter: {saCode: $saCode, cursor: $cursor, limit: $limit}) {
     *     contents {
     *       __typename
     *       contentId
     *       addDate
     *       ... on LoveWallProduct {
     *         product {
     *           __typename
     *           ...ProductElement
     *           skuAvailabilities(size: null, store: $store, isAvailable: true) {
     *             skuInfo {
     *               sku
     *               size
     *               alternativeSize
     *             }
     *           }
     *         }
     *       }
     *     }
     *     cursor
     *   }
     * }
     * fragment SkuInfoElement on SkuInfo {
     *   sku
     *   size
     *   alternativeSize
     * }
     * fragment PictureElement on ProductMedia {
     *   versions {
     *     type
     *     url
     *   }
     * }
     * fragment ProductElement on Product {
     *   stylecolor
     *   catalogueCategoryId
     *   description
     *   model
     *   modelDescription
     *   color
     *   ecomUrls {
     *     productDetail
     *   }
     *   colorDescription
     *   skuSizes {
     *     __typename
     *     ...SkuInfoElement
     *     isDefaultSize
     *   }
     *   function
     *   isInLoveWall
     *   pictures {
     *     __typename
     *     ...PictureElement
     *   }
     *   localizedDescription {
     *     code
     *     name
     *     description
     *     colorDescription
     *     materialDescription
     *     departmentDescription
     *     subdepartmentDescription
     *     longDescription
     *   }
     *   type
     *   purchaseURL
     *   ecomUrls {
     *     productDetail
     *   }
     * }
     * ```
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query getSALoveWall(\$cursor: Int, \$limit: Int, \$store: String, \$saCode: String!) { getSaleAssociateLoveWall(filter: { saCode: \$saCode cursor: \$cursor limit: \$limit } ) { contents { __typename contentId addDate ... on LoveWallProduct { product { __typename ...ProductElement skuAvailabilities(size: null, store: \$store, isAvailable: true) { skuInfo { sku size alternativeSize } } } } } cursor } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }"

    /**
     * Servers that use persisted queries look the operation up by this id, so it must be
     * regenerated whenever OPERATION_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "b007d12ef0cf079eced30eb86f09b56f7e22cf7a0f8d08d3f2067d5917dbcde9"

    const val OPERATION_NAME: String = "getSALoveWall"
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetSALoveWallQuery_ResponseAdapter.Data.obj()

  /**
   * These selections must mirror the document's fields, because the normalized cache reads and
   * writes through them rather than the query text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(GetSALoveWallQuerySelections.__root)
      .build()

  /**
   * Only variables that are Present are written, so an Absent cursor, limit or store is omitted
   * from the JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetSALoveWallQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val getSaleAssociateLoveWall: GetSaleAssociateLoveWall
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Pass cursor back as the next query's cursor variable to fetch the following page. Either field
   * may be null.
   */
  data class GetSaleAssociateLoveWall(
    val contents: List<Content>?,
    val cursor: Int?
  )

  /**
   * onLoveWallProduct is non-null only when __typename is LoveWallProduct. addDate is a Date, so
   * CustomScalarAdapters needs a matching adapter or parsing fails.
   */
  data class Content(
    val __typename: String,
    val contentId: String,
    val addDate: Date,
    val onLoveWallProduct: OnLoveWallProduct?
  )

  data class OnLoveWallProduct(
    val product: Product?
  )

  /**
   * skuAvailabilities lists only available SKUs for the store variable. The other product fields
   * live in productElement.
   */
  data class Product(
    val __typename: String,
    val skuAvailabilities: List<SkuAvailability>,
    val productElement: ProductElement
  )

  data class SkuAvailability(
    val skuInfo: SkuInfo
  )

  data class SkuInfo(
    val sku: String,
    val size: String,
    val alternativeSize: String?
  )
}
