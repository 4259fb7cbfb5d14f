/*
 * Writes the country and code variables of UserEcomStoreCodeQuery as name/value pairs into an
 * object the caller has already opened. An Optional.Absent variable is left out entirely, while
 * Present(null) is written as an explicit JSON null.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.UserEcomStoreCodeQuery

/**
 * Writes the variables of [it.galvenex.sl.query.UserEcomStoreCodeQuery]
 */
object UserEcomStoreCodeQuery_VariablesAdapter : Adapter<UserEcomStoreCodeQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserEcomStoreCodeQuery {
    // Reading variables from JSON is not supported, and any call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserEcomStoreCodeQuery,
  ) {
    if (value.country is Optional.Present) {
      writer.name("country")
      // present() adapts NullableStringAdapter to Optional by unwrapping Present before it writes
      // the string or null.
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.country)
    }
    if (value.code is Optional.Present) {
      writer.name("code")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.code)
    }
  }
}
