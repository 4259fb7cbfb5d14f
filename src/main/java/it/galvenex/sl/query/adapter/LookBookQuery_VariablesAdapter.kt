/*
 * Serializes the variables of a LookBookQuery into the JSON sent with the request. The uuid is
 * always written, and size, pictureSize and scaleFactor are written only when the caller supplied
 * them. Reading variables back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.LookBookQuery

object LookBookQuery_VariablesAdapter : Adapter<LookBookQuery> {
  /**
   * Variables only travel out with the request, so this direction always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookBookQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LookBookQuery
  ) {
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    // An Optional.Absent size leaves out the "size" key entirely. Optional.Present(null) writes
    // "size": null, and Present(3) writes "size": 3. The present() wrapper unwraps the Optional
    // before NullableIntAdapter writes the value.
    if (value.size is Optional.Present) {
      writer.name("size")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.size)
    }
    if (value.pictureSize is Optional.Present) {
      writer.name("pictureSize")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.pictureSize)
    }
    if (value.scaleFactor is Optional.Present) {
      writer.name("scaleFactor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.scaleFactor)
    }
  }
}
