/*
 * Serializes the variables of NewArrivalsQuery for the request. storeCode goes out
 * unconditionally, and cursor, limit and the five string-list filters are emitted only when their
 * Optional is Present. Parsing variables from JSON is not supported, so fromJson throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.NewArrivalsQuery

public object NewArrivalsQuery_VariablesAdapter : Adapter<NewArrivalsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewArrivalsQuery {
    // These variables are write-only, so reading them is reported as an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewArrivalsQuery
  ) {
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // An Absent cursor omits the key, while Present(null) sends an explicit null. Callers choose
    // between the two by which Optional they pass.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.cursor)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.categoryIds is Optional.Present) {
      writer.name("categoryIds")
      // A Present list goes out as a JSON array of non-null strings. A Present(null) becomes JSON
      // null instead of an array.
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.categoryIds)
    }
    if (value.genders is Optional.Present) {
      writer.name("genders")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.genders)
    }
    if (value.materials is Optional.Present) {
      writer.name("materials")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.materials)
    }
    if (value.colors is Optional.Present) {
      writer.name("colors")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.colors)
    }
    // The last filter uses the same rule: Optional.Absent means no sizes key at all in the written
    // variables.
    if (value.sizes is Optional.Present) {
      writer.name("sizes")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
