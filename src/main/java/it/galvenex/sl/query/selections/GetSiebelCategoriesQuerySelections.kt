/*
 * Describes the field tree of a query that reads product size settings from the config object. It
 * takes no arguments or variables, and __root nests __config, which nests __productSizes, each
 * declared above its user.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductSizes

object GetSiebelCategoriesQuerySelections {
    /**
     * Both fields of each size entry are nullable strings.
     */
    private val __productSizes: List<CompiledSelection> = listOf(
        CompiledField.Builder("productFunction",
        GraphQLString.type
        ).build(),
        CompiledField.Builder("siebelSizeType",
        GraphQLString.type
        ).build()
    )

    /**
     * productSizes is non-null at both levels, even though the config holding it may be null.
     */
    private val __config: List<CompiledSelection> = listOf(
        CompiledField.Builder("productSizes",
        ProductSizes.type.notNull().list().notNull()
        ).selections(__productSizes).build()
    )

    /**
     * config is nullable, so the whole result may be empty.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("config",
        Config.type
        ).selections(__config).build()
    )
}
