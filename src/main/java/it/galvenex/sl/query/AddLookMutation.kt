/*
 * Defines the addLook GraphQL mutation, which sends one required identifier and reads back the
 * contentId from addLookToLoveWall. The generated variables adapter serializes the identifier, and
 * the response adapter builds Data using the selections attached to the Mutation-typed root field.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.query.adapter.AddLookMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.AddLookMutation_VariablesAdapter
import it.galvenex.sl.query.selections.AddLookMutationSelections
import it.galvenex.sl.type.Mutation

data class AddLookMutation(
  val addLookToLoveWallIdentifier: String
) : Mutation<AddLookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = AddLookMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(AddLookMutationSelections.__root).build()

  /**
   * Passes this instance to the generated adapter, which writes addLookToLoveWallIdentifier as the
   * only variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * addLookToLoveWall is nullable, so a missing result shows up as null inside Data.
   */
  data class Data(
    val addLookToLoveWall: AddLookToLoveWall?
  ) : Mutation.Data

  data class AddLookToLoveWall(
    val contentId: String
  )

  companion object {
    /**
     * The operation hash returned by id(); it stays valid only while it matches OPERATION_DOCUMENT
     * as known to the server.
     */
    const val OPERATION_ID: String =
        "099c57736ed440cd952c7c7f22af178763226d45e539f02a13f180e9216655b2"

    const val OPERATION_NAME: String = "addLook"

    /**
     * The query text is rebuilt on each read, and the backslash escapes keep the variable
     * reference literal in the GraphQL string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation addLook(\$addLookToLoveWallIdentifier: String!) { addLookToLoveWall(identifier: \$addLookToLoveWallIdentifier) { contentId } }"
  }
}
