/*
 * Defines a GraphQL mutation that asks the server to hide the ticket with the given id and reads
 * back a single nullable Boolean. The class holds ticketId as its only variable and returns the
 * fixed id, name and document strings. It passes response parsing and variable writing to the
 * generated adapters.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.HideTicketMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.HideTicketMutation_VariablesAdapter
import it.galvenex.sl.query.selections.HideTicketMutationSelections

data class HideTicketMutation(
    val ticketId: String
) : Mutation<HideTicketMutation.Data> {
    /**
     * hideTicket is nullable, so callers must tell a null result apart from false.
     */
    data class Data(
        val hideTicket: Boolean?
    ) : Mutation.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> =
            HideTicketMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type)
      .selections(HideTicketMutationSelections.__root)
      .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = HideTicketMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    companion object {
        const val OPERATION_ID: String = "4f2c7707e8edaf1b09328f1792d09c800992c5f111c6a95118d99de66ebc38c2"

        const val OPERATION_NAME: String = "HideTicketMutation"

        // Passes ticketId straight through as the hideTicket argument, and the getter returns the
        // same literal on each access.
        val OPERATION_DOCUMENT: String
            get() = "mutation HideTicketMutation(\$ticketId: String!) { hideTicket(ticketId: \$ticketId) }"
    }
}
