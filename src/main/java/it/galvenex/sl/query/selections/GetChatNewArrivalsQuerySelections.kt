/*
 * Builds the field tree of the chat new-arrivals query. getNewArrivals returns a paging cursor and
 * a list of products. Each product has its style color, description, localized name and
 * description, and pictures with their versions. Contents are Product objects directly, so no
 * __typename or type-conditioned fragment is involved. Child lists are declared before their
 * parents because object properties initialize in textual order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.NewArrivalsResult
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion

public object GetChatNewArrivalsQuerySelections {
  /**
   * This localized block selects name and description but not colorDescription, so it differs from
   * the love-wall list of the same name.
   */
  private val __localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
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
   * Each item in contents is a non-null Product. Its description and stylecolor are String!, while
   * localizedDescription and pictures may be null.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "stylecolor",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription).build(),
    CompiledField.Builder(
      name = "pictures",
      type = CompiledListType(CompiledNotNullType(ProductMedia.type))
    ).selections(__pictures).build()
  )

  private val __getNewArrivals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = CompiledListType(CompiledNotNullType(Product.type))
    ).selections(__contents).build()
  )

  /**
   * getNewArrivals is nullable here, since it is not wrapped in CompiledNotNullType. Its filters
   * input takes storeCode, cursor and limit from the same-named variables. productFilter is sent
   * as literal null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getNewArrivals",
      type = NewArrivalsResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf("storeCode" to CompiledVariable("storeCode"), "cursor" to
            CompiledVariable("cursor"), "limit" to CompiledVariable("limit"),
            "productFilter" to null)
      ).build()
    )).selections(__getNewArrivals).build()
  )
}
