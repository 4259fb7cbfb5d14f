package it.galvenex.sl.query

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.k0
import com.apollographql.apollo3.api.n
import com.apollographql.apollo3.api.w
import it.galvenex.sl.query.adapter.AddCollectionToLoveWallMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.AddCollectionToLoveWallMutation_VariablesAdapter
import it.galvenex.sl.query.selections.AddCollectionToLoveWallMutationSelections
import it.galvenex.sl.type.Mutation

data class AddCollectionToLoveWallMutation(
  val addLookToLoveWallIdentifier: String
) : k0<AddCollectionToLoveWallMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): b<Data> = AddCollectionToLoveWallMutation_ResponseAdapter.Data.d()

  override fun rootField(): n = n.a("data", Mutation.type).e(AddCollectionToLoveWallMutationSelections.__root).c()

  override fun serializeVariables(writer: g, customScalarAdapters: w) {
    AddCollectionToLoveWallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Property name mirrors the selected root field; null when the server returns no result.
   */
  data class Data(
    val addAdCampaignPictureToLoveWall: AddAdCampaignPictureToLoveWall?
  ) : k0.a

  data class AddAdCampaignPictureToLoveWall(
    val contentId: String
  )

  companion object {
    /**
     * Must stay paired with OPERATION_DOCUMENT; editing the query text without regenerating this
     * id desynchronizes them.
     */
    const val OPERATION_ID: String =
        "2be233789097eff1e76f0518fbb4a5bffa9e6f9b5e0d31fd386ea7be847f2f1a"

    const val OPERATION_NAME: String = "addCollectionToLoveWall"

    /**
     * The backslash keeps \$addLookToLoveWallIdentifier literal instead of a Kotlin string
     * template; the name must match the constructor property.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation addCollectionToLoveWall(\$addLookToLoveWallIdentifier: String!) { addAdCampaignPictureToLoveWall(identifier: \$addLookToLoveWallIdentifier) { contentId } }"
  }
}
