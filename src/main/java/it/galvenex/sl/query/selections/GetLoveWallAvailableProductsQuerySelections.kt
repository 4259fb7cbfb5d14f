/*
 * Builds the query for products that can be placed on the love wall, paged by cursor and limit and
 * filtered by store and product attributes. availableLoveWallProducts returns a cursor and
 * contents. Each content carries its source and a required product. The product brings localized
 * text, pictures with versions, size and SKU lists, and SKU availabilities. The storeCode variable
 * is used twice: once in the top-level filters, and again, wrapped in a list, as the stores
 * argument of skusAvailabilities. Child lists precede their parents because object properties
 * initialize in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.AvailableLoveWallProduct
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.PaginatedLoveWallProducts
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.Product_
import it.galvenex.sl.type.SkuAvailability_
import it.galvenex.sl.type.SkuInfo_

public object GetLoveWallAvailableProductsQuerySelections {
  private val __localizedDescription: List<CompiledSelection> = listOf(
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
    ).build()
  )

  private val __versions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "versions",
      type = CompiledListType(CompiledNotNullType(ProductMediaVersion.type))
    ).selections(__versions).build()
  )

  /**
   * sku and size are String!, while isDefaultSize is a nullable Boolean. Availabilities are read
   * only through their required skuInfo.
   */
  private val __skuInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sku",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "isDefaultSize",
      type = GraphQLBoolean.type
    ).build()
  )

  private val __skusAvailabilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "skuInfo",
      type = CompiledNotNullType(SkuInfo_.type)
    ).selections(__skuInfo).build()
  )

  /**
   * The list types differ in nullability. sizeList is [String!], an optional list with required
   * items. skus is [String]!, a required list with optional items. skusAvailabilities has two
   * fixed arguments. isAvailable is the literal true. stores is a one-element list built from the
   * storeCode variable, so a storeCode of s is sent as stores: [s].
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription).build(),
    CompiledField.Builder(
      name = "colorDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = CompiledListType(CompiledNotNullType(ProductMedia.type))
    ).selections(__pictures).build(),
    CompiledField.Builder(
      name = "sizeList",
      type = CompiledListType(CompiledNotNullType(GraphQLString.type))
    ).build(),
    CompiledField.Builder(
      name = "skus",
      type = CompiledNotNullType(CompiledListType(GraphQLString.type))
    ).build(),
    CompiledField.Builder(
      name = "skusAvailabilities",
      type = CompiledListType(SkuAvailability_.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "isAvailable",
        value = true
      ).build(),
      CompiledArgument.Builder(
        name = "stores",
        value = listOf(CompiledVariable("storeCode"))
      ).build()
    )).selections(__skusAvailabilities).build()
  )

  /**
   * source is a nullable LoveWallProductSource with no sub-selection, so it is read as a leaf
   * value. product is required (Product_!).
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "source",
      type = LoveWallProductSource.type
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = CompiledNotNullType(Product_.type)
    ).selections(__product).build()
  )

  private val __availableLoveWallProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = CompiledListType(CompiledNotNullType(AvailableLoveWallProduct.type))
    ).selections(__contents).build()
  )

  /**
   * The filters input nests a productFilter object with five keys: genders, materials, colors,
   * sizes and categoryIds. These sit next to storeCode, cursor and limit. All eight values are
   * bound at run time from the operation variables of the same names; none is a literal.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableLoveWallProducts",
      type = PaginatedLoveWallProducts.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf("storeCode" to CompiledVariable("storeCode"), "cursor" to
            CompiledVariable("cursor"), "limit" to CompiledVariable("limit"),
            "productFilter" to mapOf("genders" to CompiledVariable("genders"),
            "materials" to CompiledVariable("materials"), "colors" to
            CompiledVariable("colors"), "sizes" to CompiledVariable("sizes"),
            "categoryIds" to CompiledVariable("categoryIds")))
      ).build()
    )).selections(__availableLoveWallProducts).build()
  )
}
