/*
 * Describes, as an Apollo compiled selection, the hideTicket mutation: it passes the ticketId
 * variable and reads back a nullable Boolean scalar, so it has no sub-selections.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import it.galvenex.sl.type.GraphQLBoolean

object HideTicketMutationSelections {
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("hideTicket", GraphQLBoolean.type)
      .arguments(
          listOf(CompiledArgument.Builder("ticketId", CompiledVariable("ticketId")).build())
      )
      .build()
      )
}
