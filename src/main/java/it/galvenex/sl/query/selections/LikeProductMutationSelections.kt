/*
 * Describes the result of a mutation that adds a product to the love wall, sent with the $sku and
 * $stylecolor variables. The result is read through a LoveWallProduct fragment chosen by
 * __typename. The nested product object contributes only its stylecolor. The lists nest from
 * product up to __root in declaration order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent
import it.galvenex.sl.type.Product

object LikeProductMutationSelections {
    private val product = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "stylecolor",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build()
    )

    /**
     * contentId and addDate are required, while sku and product may be null. When product is
     * present, its stylecolor is required.
     */
    private val onLoveWallProduct = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "contentId",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "addDate",
        type = CompiledNotNullType(ofType = DateTime.type)
      ).
      build(),
      CompiledField.Builder(
        name = "sku",
        type = GraphQLString.type
      ).
      build(),
      CompiledField.Builder(
        name = "product",
        type = Product.type
      ).
      selections(product).
      build()
    )

    /**
     * Because __typename is selected, the response can be matched to LoveWallProduct; any other
     * returned type yields only __typename.
     */
    private val addProductToLoveWall = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "__typename",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledFragment.Builder(
        typeCondition = "LoveWallProduct",
        possibleTypes = listOf("LoveWallProduct")
      ).
      selections(onLoveWallProduct).
      build()
    )

    /**
     * Both arguments come straight from operation variables, and the returned LoveWallContent is
     * nullable.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "addProductToLoveWall",
        type = LoveWallContent.type
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "sku",
          value = CompiledVariable("sku")
        ).build(),
        CompiledArgument.Builder(
          name = "stylecolor",
          value = CompiledVariable("stylecolor")
        ).build())).
      selections(addProductToLoveWall).
      build()
    )
}
