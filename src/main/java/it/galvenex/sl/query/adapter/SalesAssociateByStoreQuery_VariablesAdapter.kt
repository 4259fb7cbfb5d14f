/*
 * Serializes the single storeCode variable of SalesAssociateByStoreQuery into the request JSON;
 * this adapter only writes and never reads.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.SalesAssociateByStoreQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SalesAssociateByStoreQuery_VariablesAdapter : Adapter<SalesAssociateByStoreQuery> {
  /**
   * These variables are only ever sent, so reading them back always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesAssociateByStoreQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesAssociateByStoreQuery) {
    // Written with the non-null StringAdapter, and the caller opens and closes the variables
    // object around this key.
    writer.name("storeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
  }
}
