/*
 * Selection tree for a paged new-arrivals query whose product fields come from
 * ProductElementServiceSelections; that fragment source is its only difference from
 * NewArrivalsQuerySelections. The operation's variables are packed into one filters input object.
 * storeCode, cursor and limit sit at its top level, and the five product filters sit under
 * productFilter.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.ProductElementServiceSelections
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.NewArrivalsResult
import it.galvenex.sl.type.Product

public object NewArrivalsPreviewQuerySelections {
  /**
   * __typename is always read so that each product can be matched against the Product fragment.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(), 
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf("Product")
    )
    .selections(ProductElementServiceSelections.__root)
    .build(),
  )

  /**
   * contents is a nullable list whose entries are non-null, and cursor beside it is a nullable
   * Int.
   */
  private val __getNewArrivals: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contents",
      type = Product.type.notNull().list()
    )
    .selections(__contents)
    .build(),
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLInt.type
    )
    .build()
  )

  /**
   * Every key maps to the variable of the same name, so renaming a variable means renaming it here
   * as well. For example, genders ends up at filters.productFilter.genders, and limit ends up at
   * filters.limit.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getNewArrivals",
      type = NewArrivalsResult.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "filters",
        value = mapOf<String, Any?>(
          "storeCode" to CompiledVariable("storeCode"),
          "cursor" to CompiledVariable("cursor"),
          "limit" to CompiledVariable("limit"),
          "productFilter" to mapOf<String, Any?>(
            "genders" to CompiledVariable("genders"),
            "materials" to CompiledVariable("materials"),
            "colors" to CompiledVariable("colors"),
            "sizes" to CompiledVariable("sizes"),
            "categoryIds" to CompiledVariable("categoryIds")
          )
        )
      ).build()
    ))
    .selections(__getNewArrivals)
    .build()
  )
}
