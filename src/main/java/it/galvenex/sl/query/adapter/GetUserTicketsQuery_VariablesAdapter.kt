/*
 * Writes the page and itemsPerPage variables of GetUserTicketsQuery into request JSON; it only
 * serializes, and reading it back is refused.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.GetUserTicketsQuery

public object GetUserTicketsQuery_VariablesAdapter : Adapter<GetUserTicketsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserTicketsQuery {
    // Variables only travel outward, so every attempt to parse them fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserTicketsQuery,
  ) {
    // An Absent value leaves the key out entirely. Present(null) still writes page as null, and
    // Present(3) writes page as 3.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.itemsPerPage)
    }
  }
}
