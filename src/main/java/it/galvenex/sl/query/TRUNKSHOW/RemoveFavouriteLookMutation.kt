/*
 * Defines the removeFavouriteLook GraphQL mutation as an Apollo Kotlin Mutation operation, taking
 * two required strings, eventCode and lookId, which serializeVariables hands to the generated
 * variables adapter. The response holds a single nullable Boolean, parsed by the generated
 * response adapter. The root field is built from the Mutation type with the generated selections.
 */
package it.galvenex.sl.query.TRUNKSHOW

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.adapter.RemoveFavouriteLookMutation_ResponseAdapter
import it.galvenex.sl.query.TRUNKSHOW.adapter.RemoveFavouriteLookMutation_VariablesAdapter
import it.galvenex.sl.query.TRUNKSHOW.selections.RemoveFavouriteLookMutationSelections

data class RemoveFavouriteLookMutation(
  val eventCode: String,
  val lookId: String
) : Mutation<RemoveFavouriteLookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    RemoveFavouriteLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveFavouriteLookMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Mutation.type
  )
  .selections(selections = RemoveFavouriteLookMutationSelections.__root)
  .build()

  /**
   * removeFavouriteLook is selected as a scalar with no subfields, so Data holds the value
   * directly; Boolean? lets a null result parse.
   */
  data class Data(
    val removeFavouriteLook: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "658a2a1f28ca4efa3a7a2c7951f293ab0c6ef5f0a21f6a31b83f686ec7558850"

    val OPERATION_DOCUMENT: String
      get() =
          """mutation removeFavouriteLook(${'$'}eventCode: String!, ${'$'}lookId: String!) { removeFavouriteLook(eventCode: ${'$'}eventCode, lookId: ${'$'}lookId) }"""

    /**
     * This is lower-case to match the operation name inside OPERATION_DOCUMENT, not the class
     * name.
     */
    const val OPERATION_NAME: String = "removeFavouriteLook"
  }
}
