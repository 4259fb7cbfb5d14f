/*
 * Describes, as a tree of compiled selections, what the addProductToLoveWall mutation requests and
 * gets back. The mutation passes sku, source and stylecolor as variables. The private lists nest
 * inside one another through selections(), so __root is the only entry point. The result is typed
 * as LoveWallContent, and its product fields are selected only through a LoveWallProduct type
 * condition.
 */
package it.galvenex.sl.query.PDP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductInterface

object AddProductToLovesV2MutationSelections {
    /**
     * Only the product's non-null stylecolor is requested, under productV2.
     */
    private val __productV2: List<CompiledSelection> = listOf(
        CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build()
    )

    private val __onLoveWallProduct: List<CompiledSelection> = listOf(
        CompiledField.Builder("contentId", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("addDate", DateTime.type.notNull()).build(),
        CompiledField.Builder("sku", GraphQLString.type).build(),
        CompiledField.Builder("productV2", ProductInterface.type).selections(__productV2).build(),
        CompiledField.Builder("source", LoveWallProductSource.type).build()
    )

    /**
     * __typename is selected next to the fragment so the concrete type can be matched against the
     * fragment's possible types list, which holds only LoveWallProduct.
     */
    private val __addProductToLoveWall: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("LoveWallProduct", listOf("LoveWallProduct")).selections(__onLoveWallProduct).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("addProductToLoveWall", LoveWallContent.type).arguments(listOf(
            CompiledArgument.Builder("sku", CompiledVariable("sku")).build(),
            CompiledArgument.Builder("source", CompiledVariable("source")).build(),
            CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
        )).selections(__addProductToLoveWall).build()
    )
}
