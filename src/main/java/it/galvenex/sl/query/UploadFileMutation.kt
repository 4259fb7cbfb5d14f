/*
 * Describes a GraphQL mutation that sends one file as the photo variable and reads back
 * uploadProfilePhoto as a nullable string. The Apollo runtime calls id, document and name to
 * describe the request, serializeVariables to write the photo through the variables adapter, and
 * adapter to parse the response into Data. rootField binds the response to the Mutation root type
 * and its selection set.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UploadFileMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UploadFileMutation_VariablesAdapter
import it.galvenex.sl.query.selections.UploadFileMutationSelections
import it.galvenex.sl.type.Mutation

/**
 * photo is required, matching Upload! in the document. Being a data class, two mutations holding
 * equal uploads compare equal.
 */
data class UploadFileMutation(
  val photo: Upload
) : it.galvenex.sl.type.Mutation<UploadFileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      UploadFileMutation_ResponseAdapter.Data.obj()

  /**
   * Passes this so the adapter can read photo from the instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UploadFileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(UploadFileMutationSelections.__root)
      .build()

  /**
   * Holds the single field the document selects. Callers must handle null.
   */
  data class Data(
    val uploadProfilePhoto: String?
  ) : it.galvenex.sl.type.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "8d3073d55dd515ab28f5d3235ce8b5fbe6b316dcc79e4c682b460dd694fc1c48"

    val OPERATION_DOCUMENT: String = "mutation UploadFileMutation(\$photo: Upload!) { uploadProfilePhoto(photo: \$photo) }"

    const val OPERATION_NAME: String = "UploadFileMutation"
  }
}
