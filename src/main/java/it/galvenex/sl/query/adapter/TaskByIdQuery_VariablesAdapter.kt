/*
 * Writes the TaskByIdQuery variables as JSON; they are only ever sent, so reading them back
 * throws.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import it.galvenex.sl.query.TaskByIdQuery

object TaskByIdQuery_VariablesAdapter : Adapter<TaskByIdQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaskByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaskByIdQuery,
  ) {
    // An absent taskId is left out of the JSON entirely, while a Present value, including
    // Present(null), writes the key, with null written as JSON null.
    if(value.taskId is Optional.Present) {
      writer.name("taskId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.taskId)
    }
  }
}
