/*
 * Turns the arguments of an UpdateUserMutation into JSON name/value pairs. Each of the eight
 * fields is written only when it is Optional.Present. toJson writes into an object that the caller
 * has already opened, and fromJson refuses to read. The chain of present, nullable, list and obj
 * wrappers on each field decides how null and list values come out.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.UpdateUserMutation
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.adapter.AddressInput_InputAdapter
import it.galvenex.sl.type.adapter.EmailInput_InputAdapter
import it.galvenex.sl.type.adapter.PhoneInput_InputAdapter
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal", "PackageDirectoryMismatch",
    "UnnecessaryVariable", "UnusedImport", "ClassName")
public object UpdateUserMutation_VariablesAdapter : Adapter<UpdateUserMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateUserMutation {
    // These variables only travel from client to server, so reading them back from JSON is treated
    // as an error rather than a supported path.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateUserMutation,
  ) {
    // An absent field is skipped entirely, so the key never appears. Optional.Present(null) still
    // writes "birthday": null, which differs from leaving the key out.
    if (value.birthday is Optional.Present) {
      writer.name("birthday")
      // The DateTime adapter is looked up in customScalarAdapters rather than fixed here, so the
      // mapping registered for that scalar decides the JSON form of the date.
      customScalarAdapters.responseAdapterFor<Any>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, value.birthday)
    }

    if (value.salutation is Optional.Present) {
      writer.name("salutation")
      Salutation_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.salutation)
    }

    if (value.emails is Optional.Present) {
      writer.name("emails")
      // obj() writes each EmailInput as a nested object and list() wraps them in an array.
      // nullable() lets a present null list come out as null, and an empty list gives [].
      EmailInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.emails)
    }

    if (value.phones is Optional.Present) {
      writer.name("phones")
      PhoneInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.phones)
    }

    if (value.addresses is Optional.Present) {
      writer.name("addresses")
      AddressInput_InputAdapter.obj().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.addresses)
    }

    if (value.notificationOn is Optional.Present) {
      writer.name("notificationOn")
      // All three notification flags follow this pattern: Present(true) writes true, Present(null)
      // writes null, and Absent writes nothing.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.notificationOn)
    }

    if (value.notificationEmailOn is Optional.Present) {
      writer.name("notificationEmailOn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.notificationEmailOn)
    }

    if (value.notificationSMSOn is Optional.Present) {
      writer.name("notificationSMSOn")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.notificationSMSOn)
    }
  }
}
