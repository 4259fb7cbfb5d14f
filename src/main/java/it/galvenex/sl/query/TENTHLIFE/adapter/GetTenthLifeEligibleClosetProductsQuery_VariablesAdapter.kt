/*
 * Serializes the variables of the tenth-life eligible closet products query, and its fromJson
 * always throws. toJson writes page, itemsPerPage and options only when each is Optional.Present.
 * An Absent value is left out of the variables entirely, while Present(null) is written as an
 * explicit null.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

import it.galvenex.sl.query.TENTHLIFE.GetTenthLifeEligibleClosetProductsQuery
import it.galvenex.sl.type.adapter.TicketOptions_InputAdapter

// Variable adapters used by GetTenthLifeEligibleClosetProductsQuery.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetTenthLifeEligibleClosetProductsQuery_VariablesAdapter : Adapter<GetTenthLifeEligibleClosetProductsQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery {
      throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery) {
    // For example, page = Optional.Present(2) writes "page": 2, whereas Optional.Absent writes no
    // page key at all.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.itemsPerPage)
    }
    if (value.options is Optional.Present) {
      writer.name("options")
      // options is an input object serialized by TicketOptions_InputAdapter through obj(), and it
      // may be null inside the Present wrapper.
      TicketOptions_InputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.options)
    }
  }
}
