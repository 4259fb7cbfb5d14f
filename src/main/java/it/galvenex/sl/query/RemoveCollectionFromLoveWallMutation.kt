/*
 * Wraps a one-variable GraphQL mutation for Apollo Kotlin. The generated variables adapter writes
 * loveWallLooksIdentifier, and the server field removeAdCampaignPictureFromLoveWall runs with it.
 * The reply is parsed into Data, which holds one nullable Boolean. document(), id() and name()
 * return the companion constants.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.RemoveCollectionFromLoveWallMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.RemoveCollectionFromLoveWallMutation_VariablesAdapter
import it.galvenex.sl.query.selections.RemoveCollectionFromLoveWallMutationSelections
import it.galvenex.sl.type.Mutation

data class RemoveCollectionFromLoveWallMutation(
  val loveWallLooksIdentifier: String
) : Mutation<RemoveCollectionFromLoveWallMutation.Data> {
  /**
   * The property is named after the server field removeAdCampaignPictureFromLoveWall, not after
   * the operation. Being nullable, it can hold null as well as true or false.
   */
  data class Data(
    val removeAdCampaignPictureFromLoveWall: Boolean?
  ) : Mutation.Data

  override fun adapter(): Adapter<Data> = RemoveCollectionFromLoveWallMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
  )
  .selections(RemoveCollectionFromLoveWallMutationSelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveCollectionFromLoveWallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "e001bea0052c79b7628efbc4fac721659dbe2adf933667298368fdf8a9ede8a1"

    /**
     * The operation name differs from the field it calls. Renaming the operation leaves the
     * selected field, and so Data, unchanged.
     */
    const val OPERATION_NAME: String = "removeCollectionFromLoveWall"

    /**
     * Recomputed on each access. The Kotlin-side variable $loveWallLooksIdentifier is bound to the
     * server argument named identifier.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ${OPERATION_NAME}(\$loveWallLooksIdentifier: String!) { removeAdCampaignPictureFromLoveWall(identifier: \$loveWallLooksIdentifier) }"
  }
}
