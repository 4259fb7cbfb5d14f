/*
 * Describes a GraphQL mutation that sends only a preferred store code through the same updateUser
 * field that UpdateUserMutation uses. The constructor holds the single variable, and
 * serializeVariables passes it to the generated variables adapter. adapter() decodes the reply
 * into Data, and rootField() builds the response tree from the generated selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.UpdateUserPreferredStoreMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateUserPreferredStoreMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UpdateUserPreferredStoreMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * preferredStoreCode defaults to Optional.Absent. Since the variable is declared as a nullable
 * String, Optional.Present(null) is a distinct value from leaving it absent.
 */
data class UpdateUserPreferredStoreMutation(
  val preferredStoreCode: Optional<String?> = Optional.Absent
) : Mutation<UpdateUserPreferredStoreMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateUserPreferredStoreMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      UpdateUserPreferredStoreMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = Mutation.type)
        .selections(UpdateUserPreferredStoreMutationSelections.__root)
        .build()
  }

  data class Data(
    val updateUser: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a736afebfd350378021279e1dd0457114b539600661a84bbbe6bc5a4e3990918"

    /**
     * The operation name is UpdateUserPreferredStore with no Mutation suffix, which matches the
     * name inside OPERATION_DOCUMENT rather than the class name.
     */
    const val OPERATION_NAME: String = "UpdateUserPreferredStore"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateUserPreferredStore(\$preferredStoreCode: String) { updateUser(preferredStoreCode: \$preferredStoreCode) }"
  }
}
