/*
 * Writes a manual certification request as GraphQL input JSON. It writes only name/value pairs, so
 * the caller must already have opened the object. The nested user, phone, email, purchaseChannel
 * and category values go to their own input adapters. Each of those is wrapped with obj(), so its
 * fields land inside their own braces. Every field is always written except boutiqueName, which
 * depends on its Optional.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.ManualCertificationInput

object ManualCertificationInput_InputAdapter : Adapter<ManualCertificationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ManualCertificationInput {
    // Reading is never supported, because this type only travels from client to server.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ManualCertificationInput,
  ) {
    writer.name("user")
    ManualCertificationUserInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.user)

    writer.name("phone")
    ManualCertificationPhoneInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.phone)

    writer.name("email")
    ManualCertificationEmailInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.email)

    writer.name("purchaseChannel")
    AddCertificateFormOptionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.purchaseChannel)

    writer.name("category")
    AddCertificateFormOptionInput_InputAdapter.obj().toJson(writer,
        customScalarAdapters, value.category)

    writer.name("dateOfPurchase")
    // The date is written by whatever adapter is registered for the DateTime scalar in
    // customScalarAdapters, so its JSON form follows that registration.
    customScalarAdapters.responseAdapterFor<Any>(DateTime.type).toJson(writer, customScalarAdapters,
        value.dateOfPurchase)

    writer.name("productInCloset")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.productInCloset)

    writer.name("productName")
    StringAdapter.toJson(writer, customScalarAdapters, value.productName)

    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)

    // Absent leaves the boutiqueName key out entirely, while Present(null) writes an explicit
    // null, so the two cases reach the server differently.
    if (value.boutiqueName is Optional.Present) {
        writer.name("boutiqueName")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters,
            value.boutiqueName)
    }
  }
}
