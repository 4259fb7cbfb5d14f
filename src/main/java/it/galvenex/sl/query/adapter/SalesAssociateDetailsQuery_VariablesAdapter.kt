/*
 * Writes the saCode variable of SalesAssociateDetailsQuery into the request body as a single
 * string key and has no read path.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.SalesAssociateDetailsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SalesAssociateDetailsQuery_VariablesAdapter : Adapter<SalesAssociateDetailsQuery> {
  /**
   * Always throws, because this adapter is only used to send variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesAssociateDetailsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SalesAssociateDetailsQuery) {
    // The caller supplies the surrounding object braces, so only this key and its string value are
    // written here.
    writer.name("saCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.saCode)
  }
}
