/*
 * Builds the query that fetches one customer look by id. The look returns its id, name and image
 * URL, plus a non-null list of products. Each product returns its style color, description,
 * localized description and pictures. Picture fields are not listed in this file: they come from
 * the shared PictureElementSelections.__root through a fragment on ProductMedia. Changes to that
 * shared selection therefore change this query's picture data too. Child lists precede their
 * parents because object properties initialize in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.query.fragment.selections.PictureElementSelections
import it.galvenex.sl.type.CustomerLook
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia

public object GetCustomerLookQuerySelections {
  /**
   * __typename is requested alongside the fragment so that each picture's type can be checked
   * against the ProductMedia condition before the fragment's fields are applied.
   */
  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductMedia",
      possibleTypes = listOf("ProductMedia")
    ).selections(PictureElementSelections.__root).build()
  )

  private val __localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val __products: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = CompiledListType(CompiledNotNullType(ProductMedia.type))
    ).selections(__pictures).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription).build()
  )

  /**
   * products is [Product!]!: neither the list nor its elements may be null, while name and
   * imageURL may.
   */
  private val __getCustomerLook: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerLookId",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "imageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "products",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(Product.type)))
    ).selections(__products).build()
  )

  /**
   * The argument is named customerLookId, but its value comes from the operation variable lookid.
   * Renaming either one does not rename the other.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCustomerLook",
      type = CustomerLook.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "customerLookId",
        value = CompiledVariable("lookid")
      ).build()
    )).selections(__getCustomerLook).build()
  )
}
