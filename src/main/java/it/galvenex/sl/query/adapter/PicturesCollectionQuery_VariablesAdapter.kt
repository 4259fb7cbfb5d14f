/*
 * Serializes the variables of PicturesCollectionQuery into the request JSON; it only writes, since
 * fromJson always throws IllegalStateException.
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
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import it.galvenex.sl.query.PicturesCollectionQuery
import it.galvenex.sl.type.adapter.PictureSizeInput_InputAdapter

// Variable adapters used by PicturesCollectionQuery.
object PicturesCollectionQuery_VariablesAdapter : Adapter<PicturesCollectionQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PicturesCollectionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PicturesCollectionQuery,
  ) {
    writer.name("collectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.collectionId)
    // An absent Optional skips the name entirely, so the server sees no imageUrlFilters key; only
    // Optional.Present, even one holding null, writes the field.
    if (value.imageUrlFilters is Optional.Present) {
      writer.name("imageUrlFilters")
      // present() unwraps the Optional, and the rest of the chain writes a nullable list whose
      // elements are nullable PictureSizeInput objects.
      PictureSizeInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.imageUrlFilters)
    }
  }
}
