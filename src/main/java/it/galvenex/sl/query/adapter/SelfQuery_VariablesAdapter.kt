/*
 * Writes the integer size variable of SelfQuery into the request JSON; reading these variables is
 * not supported.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.SelfQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object SelfQuery_VariablesAdapter : Adapter<SelfQuery> {
  /**
   * Throws on every call, because only toJson is used for variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelfQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelfQuery) {
    // IntAdapter writes the Int as a JSON number under the key size.
    writer.name("size")
    IntAdapter.toJson(writer, customScalarAdapters, value.size)
  }
}
