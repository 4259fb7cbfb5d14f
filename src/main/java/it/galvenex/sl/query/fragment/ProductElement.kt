package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment
import it.galvenex.sl.type.ProductType

/**
 * Product Data
 */
data class ProductElement(
  val stylecolor: String,
  /**
   * Product Catalogue Category id.
   */
  val catalogueCategoryId: String?,
  /**
   * Product Description.
   */
  val description: String,
  /**
   * Product Model.
   */
  val model: String,
  /**
   * Product Model description.
   */
  val modelDescription: String,
  /**
   * Product Color.
   */
  val color: String,
  /**
   * Product Ecom urls.
   */
  val ecomUrls: EcomUrls?,
  /**
   * Product Color description.
   */
  val colorDescription: String,
  /**
   * Product list of size with sku properties.
   */
  val skuSizes: List<SkuSize>?,
  /**
   * Product Type Function.
   */
  val function: String,
  val isInLoveWall: Boolean?,
  /**
   * List of product assets.
   */
  val pictures: List<Picture>?,
  /**
   * Product Localized Description.
   */
  val localizedDescription: LocalizedDescription?,
  /**
   * Product type.
   */
  val type: ProductType?,
  /**
   * Product purchase url.
   */
  val purchaseURL: String?
) : Fragment.Data {
  /**
   * Product Ecom urls.
   */
  data class EcomUrls(
    /**
     * Product Ecom product detail.
     */
    val productDetail: Any?
  )

  /**
   * Each size pairs its __typename with a SkuInfoElement fragment that is never null, while
   * isDefaultSize may be null. The whole skuSizes list can also be null, which is different from
   * an empty list.
   */
  data class SkuSize(
    val __typename: String,
    /**
     * Sku flag that indicates whether or not this size is the default one.
     */
    val isDefaultSize: Boolean?,
    /**
     * Sku element information.
     */
    val skuInfoElement: SkuInfoElement
  )

  /**
   * Each picture keeps its __typename next to a PictureElement fragment that is never null. The
   * pictures list itself is nullable.
   */
  data class Picture(
    val __typename: String,
    val pictureElement: PictureElement
  )

  /**
   * Product Localized Description.
   */
  data class LocalizedDescription(
    val code: String?,
    val name: String?,
    val description: String?,
    val colorDescription: String?,
    val materialDescription: String?,
    val departmentDescription: String?,
    val subdepartmentDescription: String?,
    val longDescription: String?
  )
}
