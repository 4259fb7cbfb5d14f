/*
 * Lists, as compiled field selections, the fields the available-sections query requests: one
 * non-null root object whose ten Boolean fields are each requested without arguments.
 */
package it.galvenex.sl.query.SERVICES.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AvailableSections
import it.galvenex.sl.type.GraphQLBoolean

internal object GetAvailableSectionsQuerySelections {
  /**
   * The child selections are nullable Booleans, so any of them may be null in a response while the
   * root object may not.
   */
  private val __getAvailableSections: List<CompiledSelection> = listOf(
    CompiledField.Builder("myTickets", GraphQLBoolean.type).build(),
    CompiledField.Builder("newArrivals", GraphQLBoolean.type).build(),
    CompiledField.Builder("preferredStoreSelection", GraphQLBoolean.type).build(),
    CompiledField.Builder("skuAvailabilities", GraphQLBoolean.type).build(),
    CompiledField.Builder("addToTryOn", GraphQLBoolean.type).build(),
    CompiledField.Builder("appointmentsSection", GraphQLBoolean.type).build(),
    CompiledField.Builder("loveWallSection", GraphQLBoolean.type).build(),
    CompiledField.Builder("chat", GraphQLBoolean.type).build(),
    CompiledField.Builder("trunkshow", GraphQLBoolean.type).build(),
    CompiledField.Builder("tenthLife", GraphQLBoolean.type).build()
  )

  /**
   * Marks the root with notNull() and nests the ten flags under it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getAvailableSections",
        AvailableSections.type.notNull()).selections(__getAvailableSections).build()
  )
}
