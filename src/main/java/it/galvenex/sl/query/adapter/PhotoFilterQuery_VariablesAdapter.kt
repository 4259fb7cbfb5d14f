/*
 * Writes the single size variable of PhotoFilterQuery as a JSON integer; reading variables back is
 * not supported and throws.
 */
package it.galvenex.sl.query.adapter

import it.galvenex.sl.query.PhotoFilterQuery

public object PhotoFilterQuery_VariablesAdapter :
    com.apollographql.apollo3.api.Adapter<PhotoFilterQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): PhotoFilterQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PhotoFilterQuery) {
    // size is written on every call, because it is a non-null Int with no Optional wrapper.
    writer.name("size")
    com.apollographql.apollo3.api.IntAdapter.toJson(writer, customScalarAdapters,
        value.size)
  }
}
