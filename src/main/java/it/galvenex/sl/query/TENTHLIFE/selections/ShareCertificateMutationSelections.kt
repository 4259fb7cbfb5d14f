/*
 * Describes the certificate-sharing mutation as one required string field with two arguments, file
 * and shareCertificateInput, each bound to an identically named operation variable.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString

object ShareCertificateMutationSelections {
    /**
     * The result is a plain non-null string with no sub-selection. Changing an argument name here
     * without changing the variable name breaks the binding.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("shareCertificate", GraphQLString.type.notNull())
            .arguments(
                listOf(
                        CompiledArgument.Builder(
                        "file",
                        CompiledVariable("file")
                    ).build(),
                        CompiledArgument.Builder(
                        "shareCertificateInput",
                        CompiledVariable("shareCertificateInput")
                    ).build()
                    )
            )
            .build()
    )
}
