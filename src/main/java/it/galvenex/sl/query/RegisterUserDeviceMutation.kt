/*
 * Describes a GraphQL mutation that registers a device token together with its DeviceVendor.
 * serializeVariables writes the two constructor values as variables, and document() supplies the
 * mutation text. adapter() reads the response into Data, whose only field is the nullable Boolean
 * returned by registerUserDevice.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.RegisterUserDeviceMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.RegisterUserDeviceMutation_VariablesAdapter
import it.galvenex.sl.query.selections.RegisterUserDeviceMutationSelections
import it.galvenex.sl.type.DeviceVendor
import it.galvenex.sl.type.Mutation

data class RegisterUserDeviceMutation(
    val deviceToken: String,
    val deviceVendor: DeviceVendor
) : it.galvenex.sl.type.Mutation<RegisterUserDeviceMutation.Data> {

  override fun adapter(): Adapter<Data> = RegisterUserDeviceMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(RegisterUserDeviceMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RegisterUserDeviceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * registerUserDevice is a nullable Boolean, so callers have to treat null separately from true
   * and false.
   */
  data class Data(
    val registerUserDevice: Boolean?
  ) : it.galvenex.sl.type.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "59f0a8b199574467f87649f56867c245f4429b964c1d2169c439cb671678efd8"

    const val OPERATION_NAME: String = "RegisterUserDeviceMutation"

    /**
     * Both variables are declared non-null (String! and DeviceVendor!), matching the non-nullable
     * constructor parameters; ${'$'} yields the literal dollar sign of each GraphQL variable.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RegisterUserDeviceMutation(${'$'}deviceToken: String!, ${'$'}deviceVendor: DeviceVendor!) { registerUserDevice(deviceToken: ${'$'}deviceToken, deviceVendor: ${'$'}deviceVendor) }"
  }
}
