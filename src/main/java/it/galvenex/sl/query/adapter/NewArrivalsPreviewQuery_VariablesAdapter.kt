/*
 * Writes the variables of NewArrivalsPreviewQuery as request JSON. storeCode is written on every
 * call, while each paging value and filter is written only when its Optional is Present. Variables
 * are never read back, so fromJson throws.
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
import it.galvenex.sl.query.NewArrivalsPreviewQuery

public object NewArrivalsPreviewQuery_VariablesAdapter : Adapter<NewArrivalsPreviewQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NewArrivalsPreviewQuery {
    // Variables only go from the client into the request, so any attempt to parse them ends in an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewArrivalsPreviewQuery
  ) {
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
    // For example, cursor = Optional.Absent writes no cursor key, Present(20) writes cursor: 20,
    // and Present(null) writes cursor: null.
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
      // list().nullable() sends Present(null) as JSON null and Present(listOf("a", "b")) as a
      // two-string array. The strings inside the list must themselves be non-null.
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
    // sizes follows the same Present check as the other filters, so leaving it Absent keeps the
    // key out of the request.
    if (value.sizes is Optional.Present) {
      writer.name("sizes")
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.sizes)
    }
  }
}
