/*
 * Converts the SupportedLanguagesQuery response between JSON and Kotlin objects. Data reads the
 * required "supportedLanguages" array, and each non-null entry goes through SupportedLanguage,
 * which reads three required strings. Because no fragment is involved, nothing is rewound and the
 * objects need no buffering. Writing emits the same keys in the same order as RESPONSE_NAMES.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.SupportedLanguagesQuery

public object SupportedLanguagesQuery_ResponseAdapter {
  public object Data : com.apollographql.apollo3.api.Adapter<SupportedLanguagesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("supportedLanguages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedLanguagesQuery.Data {
      var _supportedLanguages: List<SupportedLanguagesQuery.SupportedLanguage?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable().list() gives a non-null list whose elements may be null, the reverse of the
          // stores list in StoresQuery. A JSON null inside the array becomes a null element, and
          // plain obj() suffices because nothing rewinds.
          0 -> _supportedLanguages =
              SupportedLanguage.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The list itself is required, so a response with no "supportedLanguages" key makes the !!
      // throw a NullPointerException.
      return SupportedLanguagesQuery.Data(
        supportedLanguages = _supportedLanguages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportedLanguagesQuery.Data,
    ) {
      writer.name("supportedLanguages")
      SupportedLanguage.obj().nullable().list().toJson(writer, customScalarAdapters, value.supportedLanguages)
    }
  }

  public object SupportedLanguage : com.apollographql.apollo3.api.Adapter<SupportedLanguagesQuery.SupportedLanguage> {
    public val RESPONSE_NAMES: List<String> = listOf("isoCode", "name", "localizedName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedLanguagesQuery.SupportedLanguage {
      var _isoCode: String? = null
      var _name: String? = null
      var _localizedName: String? = null
      while (true) {
        // Keys may arrive in any order, since the index in RESPONSE_NAMES picks the variable. A
        // key that repeats overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _localizedName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three strings are required: if isoCode, name or localizedName is missing, its !!
      // throws a NullPointerException.
      return SupportedLanguagesQuery.SupportedLanguage(
        isoCode = _isoCode!!,
        name = _name!!,
        localizedName = _localizedName!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportedLanguagesQuery.SupportedLanguage,
    ) {
      // The write order matches RESPONSE_NAMES, giving isoCode, name, then localizedName.
      writer.name("isoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("localizedName")
      StringAdapter.toJson(writer, customScalarAdapters, value.localizedName)
    }
  }
}
