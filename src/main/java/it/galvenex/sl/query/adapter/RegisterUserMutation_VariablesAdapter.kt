/*
 * Writes the variables of RegisterUserMutation into the variables object in a fixed order and
 * refuses decoding by throwing from fromJson. Most variables are required and written
 * unconditionally; salutation goes through its enum adapter, and policyFlags is written as a list
 * of non-null booleans. The three Optional variables state, phonePrefix and phoneNumber behave
 * differently. An Absent value leaves its key out of the object entirely, while a Present value is
 * always written, even when it wraps null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.RegisterUserMutation
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter

object RegisterUserMutation_VariablesAdapter: Adapter<RegisterUserMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterUserMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterUserMutation
  ) {
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    writer.name("transactionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("salutation")
    Salutation_ResponseAdapter.toJson(writer, customScalarAdapters, value.salutation)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    // Optional variables are only written when a value is present
    if (value.state is Optional.Present) {
      writer.name("state")
      // present() unwraps the Optional and NullableStringAdapter writes its content, so
      // Optional.Present("X") gives "state": "X" and Optional.Present(null) gives "state": null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
    }
    writer.name("policyFlags")
    // Each flag is written as a boolean in list order; neither the list nor any entry may be null.
    BooleanAdapter.list().toJson(writer, customScalarAdapters, value.policyFlags)
    if (value.phonePrefix is Optional.Present) {
      writer.name("phonePrefix")
      // The same rule holds for phonePrefix and phoneNumber below, checked independently, so
      // either can be sent without the other.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phonePrefix)
    }
    if (value.phoneNumber is Optional.Present) {
      writer.name("phoneNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phoneNumber)
    }
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    writer.name("appLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.appLanguage)
    writer.name("confirmedPassword")
    // password and confirmedPassword are both sent exactly as given, and nothing in this adapter
    // compares them.
    StringAdapter.toJson(writer, customScalarAdapters, value.confirmedPassword)
  }
}
