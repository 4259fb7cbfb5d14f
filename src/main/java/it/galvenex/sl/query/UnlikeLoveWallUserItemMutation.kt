/*
 * Describes the GraphQL mutation that removes one content item from the love wall by its content
 * id, packaged for Apollo's runtime. serializeVariables writes contentId through the variables
 * adapter, and document() and name() return the companion text. adapter() parses the reply into
 * Data, which holds one nullable flag.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.UnlikeLoveWallUserItemMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UnlikeLoveWallUserItemMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UnlikeLoveWallUserItemMutationSelections

data class UnlikeLoveWallUserItemMutation(
  val contentId: String
) : Mutation<UnlikeLoveWallUserItemMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UnlikeLoveWallUserItemMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      UnlikeLoveWallUserItemMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the reply as a field tree rooted at data of the Mutation type, built from the
   * generated selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(
      UnlikeLoveWallUserItemMutationSelections.__root).build()

  data class Data(
    val removeContentFromLoveWall: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8ac99c8994d99e77b975321f053a1190cc6d2181d852a6bef15bfb0b90bd2cbd"
    val OPERATION_DOCUMENT: String
      get() =
        "mutation unlikeLoveWallUserItem(${'$'}contentId: String!) { removeContentFromLoveWall(contentId: ${'$'}contentId) }"

    /**
     * This matches the name inside OPERATION_DOCUMENT, not the Kotlin class name, so name()
     * returns unlikeLoveWallUserItem.
     */
    const val OPERATION_NAME: String = "unlikeLoveWallUserItem"
  }
}
