/*
 * Describes one GraphQL mutation that renames a customer look, may replace its stylecolor list and
 * attaches an image, and reads back a single nullable Boolean. The Apollo runtime takes the id,
 * name and document from the companion, writes the constructor values through the variables
 * adapter, and decodes the reply into Data with the response adapter.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UpdateCustomerLookMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateCustomerLookMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UpdateCustomerLookMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * stylecolors defaults to Optional.Absent, the library's unset marker, which differs from
 * Optional.Present(null) carrying an explicit null; image is an Upload, so a file travels with the
 * request.
 */
data class UpdateCustomerLookMutation(
  val customerLookId: String,
  val name: String,
  val stylecolors: Optional<List<String>?> = Optional.Absent,
  val image: Upload
) : Mutation<UpdateCustomerLookMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateCustomerLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateCustomerLookMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Mutation.type).selections(UpdateCustomerLookMutationSelections.__root).build()

  data class Data(
    val updateCustomerLook: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a1c592d76ef1ab689b4c1403e057e0e933e9f01b07e81b4cced48d6686f5a974"

    const val OPERATION_NAME: String = "UpdateCustomerLook"

    /**
     * Only $stylecolors lacks a trailing !, which matches the one Optional property in the
     * constructor.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCustomerLook(\$customerLookId: String!, \$name: String!, \$stylecolors: [String!], \$image: Upload!) { updateCustomerLook(customerLookId: \$customerLookId, name: \$name, stylecolors: \$stylecolors, image: \$image) }"
  }
}
