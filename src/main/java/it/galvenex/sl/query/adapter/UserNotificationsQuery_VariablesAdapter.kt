/*
 * Writes the page and itemsPerPage paging variables of UserNotificationsQuery as fields of an
 * object the caller has already opened; reading variables back throws IllegalStateException.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.UserNotificationsQuery

/**
 * Writes the variables of [it.galvenex.sl.query.UserNotificationsQuery]
 */
object UserNotificationsQuery_VariablesAdapter : Adapter<UserNotificationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserNotificationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserNotificationsQuery,
  ) {
    // Only Present values are written: Optional.Absent leaves the name out entirely, while
    // Present(null) writes an explicit JSON null. present() unwraps the Int? inside Present for
    // NullableIntAdapter.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present()
          .toJson(writer, customScalarAdapters, value.page)
    }
    if (value.itemsPerPage is Optional.Present) {
      writer.name("itemsPerPage")
      NullableIntAdapter.present()
          .toJson(writer, customScalarAdapters, value.itemsPerPage)
    }
  }
}
