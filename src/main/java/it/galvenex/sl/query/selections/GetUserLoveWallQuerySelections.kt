/*
 * Describes, as Apollo compiled selections, the response shape of the getLoveWall query: a page of
 * wall contents plus a cursor. The private lists are built from the innermost fields outward and
 * plugged into their parents through selections(), so __root at the end holds the whole tree. Each
 * list must be declared before the list that nests it, because object properties initialize in
 * declaration order and a forward reference would read an uninitialized value. Contents are
 * polymorphic: common fields come first, then one fragment per concrete type, chosen by
 * __typename.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.EcomURLs
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.LoveWallResult
import it.galvenex.sl.type.PictureSizeUrl
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.SkuInventory
import it.galvenex.sl.type.URL

object GetUserLoveWallQuerySelections {
  /**
   * Per-size stock rows for a product: sku, size and both flags are non-null, while localizedSize
   * may be absent.
   */
  private val __skusInventory =
      listOf(
          CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("size", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("localizedSize", GraphQLString.type).build(),
          CompiledField.Builder("isAvailable", GraphQLBoolean.type.notNull()).build(),
          CompiledField.Builder("isPreferredSize", GraphQLBoolean.type.notNull()).build()
      )

  private val __versions =
      listOf(
          CompiledField.Builder("url", GraphQLString.type).build(),
          CompiledField.Builder("type", GraphQLString.type).build()
      )

  /**
   * notNull().list() makes the versions list itself nullable while each element in it is non-null;
   * skusInventory and pictures below follow the same pattern.
   */
  private val __pictures =
      listOf(CompiledField.Builder("versions",
      ProductMediaVersion.type.notNull().list())
      .selections(__versions).build()
      )

  private val __ecomUrls =
      listOf(CompiledField.Builder("productDetail", URL.type).build())

  /**
   * Product fields read through the ProductInterface-typed productV2 field. This list nests the
   * stock, picture and URL lists defined above, so it must follow them.
   */
  private val __productV2 =
      listOf(
          CompiledField.Builder("model", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("colorDescription", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("color", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("type", ProductType.type).build(),
          CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("isInLoveWall", GraphQLBoolean.type).build(),
          CompiledField.Builder("skusInventory",
              SkuInventory.type.notNull().list())
              .selections(__skusInventory).build(),
          CompiledField.Builder("pictures",
              ProductMedia.type.notNull().list())
              .selections(__pictures).build(),
          CompiledField.Builder("ecomUrls",
              EcomURLs.type)
              .selections(__ecomUrls).build(),
          CompiledField.Builder("description", GraphQLString.type).build()
      )

  /**
   * These fields apply only when a content item's __typename is LoveWallProduct, and productV2 may
   * be null.
   */
  private val __onLoveWallProduct =
      listOf(
          CompiledField.Builder("source", LoveWallProductSource.type).build(),
          CompiledField.Builder("productV2",
              ProductInterface.type)
              .selections(__productV2).build()
      )

  private val __imageURL =
      listOf(
          CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * imageURL takes a filters argument built from a literal one-element list. Its map pairs fixed
   * values (id "small", scaleFactor 1) with the runtime value of the operation's size variable.
   * Because the arguments include a variable, the field's resolved name, and so its cache entry,
   * depends on the size passed at call time.
   */
  private val __onLoveWallImage = listOf(
      CompiledField.Builder("imageURL",     PictureSizeUrl.type.list())
          .arguments(
              listOf(
              CompiledArgument.Builder("filters",
              listOf(
                  mapOf("id" to "small",
                  "size" to CompiledVariable("size"),
                  "scaleFactor" to 1))
              ).build()
              )
          ).selections(__imageURL).build()
  )

  /**
   * Same two-field shape as __imageURL, kept as its own list for the look-element fragment's
   * imageURL.
   */
  private val __imageURL1 =
      listOf(
          CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * Look elements request the same small-image filter as LoveWallImage and read the same size
   * variable. They also select the ids of the look and its lookbook.
   */
  private val __onLoveWallLookElement =
      listOf(
          CompiledField.Builder("contentId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("imageURL",     PictureSizeUrl.type.list())
              .arguments(
                  listOf(
                  CompiledArgument.Builder("filters",
                  listOf(
                      mapOf("id" to "small",
                      "size" to CompiledVariable("size"),
                      "scaleFactor" to 1))
                  ).build()
                  )
              ).selections(__imageURL1).build(),
          CompiledField.Builder("lookId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("lookbookId", GraphQLString.type.notNull()).build()
      )

  private val __imageURL2 =
      listOf(
          CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * Ad campaign pictures repeat contentId and addDate inside the fragment. They add picture and
   * collection ids and the shared small-image filter.
   */
  private val __onLoveWallAdCampaignPicture =
      listOf(
          CompiledField.Builder("contentId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("addDate", DateTime.type.notNull()).build(),
          CompiledField.Builder("pictureId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("pictureCollectionId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("imageURL",     PictureSizeUrl.type.list())
              .arguments(
                  listOf(
                  CompiledArgument.Builder("filters",
                  listOf(
                      mapOf("id" to "small",
                      "size" to CompiledVariable("size"),
                      "scaleFactor" to 1))
                  ).build()
                  )
              ).selections(__imageURL2).build()
      )

  /**
   * __typename is selected so each item can be matched to a fragment. Each CompiledFragment lists
   * a single possible type, so at most one applies per item, and an item of any other type yields
   * only the three common fields.
   */
  private val __contents =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("contentId", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("addDate", DateTime.type.notNull()).build(),
          CompiledFragment.Builder("LoveWallProduct", listOf("LoveWallProduct"))
              .selections(__onLoveWallProduct).build(),
          CompiledFragment.Builder("LoveWallImage", listOf("LoveWallImage"))
              .selections(__onLoveWallImage).build(),
          CompiledFragment.Builder("LoveWallLookElement", listOf("LoveWallLookElement"))
              .selections(__onLoveWallLookElement).build(),
          CompiledFragment.Builder("LoveWallAdCampaignPicture", listOf("LoveWallAdCampaignPicture"))
              .selections(__onLoveWallAdCampaignPicture).build()
      )

  /**
   * contents is a nullable list of non-null items. cursor is a nullable Int returned next to the
   * page and shares its name with the cursor variable sent in the filter.
   */
  private val __getLoveWall =
      listOf(
          CompiledField.Builder("contents", LoveWallContent.type.notNull().list())
          .selections(__contents).build(),
          CompiledField.Builder("cursor", GraphQLInt.type).build()
      )

  /**
   * The single root field getLoveWall is non-null and takes one filter input object. Its nested
   * maps mirror the input structure: cursor and limit at the top level, then contentFilter holding
   * productsFilter (genders, colors, materials, sizes) and contentType. Every leaf is a
   * CompiledVariable, so all values come from the operation's variables when the selection is
   * evaluated, and none are fixed here.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("getLoveWall",
          LoveWallResult.type.notNull())
          .arguments(
              listOf(CompiledArgument.Builder("filter",
                  mapOf("cursor" to CompiledVariable("cursor"),
                      "limit" to CompiledVariable("limit"),
                      "contentFilter" to mapOf("productsFilter" to mapOf("genders" to CompiledVariable("genders"),
                          "colors" to CompiledVariable("colors"),
                          "materials" to CompiledVariable("materials"),
                          "sizes" to CompiledVariable("sizes")),
                          "contentType" to CompiledVariable("contentType")),

                      )).build())
          ).selections(__getLoveWall).build()
      )
}
