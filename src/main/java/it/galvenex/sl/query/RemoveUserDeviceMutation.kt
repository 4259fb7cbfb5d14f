/*
 * Describes a GraphQL mutation that unregisters a device token, in the form the Apollo runtime
 * sends and parses. The runtime takes id, text and name from the companion constants, writes
 * deviceToken through the variables adapter, and reads the reply into Data through the response
 * adapter.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.RemoveUserDeviceMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.RemoveUserDeviceMutation_VariablesAdapter
import it.galvenex.sl.query.selections.RemoveUserDeviceMutationSelections
import it.galvenex.sl.type.Mutation

data class RemoveUserDeviceMutation(
  val deviceToken: String
) : it.galvenex.sl.type.Mutation<RemoveUserDeviceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Only deviceToken is written, because the vendor is fixed to ANDROID inside the query text
    // and cannot vary per call.
    RemoveUserDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RemoveUserDeviceMutation_ResponseAdapter.Data.obj()

  /**
   * Roots the generated selections at the Mutation type under the "data" key, which is the shape
   * the response adapter reads.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
          .selections(RemoveUserDeviceMutationSelections.__root)
          .build()

  companion object {
    const val OPERATION_ID: String =
        "92bbebdd2be3a74ef638eeceae57eb40848b2b5663d989e9149ce80bcb6d6fd3"

    val OPERATION_DOCUMENT: String
      get() = "mutation RemoveUserDevice(\$deviceToken: String!) { removeUserDevice(deviceToken: \$deviceToken, deviceVendor: ANDROID) }"

    const val OPERATION_NAME: String = "RemoveUserDevice"
  }

  data class Data(
    val removeUserDevice: Boolean?
  ) : it.galvenex.sl.type.Mutation.Data
}
