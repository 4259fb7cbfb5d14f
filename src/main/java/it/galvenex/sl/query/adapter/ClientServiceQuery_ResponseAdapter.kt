/*
 * Converts ClientServiceQuery response data between JSON and three nested classes. Data holds an
 * optional config, Config holds a required list of contact services, and ContactService holds
 * eight string fields. Each fromJson reads the keys of an object the caller has already entered
 * and hands nested values to the next adapter, wrapped with obj(), list() and nullable(). Each
 * toJson writes its keys in a fixed order without opening or closing its own object. The
 * RESPONSE_NAMES list in each adapter fixes which index selectName returns for each key.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.ClientServiceQuery

/**
 * Used by [ClientServiceQuery.Data] to serialize and deserialize JSON data
 */
object ClientServiceQuery_ResponseAdapter {
  object Data : Adapter<ClientServiceQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("config")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientServiceQuery.Data {
      var _config: ClientServiceQuery.Config? = null
      while (true) {
        // A config key absent from the JSON leaves _config null, which Data accepts.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Config.fromJson, and nullable()
          // lets a JSON null through as a null config.
          0 -> _config = Config.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ClientServiceQuery.Data(
        config = _config
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientServiceQuery.Data) {
      writer.name("config")
      // The config key is always written, even when value.config is null.
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  object Config : Adapter<ClientServiceQuery.Config> {
    val RESPONSE_NAMES: List<String> = listOf("contactService")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientServiceQuery.Config {
      var _contactService: List<ClientServiceQuery.ContactService>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array element by element, and obj() gives each element its own
          // object for ContactService.fromJson.
          0 -> _contactService = ContactService.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // contactService is required: if the key never appears, !! throws NullPointerException and
      // the whole response fails to parse.
      return ClientServiceQuery.Config(
        contactService = _contactService!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientServiceQuery.Config) {
      writer.name("contactService")
      ContactService.obj().list().toJson(writer, customScalarAdapters, value.contactService)
    }
  }

  object ContactService : Adapter<ClientServiceQuery.ContactService> {
    /**
     * The position in this list is the index selectName returns, so it must match the when
     * branches below; for example, "phone" sits at index 3 and lands in _phone.
     */
    val RESPONSE_NAMES: List<String> = listOf("country", "countryCode", "email", "phone",
        "openingDay", "openingHour", "closingDay", "closingHour")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientServiceQuery.ContactService {
      var _country: String? = null
      var _countryCode: String? = null
      var _email: String? = null
      var _phone: String? = null
      var _openingDay: String? = null
      var _openingHour: String? = null
      var _closingDay: String? = null
      var _closingHour: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only country and countryCode use the non-null StringAdapter; the other six fields go
          // through NullableStringAdapter and accept JSON null.
          0 -> _country = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _countryCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _phone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _openingDay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _openingHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _closingDay = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _closingHour = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response missing country or countryCode throws NullPointerException here, while the six
      // optional fields simply stay null when absent.
      return ClientServiceQuery.ContactService(
        country = _country!!,
        countryCode = _countryCode!!,
        email = _email,
        phone = _phone,
        openingDay = _openingDay,
        openingHour = _openingHour,
        closingDay = _closingDay,
        closingHour = _closingHour
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientServiceQuery.ContactService) {
      // All eight keys are written in list order, and a null optional field is written as a null
      // value rather than being left out.
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("countryCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("openingDay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openingDay)
      writer.name("openingHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openingHour)
      writer.name("closingDay")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closingDay)
      writer.name("closingHour")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closingHour)
    }
  }
}
