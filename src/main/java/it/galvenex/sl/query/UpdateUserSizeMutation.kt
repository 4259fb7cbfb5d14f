/*
 * Describes a GraphQL mutation that sends a list of SizeInput to updateUserSizes and reads back a
 * nullable Boolean in Data. serializeVariables passes the list to the generated variables adapter,
 * adapter() decodes the reply, and rootField() builds the response tree from the generated
 * selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.UpdateUserSizeMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateUserSizeMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UpdateUserSizeMutationSelections
import it.galvenex.sl.type.Mutation
import it.galvenex.sl.type.SizeInput

/**
 * sizes is a plain required List rather than an Optional because the document declares it as
 * [SizeInput!]!, so a value must always be given. An empty list is still a valid value for that
 * type.
 */
data class UpdateUserSizeMutation(
  val sizes: List<SizeInput>
) : Mutation<UpdateUserSizeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateUserSizeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateUserSizeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = Mutation.type)
        .selections(UpdateUserSizeMutationSelections.__root)
        .build()
  }

  data class Data(
    val updateUserSizes: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "b2586d18f739890f38cd60fbcc4305e65a8f0fb60cf431518e8d37fb39cbbf34"

    const val OPERATION_NAME: String = "UpdateUserSizeMutation"

    /**
     * As in the other operations here, \$ keeps the GraphQL variable reference literal inside the
     * Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateUserSizeMutation(\$sizes: [SizeInput!]!) { updateUserSizes(sizes: \$sizes) }"
  }
}
