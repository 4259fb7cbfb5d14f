/*
 * Builds, as nested immutable lists, the field tree that the chat love-wall query requests.
 * getLoveWall returns a cursor and a list of contents. Each content that is a LoveWallProduct
 * carries one product, with its pictures, their versions and localized text. Each private list is
 * the sub-selection of one field and is passed to its parent through selections(), ending in the
 * public __root. Kotlin initializes object properties top to bottom, so every child list sits
 * above its parent. Moving a parent above a child would make the parent read an unset value.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent
import it.galvenex.sl.type.LoveWallResult
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion

public object GetChatLoveWallQuerySelections {
  /**
   * Two nullable strings per picture version. Neither has nested selections, so both are leaf
   * values.
   */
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

  /**
   * versions is typed [ProductMediaVersion!]: the list itself may be null, but none of its
   * elements may be. Each element is read through __versions.
   */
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

  private val __localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "colorDescription",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only stylecolor and description are wrapped in CompiledNotNullType (String!). pictures and
   * localizedDescription may come back null.
   */
  private val __product: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = CompiledListType(CompiledNotNullType(ProductMedia.type))
    ).selections(__pictures).build(),
    CompiledField.Builder(
      name = "description",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription).build()
  )

  private val __onLoveWallProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product",
      type = Product.type
    ).selections(__product).build()
  )

  /**
   * __typename is requested next to the fragment so that the runtime can tell which branch
   * applies. The fragment's fields are read only when a content's __typename is LoveWallProduct.
   * Any other content type yields just its __typename.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LoveWallProduct",
      possibleTypes = listOf("LoveWallProduct")
    ).selections(__onLoveWallProduct).build()
  )

  private val __getLoveWall: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = CompiledListType(CompiledNotNullType(LoveWallContent.type))
    ).selections(__contents).build()
  )

  /**
   * The filter argument is an input object. cursor and limit are bound at run time from the
   * operation variables of the same names. contentFilter is sent with productsFilter and
   * contentType both set to literal null. getLoveWall itself is non-null (LoveWallResult!).
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getLoveWall",
      type = CompiledNotNullType(LoveWallResult.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filter",
        value = mapOf("cursor" to CompiledVariable("cursor"), "limit" to
            CompiledVariable("limit"), "contentFilter" to mapOf("productsFilter" to null,
            "contentType" to null))
      ).build()
    )).selections(__getLoveWall).build()
  )
}
