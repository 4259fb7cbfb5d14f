package it.galvenex.sl.query

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.k0
import com.apollographql.apollo3.api.n
import com.apollographql.apollo3.api.w
import it.galvenex.sl.query.adapter.AddLookMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.AddLookMutation_VariablesAdapter
import it.galvenex.sl.query.selections.AddLookMutationSelections
import it.galvenex.sl.type.Mutation

data class AddLookMutation(
  val addLookToLoveWallIdentifier: String
) : k0<AddLookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): b<Data> = AddLookMutation_ResponseAdapter.Data.d()

  override fun rootField(): n = n.a("data", Mutation.type).e(AddLookMutationSelections.__root).c()

  /**
   * Writes addLookToLoveWallIdentifier as the document's required String! variable.
   */
  override fun serializeVariables(writer: g, customScalarAdapters: w) {
    AddLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Nullable root field: callers must handle a response without addLookToLoveWall.
   */
  data class Data(
    val addLookToLoveWall: AddLookToLoveWall?
  ) : k0.a

  data class AddLookToLoveWall(
    val contentId: String
  )

  companion object {
    /**
     * Paired with OPERATION_DOCUMENT; update both together whenever the query text changes.
     */
    const val OPERATION_ID: String =
        "099c57736ed440cd952c7c7f22af178763226d45e539f02a13f180e9216655b2"

    const val OPERATION_NAME: String = "addLook"

    /**
     * Escaped dollar signs keep the GraphQL variable literal rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation addLook(\$addLookToLoveWallIdentifier: String!) { addLookToLoveWall(identifier: \$addLookToLoveWallIdentifier) { contentId } }"
  }
}
