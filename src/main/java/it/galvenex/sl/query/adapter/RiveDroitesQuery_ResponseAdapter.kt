/*
 * Converts the riveDroite query response between JSON and Kotlin objects. Data holds a list of
 * RiveDroite items, and each item is read field by field. Data hands every list element to the
 * RiveDroite adapter through obj().list(). RiveDroite uses BackgroundType_ResponseAdapter for
 * backgroundType. Required fields are gathered as nullable local variables and checked with !!
 * only after the loop, so a missing field shows up as a NullPointerException when the object is
 * built.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.RiveDroitesQuery
import it.galvenex.sl.type.BackgroundType
import it.galvenex.sl.type.adapter.BackgroundType_ResponseAdapter

object RiveDroitesQuery_ResponseAdapter {
    object Data : Adapter<RiveDroitesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RiveDroitesQuery.Data {
            // This stays null until the riveDroite key is read; the !! below makes the list
            // mandatory.
            var riveDroite: List<RiveDroitesQuery.RiveDroite>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() gives each array element to RiveDroite.fromJson as an object, and
                    // list() repeats that across the array.
                    0 -> riveDroite = RiveDroite.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return RiveDroitesQuery.Data(
                    riveDroite = riveDroite!!
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RiveDroitesQuery.Data) {
            writer.name("riveDroite")
            // Uses the same obj().list() composition as reading, so the output mirrors fromJson
            // element by element.
            RiveDroite.obj().list().toJson(writer, customScalarAdapters,
                value.riveDroite)
        }

        val RESPONSE_NAMES: List<String> = listOf("riveDroite")
    }

    object RiveDroite : Adapter<RiveDroitesQuery.RiveDroite> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                RiveDroitesQuery.RiveDroite {
            // The fields are nullable local variables so the loop can accept them in whatever
            // order the JSON uses. textColor, public and explicit may stay null; the others are
            // checked after the loop.
            var id: String? = null
            var title: String? = null
            var background: String? = null
            var backgroundType: BackgroundType? = null
            var textColor: String? = null
            var textURL: String? = null
            var contentLink: String? = null
            var public: Boolean? = null
            var explicit: Boolean? = null
            loop@ while (true) {
                // Each index selects the adapter for the field at that position in RESPONSE_NAMES.
                // For example, 3 is backgroundType and 7 is public.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> background = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> backgroundType = BackgroundType_ResponseAdapter.fromJson(reader,
                            customScalarAdapters)
                    // textColor is the only string read with NullableStringAdapter, and it goes
                    // into RiveDroite without !!.
                    4 -> textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> textURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> contentLink = StringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Any required field that never appeared, such as a missing contentLink, makes its !!
            // throw a NullPointerException here, before RiveDroite is built.
            return RiveDroitesQuery.RiveDroite(
                    id = id!!,
                    title = title!!,
                    background = background!!,
                    backgroundType = backgroundType!!,
                    textColor = textColor,
                    textURL = textURL!!,
                    contentLink = contentLink!!,
                    public = public,
                    explicit = explicit
                    )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                            value: RiveDroitesQuery.RiveDroite) {
            // Writes every field in RESPONSE_NAMES order, with nullable fields written as JSON
            // null, so fromJson can read the output back.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("background")
            StringAdapter.toJson(writer, customScalarAdapters, value.background)
            writer.name("backgroundType")
            BackgroundType_ResponseAdapter.toJson(writer, customScalarAdapters,
                value.backgroundType)
            writer.name("textColor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
            writer.name("textURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.textURL)
            writer.name("contentLink")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentLink)
            writer.name("public")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
            writer.name("explicit")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
        }

        /**
         * A name's position in this list is the index matched in fromJson, so inserting or
         * reordering names means renumbering the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "title", "background",
            "backgroundType", "textColor", "textURL", "contentLink", "public",
                "explicit")
    }
}
