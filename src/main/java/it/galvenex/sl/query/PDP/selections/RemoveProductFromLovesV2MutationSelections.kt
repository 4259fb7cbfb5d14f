/*
 * Describes the removeProductFromLoveWall mutation: a single scalar Boolean field taking the
 * source and stylecolor variables, with no sub-selections. It matches the one field read by the
 * response adapter.
 */
package it.galvenex.sl.query.PDP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean

object RemoveProductFromLovesV2MutationSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("removeProductFromLoveWall", GraphQLBoolean.type).arguments(listOf(
            CompiledArgument.Builder("source", CompiledVariable("source")).build(),
            CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
        )).build()
    )
}
