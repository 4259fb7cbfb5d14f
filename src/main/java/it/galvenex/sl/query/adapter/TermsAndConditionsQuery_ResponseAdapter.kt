/*
 * Maps the TermsAndConditionsQuery response between JSON and its models. The response is a
 * nullable config that holds a nullable termsAndConditionsPage with a nullable title and text.
 * Data, Config and TermsAndConditionsPage each loop over selectName against their own
 * RESPONSE_NAMES and store the value for the matched index. Each loop stops once no listed name
 * remains, and each nested object goes through obj().nullable() of the next adapter down. Because
 * every field is nullable, a missing key gives null rather than an exception. Writing emits each
 * key in RESPONSE_NAMES order, with explicit nulls.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.TermsAndConditionsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName"
)
object TermsAndConditionsQuery_ResponseAdapter {
  /**
 * Adapter for TermsAndConditionsQuery.Data
 */
  object Data : Adapter<TermsAndConditionsQuery.Data> {
    /**
     * The positions in this list match the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "config"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsAndConditionsQuery.Data {
      var config: TermsAndConditionsQuery.Config? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For a JSON null, nullable() returns null without calling Config; obj() handles the
          // braces around the object.
          0 -> config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TermsAndConditionsQuery.Data(
        config = config
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TermsAndConditionsQuery.Data,
    ) {
      writer.name("config")
      // A null config is written as "config": null rather than left out.
      Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
    }
  }

  /**
 * Adapter for TermsAndConditionsQuery.Config
 */
  object Config : Adapter<TermsAndConditionsQuery.Config> {
    val RESPONSE_NAMES: List<String> = listOf(
      "termsAndConditionsPage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsAndConditionsQuery.Config {
      var termsAndConditionsPage: TermsAndConditionsQuery.TermsAndConditionsPage? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> termsAndConditionsPage = TermsAndConditionsPage.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TermsAndConditionsQuery.Config(
        termsAndConditionsPage = termsAndConditionsPage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TermsAndConditionsQuery.Config,
    ) {
      writer.name("termsAndConditionsPage")
      TermsAndConditionsPage.obj().nullable().toJson(writer, customScalarAdapters, value.termsAndConditionsPage)
    }
  }

  /**
 * Adapter for TermsAndConditionsQuery.TermsAndConditionsPage
 */
  object TermsAndConditionsPage : Adapter<TermsAndConditionsQuery.TermsAndConditionsPage> {
    /**
     * The order matters: "title" is index 0 and "text" is index 1 in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "text"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TermsAndConditionsQuery.TermsAndConditionsPage {
      var title: String? = null
      var text: String? = null
      // Keys may arrive in any order; for example, {"text":"b","title":"a"} gives title "a" and
      // text "b".
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TermsAndConditionsQuery.TermsAndConditionsPage(
        title = title,
        text = text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TermsAndConditionsQuery.TermsAndConditionsPage,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
