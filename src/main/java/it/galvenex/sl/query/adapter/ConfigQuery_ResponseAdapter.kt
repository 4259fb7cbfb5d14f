/*
 * Converts the JSON response of ConfigQuery into nested ConfigQuery model objects and back, with
 * one Adapter object for each selection level. Data reads the top-level "config" field and passes
 * it to Config. Config hands its list and object fields to CountriesStatesProvince, Prefix, Size,
 * PasswordPolicy and AppRemoteConfig through the obj(), list() and nullable() wrappers. Each
 * fromJson collects fields into local nullables in whatever order they arrive, then builds the
 * model and applies !! to the fields the model requires. Each toJson writes the same fields back
 * in the fixed order of its RESPONSE_NAMES list.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.ConfigQuery

object ConfigQuery_ResponseAdapter {
  /**
   * Entry point for the whole response: its single field holds the Config tree, and that field may
   * be null.
   */
  object Data : Adapter<ConfigQuery.Data> {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson: index 0 is "config".
     */
    val RESPONSE_NAMES: List<String> = listOf("config")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.Data {
      // Stays null if the field never appears, and also when it arrives as JSON null, because the
      // adapter is wrapped in nullable().
      var config: ConfigQuery.Config? = null

      // Reads fields until selectName yields something other than a listed index. If a name
      // appears twice, its later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Config so that the nested JSON object is opened and closed around
          // Config.fromJson.
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ConfigQuery.Data(
          config = config
      )
    }

    /**
     * Writes only a field name and its value, so the caller must already have opened the enclosing
     * JSON object. A null config is written as JSON null through nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.Data) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  /**
   * Decodes the config object: three required lists, one required object, one optional object and
   * one required string.
   */
  object Config : Adapter<ConfigQuery.Config> {
    /**
     * The six indexes 0 to 5 map to the when branches in fromJson, so adding or reordering a name
     * means changing both places.
     */
    val RESPONSE_NAMES: List<String> = listOf("countriesStatesProvinces", "prefixes", "sizes", "passwordPolicy", "appRemoteConfig", "loveWallIdentifierSeparator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.Config {
      // Every field starts null, so a field that never arrives can be detected after the loop.
      var countriesStatesProvinces: List<ConfigQuery.CountriesStatesProvince>? = null
      var prefixes: List<ConfigQuery.Prefix>? = null
      var sizes: List<ConfigQuery.Size>? = null
      var passwordPolicy: ConfigQuery.PasswordPolicy? = null
      var appRemoteConfig: ConfigQuery.AppRemoteConfig? = null
      var loveWallIdentifierSeparator: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the obj()-wrapped element adapter to each entry.
          // The list itself is not wrapped in nullable().
          0 -> countriesStatesProvinces = CountriesStatesProvince.obj().list().fromJson(reader, customScalarAdapters)
          1 -> prefixes = Prefix.obj().list().fromJson(reader, customScalarAdapters)
          2 -> sizes = Size.obj().list().fromJson(reader, customScalarAdapters)
          // passwordPolicy is a single object without nullable(), unlike appRemoteConfig on the
          // next line, which may be null.
          3 -> passwordPolicy = PasswordPolicy.obj().fromJson(reader, customScalarAdapters)
          4 -> appRemoteConfig = AppRemoteConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter is the non-null string adapter, matching the !! applied to this field
          // below.
          5 -> loveWallIdentifierSeparator = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Every field except appRemoteConfig is asserted with !!, so a response that leaves one out
      // makes this call throw NullPointerException. For example, a config object holding only
      // prefixes fails on countriesStatesProvinces, the first argument evaluated.
      return ConfigQuery.Config(
          countriesStatesProvinces = countriesStatesProvinces!!,
          prefixes = prefixes!!,
          sizes = sizes!!,
          passwordPolicy = passwordPolicy!!,
          appRemoteConfig = appRemoteConfig,
          loveWallIdentifierSeparator = loveWallIdentifierSeparator!!
      )
    }

    /**
     * Writes all six keys in RESPONSE_NAMES order, so the output always contains every key. A null
     * appRemoteConfig is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.Config) {
      writer.name("countriesStatesProvinces")
      CountriesStatesProvince.obj().list().toJson(writer, customScalarAdapters, value.countriesStatesProvinces)
      writer.name("prefixes")
      Prefix.obj().list().toJson(writer, customScalarAdapters, value.prefixes)
      writer.name("sizes")
      Size.obj().list().toJson(writer, customScalarAdapters, value.sizes)
      writer.name("passwordPolicy")
      PasswordPolicy.obj().toJson(writer, customScalarAdapters, value.passwordPolicy)
      writer.name("appRemoteConfig")
      AppRemoteConfig.obj().nullable().toJson(writer, customScalarAdapters, value.appRemoteConfig)
      writer.name("loveWallIdentifierSeparator")
      StringAdapter.toJson(writer, customScalarAdapters, value.loveWallIdentifierSeparator)
    }
  }

  /**
   * Decodes one entry of the countriesStatesProvinces array.
   */
  object CountriesStatesProvince : Adapter<ConfigQuery.CountriesStatesProvince> {
    /**
     * Only country, provinces and states are required. code and showStates are read with nullable
     * adapters and may stay null.
     */
    val RESPONSE_NAMES: List<String> = listOf("country", "provinces", "states", "code", "showStates")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.CountriesStatesProvince {
      var country: String? = null
      var provinces: List<String>? = null
      var states: List<String>? = null
      var code: String? = null
      var showStates: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.list() yields a List<String> with non-null elements. An empty array
          // gives an empty list, which still passes the !! check below.
          1 -> provinces = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> states = StringAdapter.list().fromJson(reader, customScalarAdapters)
          3 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> showStates = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // country, provinces and states are asserted with !!, while code and showStates pass through
      // as read, null or not.
      return ConfigQuery.CountriesStatesProvince(
          country = country!!,
          provinces = provinces!!,
          states = states!!,
          code = code,
          showStates = showStates
      )
    }

    /**
     * code and showStates go through the nullable adapters, so a null value is written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.CountriesStatesProvince) {
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("provinces")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.provinces)
      writer.name("states")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.states)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("showStates")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showStates)
    }
  }

  object Prefix : Adapter<ConfigQuery.Prefix> {
    /**
     * Both names are required fields of Prefix.
     */
    val RESPONSE_NAMES: List<String> = listOf("country", "prefix")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.Prefix {
      var country: String? = null
      var prefix: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> prefix = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are asserted, so a Prefix object that lacks prefix throws here even when
      // country was read.
      return ConfigQuery.Prefix(
          country = country!!,
          prefix = prefix!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.Prefix) {
      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("prefix")
      StringAdapter.toJson(writer, customScalarAdapters, value.prefix)
    }
  }

  object Size : Adapter<ConfigQuery.Size> {
    /**
     * type is a single string and values is an array of strings, and both are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.Size {
      var type: String? = null
      var values: List<String>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty values array is accepted and becomes an empty list.
          1 -> values = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return ConfigQuery.Size(
          type = type!!,
          values = values!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.Size) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("values")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * Decodes the passwordPolicy object, in which every field is optional.
   */
  object PasswordPolicy : Adapter<ConfigQuery.PasswordPolicy> {
    /**
     * Seven names map to indexes 0 to 6. All of them are optional, so this fromJson never asserts.
     */
    val RESPONSE_NAMES: List<String> = listOf("minLength", "minLowerCase", "minUpperCase", "minNumber", "minSymbol", "excludeUsername", "excludeAttributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.PasswordPolicy {
      var minLength: Int? = null
      var minLowerCase: Int? = null
      var minUpperCase: Int? = null
      var minNumber: Int? = null
      var minSymbol: Int? = null
      var excludeUsername: Boolean? = null
      // A nullable list of nullable strings: the whole field may be null, and so may each entry.
      var excludeAttributes: List<String?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minLowerCase = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> minUpperCase = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> minNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> minSymbol = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> excludeUsername = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() sits inside nullable(), so a JSON null yields a null list. An array may still
          // contain null entries because the element adapter is NullableStringAdapter.
          6 -> excludeAttributes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // With no !! here, an empty JSON object produces a PasswordPolicy with all seven fields
      // null.
      return ConfigQuery.PasswordPolicy(
          minLength = minLength,
          minLowerCase = minLowerCase,
          minUpperCase = minUpperCase,
          minNumber = minNumber,
          minSymbol = minSymbol,
          excludeUsername = excludeUsername,
          excludeAttributes = excludeAttributes
      )
    }

    /**
     * Writes all seven keys, and each null value becomes JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.PasswordPolicy) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("minLowerCase")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLowerCase)
      writer.name("minUpperCase")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minUpperCase)
      writer.name("minNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minNumber)
      writer.name("minSymbol")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSymbol)
      writer.name("excludeUsername")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.excludeUsername)
      writer.name("excludeAttributes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.excludeAttributes)
    }
  }

  /**
   * Decodes the optional appRemoteConfig object, which holds only nullable strings and one
   * nullable boolean.
   */
  object AppRemoteConfig : Adapter<ConfigQuery.AppRemoteConfig> {
    /**
     * All seven names are read with nullable adapters, so any subset of them may be missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("oktaLoginRedirectUriAndroid", "oktaLoginRedirectUriIos", "oktaApplicationScheme", "oktaClientId", "oktaIssuer", "showOnlyStoresInRegionAppointments", "ipStackAccessKey")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.AppRemoteConfig {
      var oktaLoginRedirectUriAndroid: String? = null
      var oktaLoginRedirectUriIos: String? = null
      var oktaApplicationScheme: String? = null
      var oktaClientId: String? = null
      var oktaIssuer: String? = null
      var showOnlyStoresInRegionAppointments: Boolean? = null
      var ipStackAccessKey: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> oktaLoginRedirectUriAndroid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> oktaLoginRedirectUriIos = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> oktaApplicationScheme = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> oktaClientId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> oktaIssuer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> showOnlyStoresInRegionAppointments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> ipStackAccessKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Built without assertions, so missing fields simply remain null.
      return ConfigQuery.AppRemoteConfig(
          oktaLoginRedirectUriAndroid = oktaLoginRedirectUriAndroid,
          oktaLoginRedirectUriIos = oktaLoginRedirectUriIos,
          oktaApplicationScheme = oktaApplicationScheme,
          oktaClientId = oktaClientId,
          oktaIssuer = oktaIssuer,
          showOnlyStoresInRegionAppointments = showOnlyStoresInRegionAppointments,
          ipStackAccessKey = ipStackAccessKey
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.AppRemoteConfig) {
      writer.name("oktaLoginRedirectUriAndroid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oktaLoginRedirectUriAndroid)
      writer.name("oktaLoginRedirectUriIos")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oktaLoginRedirectUriIos)
      writer.name("oktaApplicationScheme")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oktaApplicationScheme)
      writer.name("oktaClientId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oktaClientId)
      writer.name("oktaIssuer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.oktaIssuer)
      writer.name("showOnlyStoresInRegionAppointments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showOnlyStoresInRegionAppointments)
      writer.name("ipStackAccessKey")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ipStackAccessKey)
    }
  }
}
