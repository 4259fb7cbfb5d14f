/*
 * Describes the GraphQL mutation that sends a ShareCertificateInput together with an uploaded file
 * and gets back a single string. serializeVariables passes both variables through the variables
 * adapter. The response adapter from adapter() parses the reply into Data, and rootField() links
 * the response to the generated selections under a root field named data. The identity methods
 * return the companion's fixed id, document and name.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.ShareCertificateMutation_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.ShareCertificateMutation_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.ShareCertificateMutationSelections
import it.galvenex.sl.type.ShareCertificateInput

data class ShareCertificateMutation(
  val shareCertificateInput: ShareCertificateInput,
  val file: Upload,
) : Mutation<ShareCertificateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ShareCertificateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ShareCertificateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Mutation.type
  )
    .selections(ShareCertificateMutationSelections.__root)
    .build()

  data class Data(
    val shareCertificate: String,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a181478c78fbb48b18530f058958ce7e6c1d45799f97621b1d7e4bfb71b237d3"

    val OPERATION_DOCUMENT: String
      get() = "mutation shareCertificate(${'$'}shareCertificateInput: ShareCertificateInput!, ${'$'}file: Upload!) { shareCertificate(shareCertificateInput: ${'$'}shareCertificateInput, file: ${'$'}file) }"

    /**
     * Matches the lowercase operation name inside OPERATION_DOCUMENT, and name() returns it
     * unchanged.
     */
    const val OPERATION_NAME: String = "shareCertificate"
  }
}
