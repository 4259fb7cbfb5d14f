package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.b
import com.apollographql.apollo3.api.d
import com.apollographql.apollo3.api.json.f
import com.apollographql.apollo3.api.json.g
import com.apollographql.apollo3.api.w
import it.galvenex.sl.query.GetAvailableSalutationsQuery
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.adapter.Salutation_ResponseAdapter

internal object GetAvailableSalutationsQuery_ResponseAdapter {
  object Data : b<GetAvailableSalutationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("config")

    /**
     * Fields are read until K0 returns anything but 0, and a repeated "config" keeps the last
     * value read.
     */
    override fun fromJson(reader: f, customScalarAdapters: w): GetAvailableSalutationsQuery.Data {
      var config: GetAvailableSalutationsQuery.Config? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> config = d.b(d.d(Config, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If "config" never arrives, Data is built with a null config instead of failing.
      return GetAvailableSalutationsQuery.Data(
        config = config
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetAvailableSalutationsQuery.Data
    ) {
      writer.i0("config")
      d.b(d.d(Config, false, 1, null)).toJson(writer, customScalarAdapters, value.config)
    }
  }

  object Config : b<GetAvailableSalutationsQuery.Config> {
    val RESPONSE_NAMES: List<String> = listOf("availableSalutations")

    override fun fromJson(reader: f, customScalarAdapters: w): GetAvailableSalutationsQuery.Config {
      // Stays null when "availableSalutations" is absent, and nothing here rejects that.
      var availableSalutations: List<Salutation?>? = null
      while (true) {
        when (reader.K0(RESPONSE_NAMES)) {
          0 -> availableSalutations =
              d.b(d.a(d.b(Salutation_ResponseAdapter))).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing list and an empty list stay distinct: null versus an empty List.
      return GetAvailableSalutationsQuery.Config(
        availableSalutations = availableSalutations
      )
    }

    override fun toJson(
      writer: g,
      customScalarAdapters: w,
      `value`: GetAvailableSalutationsQuery.Config
    ) {
      writer.i0("availableSalutations")
      d.b(d.a(d.b(Salutation_ResponseAdapter))).toJson(writer,
          customScalarAdapters, value.availableSalutations)
    }
  }
}
