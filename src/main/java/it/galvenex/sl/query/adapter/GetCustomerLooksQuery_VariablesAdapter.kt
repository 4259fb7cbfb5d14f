/*
 * Writes the two paging variables of GetCustomerLooksQuery, itemPerPage and then page, as JSON
 * integers in the request; reading them back is not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.GetCustomerLooksQuery

// Variables adapter for GetCustomerLooksQuery
object GetCustomerLooksQuery_VariablesAdapter : Adapter<GetCustomerLooksQuery> {
  /**
   * Variables only go out to the server, so this adapter throws IllegalStateException whenever
   * something tries to parse them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLooksQuery) {
    writer.name("itemPerPage")
    // IntAdapter takes a non-null Int, so both paging values are always written as numbers and
    // never as null.
    IntAdapter.toJson(writer, customScalarAdapters, value.itemPerPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
