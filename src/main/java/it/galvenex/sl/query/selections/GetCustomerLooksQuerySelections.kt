/*
 * Builds the query that lists customer looks page by page. Each look returns its id, name, image
 * URL and products. Each product returns its style color, description, one localized description
 * and only the url of each picture. Only plain fields are used, with no fragments. Child lists
 * precede their parents because object properties initialize in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.CustomerLook
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia

public object GetCustomerLooksQuerySelections {
  /**
   * Only url is selected per picture: no id, position or versions.
   */
  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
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

  private val __getCustomerLooks: List<CompiledSelection> = listOf(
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
   * The result type is [CustomerLook]!, so the list is required but its entries may be null. The
   * filters input binds itemsPerPage to the variable itemPerPage and page to the variable page.
   * The input key and the variable name differ by one letter, and each must match its own
   * declaration.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCustomerLooks",
      type = CompiledNotNullType(CompiledListType(CustomerLook.type))
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf("itemsPerPage" to CompiledVariable("itemPerPage"), "page" to
            CompiledVariable("page"))
      ).build()
    )).selections(__getCustomerLooks).build()
  )
}
