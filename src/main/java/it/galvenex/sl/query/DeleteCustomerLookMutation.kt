/*
 * Describes the DeleteCustomerLook mutation, which sends one String id and reads back a nullable
 * Boolean. serializeVariables has DeleteCustomerLookMutation_VariablesAdapter write
 * customerLookId, and adapter() reads the reply into Data. rootField() ties the Mutation root type
 * to DeleteCustomerLookMutationSelections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.adapter.DeleteCustomerLookMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.DeleteCustomerLookMutation_VariablesAdapter
import it.galvenex.sl.query.selections.DeleteCustomerLookMutationSelections

data class DeleteCustomerLookMutation(
  val customerLookId: String
) : Mutation<DeleteCustomerLookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteCustomerLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteCustomerLookMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Mutation.type
  ).
      selections(DeleteCustomerLookMutationSelections.__root).
      build()

  /**
   * deleteCustomerLook is a scalar with no sub-selection in the document, so Data holds the
   * Boolean directly. A null result is distinct from false and callers must tell them apart.
   */
  data class Data(
    val deleteCustomerLook: Boolean?
  ) : it.galvenex.sl.type.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "732062d0fbd7646096006ec51f91044a85341eb679d1d0fc62eff4218a3eca35"

    /**
     * ${'$'} yields a literal dollar, so the declared variable reads $customerLookId with the
     * non-null String! type.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteCustomerLook(${'$'}customerLookId: String!) { deleteCustomerLook(customerLookId: ${'$'}customerLookId) }"

    const val OPERATION_NAME: String = "DeleteCustomerLook"
  }
}
