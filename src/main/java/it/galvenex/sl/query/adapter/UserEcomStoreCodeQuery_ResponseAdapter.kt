/*
 * Converts the JSON response of UserEcomStoreCodeQuery into its Data and Config models and back.
 * Data reads the top-level "config" object and hands it to Config, which reads
 * "ecommerceStoreCode". Both fields end up null when they are absent or null in the JSON. Each
 * toJson writes the same fields that fromJson reads, in the order of its RESPONSE_NAMES list.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.UserEcomStoreCodeQuery

/**
 * Adapters for the response of [it.galvenex.sl.query.UserEcomStoreCodeQuery]
 */
object UserEcomStoreCodeQuery_ResponseAdapter {
  object Data : Adapter<UserEcomStoreCodeQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserEcomStoreCodeQuery.Data {
      var _config: UserEcomStoreCodeQuery.Config? = null

      while (true) {
        // selectName returns a position in RESPONSE_NAMES, so 0 means "config"; any other result
        // ends the loop, and the object is built from whatever was read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Config, and nullable() turns a
          // JSON null into a null config.
          0 -> _config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserEcomStoreCodeQuery.Data(
        config = _config
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserEcomStoreCodeQuery.Data,
    ) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }

    /**
     * The branch numbers in fromJson are positions in this list, so its order must match them.
     */
    val RESPONSE_NAMES: List<String> = listOf("config")
  }

  object Config : Adapter<UserEcomStoreCodeQuery.Config> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserEcomStoreCodeQuery.Config {
      var _ecommerceStoreCode: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ecommerceStoreCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserEcomStoreCodeQuery.Config(
        ecommerceStoreCode = _ecommerceStoreCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserEcomStoreCodeQuery.Config,
    ) {
      writer.name("ecommerceStoreCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ecommerceStoreCode)
    }

    val RESPONSE_NAMES: List<String> = listOf("ecommerceStoreCode")
  }
}
