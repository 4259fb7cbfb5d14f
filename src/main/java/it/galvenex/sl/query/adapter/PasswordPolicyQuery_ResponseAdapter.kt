/*
 * Turns the JSON response of PasswordPolicyQuery into nested Kotlin objects and back, with one
 * Apollo adapter per level: Data, then Config, then PasswordPolicy. Each fromJson collects the
 * keys it knows into local variables in whatever order they come, then builds its object once
 * nothing more matches. Each toJson writes the same keys in a fixed order. Only the path to the
 * policy is strict: config may be null, but a config object must carry passwordPolicy, and every
 * rule inside the policy is optional.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.PasswordPolicyQuery

public object PasswordPolicyQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<PasswordPolicyQuery.Data> {
    /**
     * selectName returns the position of a matched key in this list, and that is the number the
     * when branches below test.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "config"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PasswordPolicyQuery.Data {
      var config: PasswordPolicyQuery.Config? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent config produces Data with config null rather than an error.
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasswordPolicyQuery.Data(config = config)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PasswordPolicyQuery.Data,
    ) {
      writer.name("config")
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  public object Config : com.apollographql.apollo3.api.Adapter<PasswordPolicyQuery.Config> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "passwordPolicy"
    )
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PasswordPolicyQuery.Config {
      var passwordPolicy: PasswordPolicyQuery.PasswordPolicy? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // passwordPolicy is read with a non-nullable object adapter, which matches the required
          // field in Config.
          0 -> passwordPolicy = PasswordPolicy.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never arrived, passwordPolicy stays null and the !! throws
      // NullPointerException, so a config without a policy fails to parse.
      return PasswordPolicyQuery.Config(passwordPolicy = passwordPolicy!!)
    }

    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PasswordPolicyQuery.Config,
    ) {
      writer.name("passwordPolicy")
      PasswordPolicy.obj().toJson(writer, customScalarAdapters, value.passwordPolicy)
    }
  }

  public object PasswordPolicy : com.apollographql.apollo3.api.Adapter<PasswordPolicyQuery.PasswordPolicy> {
    /**
     * The order of these seven names fixes the branch numbers 0 to 6 in fromJson. Adding a field
     * means adding a name here, a branch, a local variable and a toJson entry.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "minLength", 
      "minLowerCase", 
      "minUpperCase", 
      "minNumber", 
      "minSymbol", 
      "excludeUsername", 
      "excludeAttributes"
    )
    /**
     * Every rule is nullable, so a policy object with none of these keys still parses into a
     * PasswordPolicy whose fields are all null. A key holding JSON null gives the same null for
     * that field.
     */
    override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ): PasswordPolicyQuery.PasswordPolicy {
      var minLength: Int? = null
      var minLowerCase: Int? = null
      var minUpperCase: Int? = null
      var minNumber: Int? = null
      var minSymbol: Int? = null
      var excludeUsername: Boolean? = null
      var excludeAttributes: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> minLength = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> minLowerCase = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> minUpperCase = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> minNumber = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> minSymbol = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> excludeUsername = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its entries may be null. For example, ["email", null] becomes a
          // two-element list whose second entry is null.
          6 -> excludeAttributes = com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PasswordPolicyQuery.PasswordPolicy(minLength = minLength,minLowerCase =
          minLowerCase,minUpperCase = minUpperCase,minNumber = minNumber,minSymbol =
          minSymbol,excludeUsername = excludeUsername,excludeAttributes = excludeAttributes)
    }

    /**
     * Writes all seven keys on every call, in list order, with JSON null for any rule that is
     * unset.
     */
    override fun toJson(
      writer: com.apollographql.apollo3.api.json.JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
      `value`: PasswordPolicyQuery.PasswordPolicy,
    ) {
      writer.name("minLength")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("minLowerCase")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLowerCase)
      writer.name("minUpperCase")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minUpperCase)
      writer.name("minNumber")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minNumber)
      writer.name("minSymbol")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.minSymbol)
      writer.name("excludeUsername")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.excludeUsername)
      writer.name("excludeAttributes")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.excludeAttributes)
    }
  }
}
