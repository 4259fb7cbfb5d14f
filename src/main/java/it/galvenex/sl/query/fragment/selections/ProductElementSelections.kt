/*
 * Describes the fields read for a product element: identity and description strings, e-commerce
 * links, sizes, pictures, a localized description, a product type and a purchase URL. Sizes and
 * pictures are not listed here. They come in as fragment spreads from SkuInfoElementSelections and
 * PictureElementSelections, each paired with a __typename field, so edits to those objects change
 * this tree too. TaskElementSelections in turn spreads this __root, which makes this object the
 * middle layer of a deeper tree.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.EcomURLs
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.SkuInfo
import it.galvenex.sl.type.URL

public object ProductElementSelections {
  /**
   * Only field of the first ecomUrls selection. productDetail uses the custom URL scalar type and
   * may be null.
   */
  private val __ecomUrls: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productDetail",
      type = URL.type
    ).build()
  )

  /**
   * Per-size selection. The shared SKU fields come through the SkuInfo fragment, while
   * isDefaultSize is read directly and stays nullable. __typename comes first so that the
   * fragment's type condition can be checked.
   */
  private val __skuSizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SkuInfo",
      possibleTypes = listOf("SkuInfo")
    ).selections(SkuInfoElementSelections.__root).build(),
    CompiledField.Builder(
      name = "isDefaultSize",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Per-picture selection, which takes the versions field from PictureElementSelections through a
   * ProductMedia fragment.
   */
  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductMedia",
      possibleTypes = listOf("ProductMedia")
    ).selections(PictureElementSelections.__root).build()
  )

  /**
   * All eight localized fields are nullable, so an object with every field null is still a valid
   * localizedDescription.
   */
  private val __localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "colorDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "materialDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "departmentDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subdepartmentDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "longDescription",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same content as __ecomUrls, used by the second ecomUrls entry in __root. Both entries share
   * the response key ecomUrls, so the merged value still holds only productDetail.
   */
  private val __ecomUrls1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productDetail",
      type = URL.type
    ).build()
  )

  /**
   * stylecolor, description, model, modelDescription, color, colorDescription and function are
   * non-null. skuSizes and pictures are lists that may be null but hold no null elements, because
   * notNull() is applied before list().
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "catalogueCategoryId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "model",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "modelDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ecomUrls",
      type = EcomURLs.type
    ).selections(__ecomUrls).build(),
    CompiledField.Builder(
      name = "colorDescription",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "skuSizes",
      type = SkuInfo.type.notNull().list()
    ).selections(__skuSizes).build(),
    CompiledField.Builder(
      name = "function",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInLoveWall",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = ProductMedia.type.notNull().list()
    ).selections(__pictures).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription).build(),
    CompiledField.Builder(
      name = "type",
      type = ProductType.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ecomUrls",
      type = EcomURLs.type
    ).selections(__ecomUrls1).build()
  )
}
