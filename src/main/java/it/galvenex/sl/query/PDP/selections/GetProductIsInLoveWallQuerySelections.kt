/*
 * Describes the selection for checking whether a product is in the love wall. It calls
 * productByStylecolorV2 with the productType and stylecolor variables and returns only the
 * nullable isInLoveWall flag.
 */
package it.galvenex.sl.query.PDP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.ProductInterface

object GetProductIsInLoveWallQuerySelections {
    private val __productByStylecolorV2: List<CompiledSelection> = listOf(
        CompiledField.Builder("isInLoveWall", GraphQLBoolean.type).build()
    )

    /**
     * Same root field and arguments as the full product query, with none of its other fields and
     * so no use of a store variable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("productByStylecolorV2", ProductInterface.type).arguments(listOf(
            CompiledArgument.Builder("productType", CompiledVariable("productType")).build(),
            CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
        )).selections(__productByStylecolorV2).build()
    )
}
