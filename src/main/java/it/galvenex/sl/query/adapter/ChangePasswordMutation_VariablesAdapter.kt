/*
 * Writes the three string variables of ChangePasswordMutation as name/value pairs for a request,
 * and does not support reading them.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.query.ChangePasswordMutation

public object ChangePasswordMutation_VariablesAdapter : Adapter<ChangePasswordMutation> {
  /**
   * Reading variables is not supported, so every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChangePasswordMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChangePasswordMutation
  ) {
    // This method never calls beginObject or endObject, so the caller must already have an object
    // open. Each value goes through the non-null StringAdapter, in this fixed order.
    writer.name("oldPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.oldPassword)
    writer.name("newPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
    writer.name("confirmedNewPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmedNewPassword)
  }
}
