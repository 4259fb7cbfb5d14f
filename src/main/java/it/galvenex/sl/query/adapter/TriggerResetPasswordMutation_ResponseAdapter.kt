/*
 * Reads and writes the TriggerResetPasswordMutation response, whose Data holds one nullable
 * Boolean, triggerResetPassword. fromJson loops over selectName until no listed name remains and
 * keeps the value it read. A missing key and a JSON null both give null. toJson always writes the
 * key, as null when the value is null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.TriggerResetPasswordMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName"
)
object TriggerResetPasswordMutation_ResponseAdapter {
  /**
 * Adapter for TriggerResetPasswordMutation.Data
 */
  object Data : Adapter<TriggerResetPasswordMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "triggerResetPassword"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TriggerResetPasswordMutation.Data {
      var triggerResetPassword: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"triggerResetPassword": true} gives Data(triggerResetPassword = true),
          // while {} gives Data(null).
          0 -> triggerResetPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TriggerResetPasswordMutation.Data(
        triggerResetPassword = triggerResetPassword
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TriggerResetPasswordMutation.Data,
    ) {
      writer.name("triggerResetPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.triggerResetPassword)
    }
  }
}
