/*
 * Describes the CreateCustomerLook mutation, which sends a name, an optional list of style color
 * strings and an Upload image. It receives back a single nullable Boolean. The variables adapter
 * writes all three variables, and the response adapter reads the reply. rootField is built on the
 * Mutation type, because its selections start at the mutation root.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.CreateCustomerLookMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.CreateCustomerLookMutation_VariablesAdapter
import it.galvenex.sl.query.selections.CreateCustomerLookMutationSelections

/**
 * name and image are required, matching String! and Upload! in the document. stylecolors defaults
 * to Optional.Absent. Its elements are non-null String because the document declares [String!].
 */
data class CreateCustomerLookMutation(
  val name: String,
  val stylecolors: Optional<List<String>?> = Optional.Absent,
  val image: Upload,
) : Mutation<CreateCustomerLookMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "4e69b44f0d46268ef510d0bf6c38c3741b48add40ecb5e01bbf8c0ef819001ab"

    const val OPERATION_NAME: String = "CreateCustomerLook"

    val OPERATION_DOCUMENT: String
      get() = "mutation CreateCustomerLook(\$name: String!, \$stylecolors: [String!], \$image: Upload!) { createCustomerLook(name: \$name, stylecolors: \$stylecolors, image: \$image) }"
  }

  /**
   * Passes this whole instance to the variables adapter, including the Upload value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CreateCustomerLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      CreateCustomerLookMutation_ResponseAdapter.Data.obj()

  /**
   * Uses Mutation.type, not Query.type, because this selection sits under the mutation root.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(CreateCustomerLookMutationSelections.__root).build()

  /**
   * createCustomerLook is a Boolean?, so a null result is separate from false and callers must
   * check for it.
   */
  data class Data(
    val createCustomerLook: Boolean?,
  ) : Mutation.Data
}
