/*
 * Writes the variables of NewInStoreOtherFiltersQuery: the required storeCode and, when one is
 * set, an optional genders list. fromJson always throws because this adapter only writes
 * variables.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.NewInStoreOtherFiltersQuery

object NewInStoreOtherFiltersQuery_VariablesAdapter :
    Adapter<NewInStoreOtherFiltersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewInStoreOtherFiltersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NewInStoreOtherFiltersQuery,
  ) {
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.storeCode)
    // The optional variable is written only when a value was given
    if (value.genders is Optional.Present) {
      writer.name("genders")
      // present() unwraps the Optional, so Optional.Present(null) writes genders as JSON null.
      // Each element of a non-null list must be a non-null string, because the elements go through
      // StringAdapter.
      StringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.genders)
    }
  }
}
