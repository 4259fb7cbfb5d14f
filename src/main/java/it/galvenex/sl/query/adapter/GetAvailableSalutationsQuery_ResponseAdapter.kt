/*
 * Converts the JSON response of GetAvailableSalutationsQuery to and from its model objects through
 * two adapters. Data reads the top-level "config" object and passes it to Config, which reads the
 * "availableSalutations" list and hands each entry to Salutation_ResponseAdapter. Every field is
 * nullable, so a missing key leaves its value null rather than failing. The writers emit the same
 * keys, nesting Config inside Data.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.query.GetAvailableSalutationsQuery
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter

internal object GetAvailableSalutationsQuery_ResponseAdapter {
  object Data : Adapter<GetAvailableSalutationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("config")

    /**
     * Fields are read until selectName returns anything but 0, and a repeated "config" keeps the last
     * value read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableSalutationsQuery.Data {
      var config: GetAvailableSalutationsQuery.Config? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Config.fromJson, and nullable()
          // lets a JSON null produce a null config.
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAvailableSalutationsQuery.Data(
        config = config
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAvailableSalutationsQuery.Data
    ) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  object Config : Adapter<GetAvailableSalutationsQuery.Config> {
    val RESPONSE_NAMES: List<String> = listOf("availableSalutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAvailableSalutationsQuery.Config {
      var availableSalutations: List<Salutation?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each of its entries may be null, so an array such as [x, null]
          // yields a two-item list whose second entry is null.
          0 -> availableSalutations =
              Salutation_ResponseAdapter.nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without the availableSalutations key still builds a Config, with that field
      // left null.
      return GetAvailableSalutationsQuery.Config(
        availableSalutations = availableSalutations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAvailableSalutationsQuery.Config
    ) {
      writer.name("availableSalutations")
      Salutation_ResponseAdapter.nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.availableSalutations)
    }
  }
}
