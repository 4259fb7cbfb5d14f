/*
 * Writes a ShareCertificateInput as the two string fields of a GraphQL input object, and reading
 * one throws IllegalStateException.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import it.galvenex.sl.type.ShareCertificateInput

object ShareCertificateInput_InputAdapter : Adapter<ShareCertificateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShareCertificateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ShareCertificateInput,
  ) {
    // Both fields go through the non-null StringAdapter with no Optional check. So productUid and
    // receiverEmail are always sent, in this order, into an object the caller has already opened.
    writer.name("productUid")
    StringAdapter.toJson(writer, customScalarAdapters, value.productUid)
    writer.name("receiverEmail")
    StringAdapter.toJson(writer, customScalarAdapters, value.receiverEmail)
  }
}
