/*
 * Writes the sticker query's variables into an already opened JSON object, and reading them back
 * throws IllegalStateException. The only variable is the optional uuids list, which is written
 * only when it is set.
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

import it.galvenex.sl.query.GetStickerQuery

public object GetStickerQuery_VariablesAdapter : Adapter<GetStickerQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetStickerQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetStickerQuery,
  ) {
    // An absent Optional leaves out the "uuids" key entirely, while Present(null) writes an
    // explicit JSON null through nullable().
    if (value.uuids is Optional.Present) {
      writer.name("uuids")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.uuids)
    }
  }
}
