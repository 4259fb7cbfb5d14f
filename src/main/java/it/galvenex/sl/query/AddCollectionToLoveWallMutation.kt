/*
 * Defines a GraphQL mutation that takes one required string identifier and returns the contentId
 * from the addAdCampaignPictureToLoveWall field. Apollo gets the operation's id, name and query
 * text from it, writes the identifier through a generated variables adapter, and parses the reply
 * with a response adapter under a root field of the Mutation type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.query.adapter.AddCollectionToLoveWallMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.AddCollectionToLoveWallMutation_VariablesAdapter
import it.galvenex.sl.query.selections.AddCollectionToLoveWallMutationSelections
import it.galvenex.sl.type.Mutation

data class AddCollectionToLoveWallMutation(
  val addLookToLoveWallIdentifier: String
) : Mutation<AddCollectionToLoveWallMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = AddCollectionToLoveWallMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" of type Mutation with this operation's generated selections,
   * which describe the shape of the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(AddCollectionToLoveWallMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddCollectionToLoveWallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The field is nullable, so a reply without a result gives Data with a null value rather than a
   * parse failure.
   */
  data class Data(
    val addAdCampaignPictureToLoveWall: AddAdCampaignPictureToLoveWall?
  ) : Mutation.Data

  data class AddAdCampaignPictureToLoveWall(
    val contentId: String
  )

  companion object {
    /**
     * This fixed hash is returned by id() and identifies the operation, so Apollo can send it in
     * place of the full document when persisted queries are in use.
     */
    const val OPERATION_ID: String =
        "2be233789097eff1e76f0518fbb4a5bffa9e6f9b5e0d31fd386ea7be847f2f1a"

    const val OPERATION_NAME: String = "addCollectionToLoveWall"

    /**
     * The getter rebuilds the string on each access, and the escaped dollar signs keep GraphQL
     * variable names from being read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation addCollectionToLoveWall(\$addLookToLoveWallIdentifier: String!) { addAdCampaignPictureToLoveWall(identifier: \$addLookToLoveWallIdentifier) { contentId } }"
  }
}
