/*
 * Describes a GraphQL mutation that takes a required stylecolor and an optional source and returns
 * a single nullable Boolean, and gives the Apollo runtime what it needs to run it. The runtime
 * sends the text from document() under the name and id, writes the variables through
 * serializeVariables, and parses the reply with the Data adapter from adapter(), guided by the
 * compiled selections from rootField().
 */
package it.galvenex.sl.query.PDP

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PDP.adapter.RemoveProductFromLovesV2Mutation_ResponseAdapter
import it.galvenex.sl.query.PDP.adapter.RemoveProductFromLovesV2Mutation_VariablesAdapter
import it.galvenex.sl.query.PDP.selections.RemoveProductFromLovesV2MutationSelections
import it.galvenex.sl.type.LoveWallProductSource

/**
 * stylecolor maps to String! in the document; source is optional and nullable, so it can be
 * absent, present with null, or present with an enum value.
 */
data class RemoveProductFromLovesV2Mutation(val stylecolor: String, val source: Optional<LoveWallProductSource?> = Optional.Absent) : Mutation<RemoveProductFromLovesV2Mutation.Data> {
    companion object {
        const val OPERATION_ID: String = "2619e8ab622c3b0dc8e30a1ee6ccf9cb4feb81a25ace5d97769d11bf247ffa4a"
        const val OPERATION_NAME: String = "RemoveProductFromLovesV2"
        /**
         * A getter builds the string on each access; the escaped dollar signs keep Kotlin from
         * reading the GraphQL variables as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation RemoveProductFromLovesV2(\$stylecolor: String!, \$source: LoveWallProductSource) { removeProductFromLoveWall(stylecolor: \$stylecolor, source: \$source) }"
    }

    override fun adapter(): Adapter<Data> = RemoveProductFromLovesV2Mutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(RemoveProductFromLovesV2MutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing variables is delegated so that the Optional handling of source lives in the
        // variables adapter, not here.
        RemoveProductFromLovesV2Mutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * removeProductFromLoveWall is nullable, so the caller must handle null as well as true and
     * false.
     */
    data class Data(
        val removeProductFromLoveWall: Boolean?,
    ) : Mutation.Data
}
