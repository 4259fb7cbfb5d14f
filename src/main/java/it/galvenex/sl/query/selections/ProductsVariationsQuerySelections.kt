/*
 * Describes a query that takes one stylecolor and returns that product's variations, each with
 * names, descriptions, sizes, category, type, purchase link and pictures. Field lists nest from
 * localizedDescription and pictures up through variations and productByStylecolor to __root. The
 * object initializes them in order, so each must be declared before its parent. Most object levels
 * also ask for __typename, which the reader uses to identify the returned type.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.PictureElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductType

/**
 * A set of pre-computed GraphQL selections.
 */
public object ProductsVariationsQuerySelections {
  private val localizedDescription: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("colorDescription", GraphQLString.type).build(),
  )

  /**
   * Pictures use the ProductMedia fragment: __typename is compared with its single possible type,
   * ProductMedia, before PictureElementSelections is applied.
   */
  private val pictures: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ProductMedia", listOf("ProductMedia"))
          .selections(PictureElementSelections.__root).build(),
  )

  /**
   * sizeList is [String!], so the list may be null but no size inside it may be. description and
   * colorDescription are non-null at this level, while the nested localizedDescription carries its
   * own nullable name and colorDescription.
   */
  private val variations: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("sizeList", GraphQLString.type.notNull().list()).build(),
      CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("localizedDescription", ProductDescription.type)
          .selections(localizedDescription).build(),
      CompiledField.Builder("catalogueCategoryId", GraphQLString.type).build(),
      CompiledField.Builder("colorDescription", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("type", ProductType.type).build(),
      CompiledField.Builder("purchaseURL", GraphQLString.type).build(),
      CompiledField.Builder("pictures", ProductMedia.type.notNull().list())
          .selections(pictures).build(),
  )

  private val productByStylecolor: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("variations", Product.type.notNull().list().notNull())
          .selections(variations).build(),
  )

  /**
   * productByStylecolor is typed as a nullable Product, so the result may hold null in place of a
   * product. Its stylecolor argument is read from the operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("productByStylecolor", Product.type)
          .arguments(listOf(CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()))
          .selections(productByStylecolor).build(),
  )
}
