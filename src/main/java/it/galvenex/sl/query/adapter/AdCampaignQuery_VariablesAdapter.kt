/*
 * Serializes the variables of an ad-campaign query into JSON and works in one direction only. The
 * required uuid is always written. Each of the five optional integer variables is written only
 * when it is Optional.Present, so Absent leaves the key out and Present(null) writes an explicit
 * null.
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

import it.galvenex.sl.query.AdCampaignQuery

object AdCampaignQuery_VariablesAdapter : Adapter<AdCampaignQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdCampaignQuery {
    // Variables are only ever sent, never parsed back, so reading them is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdCampaignQuery,
  ) {
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.uuid)
    // For example, page = Optional.Absent emits nothing for page, and page = Optional.Present(2)
    // emits page: 2; the same rule applies to the four blocks below.
    if (`value`.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (`value`.page as Optional.Present))
    }
    if (`value`.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (`value`.itemsPerPage as Optional.Present))
    }
    if (`value`.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (`value`.size as Optional.Present))
    }
    if (`value`.lookSize is Optional.Present) {
      writer.name("lookSize")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (`value`.lookSize as Optional.Present))
    }
    if (`value`.scaleFactor is Optional.Present) {
      writer.name("scaleFactor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (`value`.scaleFactor as Optional.Present))
    }
  }
}
