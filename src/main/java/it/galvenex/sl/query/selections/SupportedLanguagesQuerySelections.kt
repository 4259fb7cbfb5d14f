/*
 * Describes the supported languages query. Its one root field, supportedLanguages, takes
 * countryCode from the variable of the same name and returns three strings for each language.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Language

object SupportedLanguagesQuerySelections {
    /**
     * Each language carries isoCode, name and localizedName. All three are declared non-null, so a
     * language object without one of them does not fit this shape.
     */
    private val __supportedLanguages = listOf(
        CompiledField.Builder(
            name = "isoCode",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "localizedName",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build()
    )

    /**
     * Typed [Language]!: the list is never null, but its entries may be. This is the reverse of
     * the wrapping on the stores field.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "supportedLanguages",
            type = CompiledNotNullType(
                ofType = CompiledListType(ofType = Language.type)
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "countryCode",
                    value = CompiledVariable("countryCode")
                ).build()
            )
        ).selections(
            selections = __supportedLanguages
        ).build()
    )
}
