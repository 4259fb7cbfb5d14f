/*
 * Wraps a one-variable GraphQL mutation for Apollo Kotlin that calls removeLookFromLoveWall. The
 * generated variables adapter writes loveWallLooksIdentifier, and adapter() parses the reply into
 * Data, which holds one nullable Boolean. document(), id() and name() return the companion
 * constants.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.RemoveLookFromLoveWallMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.RemoveLookFromLoveWallMutation_VariablesAdapter
import it.galvenex.sl.query.selections.RemoveLookFromLoveWallMutationSelections
import it.galvenex.sl.type.Mutation

data class RemoveLookFromLoveWallMutation(
  val loveWallLooksIdentifier: String
) : Mutation<RemoveLookFromLoveWallMutation.Data> {
  /**
   * Nullable, so the parsed Data may hold null as well as true or false.
   */
  data class Data(
    val removeLookFromLoveWall: Boolean?
  ) : Mutation.Data

  /**
   * obj(false) turns the generated field adapter into an object adapter without buffering.
   */
  override fun adapter(): Adapter<Data> = RemoveLookFromLoveWallMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
  )
  .selections(RemoveLookFromLoveWallMutationSelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RemoveLookFromLoveWallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "06434cfa0f1781f8a899e9161a41c0c1c72310a75c01e7cebc3b4cec2ba8bb4e"

    const val OPERATION_NAME: String = "removeLookFromLoveWall"

    /**
     * Built by a getter on each access. Here the interpolated OPERATION_NAME equals the called
     * field, while $loveWallLooksIdentifier is passed to the argument named identifier.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ${OPERATION_NAME}(\$loveWallLooksIdentifier: String!) { removeLookFromLoveWall(identifier: \$loveWallLooksIdentifier) }"
  }
}
