/*
 * Serializes SingleCampaignQuery's variables into an object the caller has opened. uuid is always
 * written, and each Optional Int variable is written only when it is Present, so Absent ones are
 * left out of the JSON entirely. Reading variables back is unsupported, and fromJson always
 * throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.SingleCampaignQuery

object SingleCampaignQuery_VariablesAdapter : Adapter<SingleCampaignQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleCampaignQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleCampaignQuery,
  ) {
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)

    // Optional variables are written only when present
    if (value.page is Optional.Present) {
      // Optional.Present(null) still passes the check above and writes an explicit JSON null,
      // which differs from leaving page out.
      writer.name("page")
      // present() unwraps the Optional, so NullableIntAdapter writes the inner Int or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }

    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.itemsPerPage)
    }

    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }

    if (value.scaleFactor is Optional.Present) {
      writer.name("scaleFactor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.scaleFactor)
    }
  }
}
