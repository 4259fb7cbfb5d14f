/*
 * Describes the field tree of a query for the sizes filter of new arrivals in one store. __root
 * holds the single top-level field, its arguments, and the nested list of what to read back. The
 * Apollo runtime walks this tree to read and write results by field name and argument, and fills
 * each CompiledVariable from the operation's variables.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductFilter

object GetNewInStoreSizesFilterItemsQuerySelections {
    /**
     * sizes is a nullable list whose items may also be null, because list() wraps the nullable
     * string type.
     */
    private val __getNewArrivalsFilterMap: List<CompiledSelection> = listOf(
        CompiledField.Builder("sizes",
        GraphQLString.type.list()
        ).build()
    )

    /**
     * genders, materials and colors sit inside a nested productFilter map, while storeCode stays
     * at the outer level of filters.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("getNewArrivalsFilterMap",
        ProductFilter.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("filters",
            mapOf(
                "storeCode" to CompiledVariable("storeCode"),"productFilter" to mapOf(
                    "genders" to CompiledVariable("genders"),"materials" to CompiledVariable("materials"),"colors" to CompiledVariable("colors")
                )
            )
            ).build()
        )).selections(__getNewArrivalsFilterMap).build()
    )
}
