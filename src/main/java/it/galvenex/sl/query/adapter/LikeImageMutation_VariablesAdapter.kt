/*
 * Writes the LikeImage mutation's variables as JSON fields: image is written on every call, and
 * size only when the caller supplied it.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.UploadAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.LikeImageMutation

// Variables adapter for the LikeImage operation. Converts operation variables to JSON.
public object LikeImageMutation_VariablesAdapter : Adapter<LikeImageMutation> {
  /**
   * Variables are only serialized and never parsed, so any attempt to read this adapter from JSON
   * fails immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeImageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeImageMutation) {
    writer.name("image")
    UploadAdapter.toJson(writer, customScalarAdapters, value.image)
    // An Optional.Absent size leaves the key out entirely, whereas Optional.Present(null) writes
    // "size": null, so the two cases reach the JSON differently.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.size)
    }
  }
}
