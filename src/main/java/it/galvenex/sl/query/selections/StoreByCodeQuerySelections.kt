/*
 * Describes the StoreByCode query: one store looked up by the code variable, with its fields
 * supplied by the shared StoreElementSelections fragment list.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.StoreElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Store

/** Selection set of the StoreByCode query. */
object StoreByCodeQuerySelections {
  

          /**
           * __typename is selected so the runtime can match the Store fragment before applying its
           * shared fields.
           */
          private val storeByCode: List<CompiledSelection> = listOf(
            CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder("Store", listOf("Store")).selections(StoreElementSelections.__root).build()
          )
  

          /**
           * storeByCode is nullable, so a code with no matching store yields null.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("storeByCode", Store.type).arguments(listOf(CompiledArgument.Builder("code", CompiledVariable("code")).build())
            ).selections(storeByCode)
            .build()
          )
}
