/*
 * Sends a GraphQL mutation carrying a list of policy flags and reads back a nullable Boolean. The
 * runtime takes the id, name and document from the companion constants, serializes policyFlags
 * through the variables adapter and decodes the reply with the response adapter.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UpdateLegalMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateLegalMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UpdateLegalMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * Neither the list nor its elements can be null, matching [Boolean!]! in the document, and there
 * is no Optional wrapper, so a value must always be supplied.
 */
data class UpdateLegalMutation(
  val policyFlags: List<Boolean>
) : Mutation<UpdateLegalMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateLegalMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateLegalMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Mutation.type).selections(UpdateLegalMutationSelections.__root).build()

  data class Data(
    val updateLegal: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "cab1fed6e48ae6d97f30b4cd00c8cfe9f6baf1b4554f56cf246a5dce1abf728a"

    const val OPERATION_NAME: String = "UpdateLegalMutation"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateLegalMutation(\$policyFlags: [Boolean!]!) { updateLegal(policyFlags: \$policyFlags) }"
  }
}
