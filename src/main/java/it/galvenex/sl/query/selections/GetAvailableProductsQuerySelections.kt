/*
 * Describes a paginated product query in which __root asks for availableProducts with a filters
 * object assembled from variables. Each product selects its sizes, pictures with their versions,
 * localized description and per-store SKU availability. The lists nest from the inside out, leaves
 * first and __root last, since object properties initialize in textual order. A cursor comes back
 * in the result alongside the cursor variable sent in the filters.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PaginatedProducts
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.Product_
import it.galvenex.sl.type.SkuAvailability_
import it.galvenex.sl.type.SkuInfo_

object GetAvailableProductsQuerySelections {
  /**
   * Only sku and size are required; isDefaultSize and alternativeSize may be null.
   */
  private val skuSizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isDefaultSize",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "alternativeSize",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both version fields are nullable, so a version may lack either its type or its url.
   */
  private val versions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * versions is a nullable list of non-null items, so a picture may have no version list at all,
   * but a list that is present holds no null entries.
   */
  private val pictures: List<CompiledSelection> = listOf(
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
      type = ProductMediaVersion.type.notNull().list()
    )
      .selections(versions)
      .build()
  )

  /**
   * All three description strings are nullable, and the whole localizedDescription object may be
   * null too.
   */
  private val localizedDescription: List<CompiledSelection> = listOf(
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

  /**
   * Selects the same four SkuInfo_ fields as skuSizes in a different order. Here they are read
   * through each availability record rather than directly from the product.
   */
  private val skuInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sku",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "size",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isDefaultSize",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "alternativeSize",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each availability record exposes only its non-null skuInfo object.
   */
  private val skusAvailabilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "skuInfo",
      type = SkuInfo_.type.notNull()
    )
      .selections(skuInfo)
      .build()
  )

  /**
   * skusAvailabilities passes isAvailable as the fixed literal true and maps its stores argument
   * to the storeArray variable, so the argument and variable names differ. skuSizes is a non-null
   * list whose items may be null. pictures and sizeList may be null lists of non-null items, and
   * isInLoveWall is required.
   */
  private val products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sizeList",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "skuSizes",
      type = SkuInfo_.type.list().notNull()
    )
      .selections(skuSizes)
      .build(),
    CompiledField.Builder(
      name = "pictures",
      type = ProductMedia.type.notNull().list()
    )
      .selections(pictures)
      .build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    )
      .selections(localizedDescription)
      .build(),
    CompiledField.Builder(
      name = "colorDescription",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isInLoveWall",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "skusAvailabilities",
      type = SkuAvailability_.type.list()
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "isAvailable",
          value = true
        ).build(),
        CompiledArgument.Builder(
          name = "stores",
          value = CompiledVariable("storeArray")
        ).build()
      ))
      .selections(skusAvailabilities)
      .build()
  )

  /**
   * cursor is a nullable Int and products a nullable list of non-null products.
   */
  private val availableProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "products",
      type = Product_.type.notNull().list()
    )
      .selections(products)
      .build()
  )

  /**
   * filters nests storeCode, cursor and limit at the top level and genders, materials, colors,
   * sizes and categoryIds inside productFilter. Each is bound to a same-named variable resolved at
   * execution.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableProducts",
      type = PaginatedProducts.type
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = mapOf("storeCode" to CompiledVariable("storeCode"), "cursor" to CompiledVariable("cursor"), "limit" to CompiledVariable("limit"), "productFilter" to mapOf("genders" to CompiledVariable("genders"), "materials" to CompiledVariable("materials"), "colors" to CompiledVariable("colors"), "sizes" to CompiledVariable("sizes"), "categoryIds" to CompiledVariable("categoryIds")))
        ).build()
      ))
      .selections(availableProducts)
      .build()
  )
}
