/*
 * Selects the category options of the certificate form: a required root object holding a required
 * list of name and label pairs.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AddCertificateFormOption
import it.galvenex.sl.type.AddCertificateFormOptions
import it.galvenex.sl.type.GraphQLString

object TenthLifeGetCategoryQuerySelections {
    private val __category = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("label", GraphQLString.type.notNull())
            .build()
    )

    /**
     * The wrapper list().notNull() makes the list required but allows null entries inside it.
     */
    private val __getAddCertificateFormOptions = listOf(
        CompiledField.Builder("category", AddCertificateFormOption.type.list().notNull())
            .selections(__category)
            .build()
    )

    /**
     * The root field takes no arguments, so the query needs no variables.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("getAddCertificateFormOptions", AddCertificateFormOptions.type.notNull())
            .selections(__getAddCertificateFormOptions)
            .build()
    )
}
