/*
 * Converts the JSON response of SizeGuideQuery into nested data classes and back, with one adapter
 * object per level. Data holds an optional config, Config holds a list of size guides, each guide
 * holds a list of size groups by type, each group holds a list of sizes, and each size holds a
 * list of locale key/value pairs. Every fromJson runs the same loop: it matches keys against
 * RESPONSE_NAMES and hands nested objects to the next adapter, wrapped with obj(), list() or
 * nullable(). Every toJson writes the fields back in RESPONSE_NAMES order through the same
 * wrappers, so a parsed value serialises to the same shape.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.type.adapter.SizeGender_ResponseAdapter

object SizeGuideQuery_ResponseAdapter {
    object Data : Adapter<SizeGuideQuery.Data> {
        /**
         * Keys this adapter recognises; a name's position in the list is the index that selectName
         * returns and that the when branches switch on.
         */
        public val RESPONSE_NAMES: List<String> = listOf("config")

        /**
         * Keys may arrive in any order because the loop assigns by matched index until selectName
         * returns an index outside the list; a repeated key leaves its last value. If config is
         * absent or JSON null, _config stays null and the result is Data(config = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery.Data {
            var _config: SizeGuideQuery.Config? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // nullable() maps a JSON null to a null Config without calling
                    // Config.fromJson; obj() consumes the braces around the nested object.
                    0 -> _config = Config.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SizeGuideQuery.Data(
                    config = _config
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideQuery.Data) {
            writer.name("config")
            // A null value.config is written as "config": null, so the key is always present in
            // the output.
            Config.obj().nullable().toJson(writer, customScalarAdapters, value.config)
        }
    }

    object Config : Adapter<SizeGuideQuery.Config> {
        public val RESPONSE_NAMES: List<String> = listOf("sizeGuide")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery.Config {
            var _sizeGuide: List<SizeGuideQuery.SizeGuide>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() is not wrapped in nullable(), so an array is expected here; an empty
                    // array gives an empty list.
                    0 -> _sizeGuide =
                            SizeGuide.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // sizeGuide is required: if the key never appeared, _sizeGuide is still null and !!
            // throws NullPointerException. A config such as {} therefore fails here instead of
            // yielding an empty list.
            return SizeGuideQuery.Config(
                    sizeGuide = _sizeGuide!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideQuery.Config) {
            writer.name("sizeGuide")
            SizeGuide.obj().list().toJson(writer, customScalarAdapters, value.sizeGuide)
        }
    }

    object SizeGuide : Adapter<SizeGuideQuery.SizeGuide> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "gender", "sizesByTypes")

        /**
         * Example: {"id":"m1","sizesByTypes":[]} yields SizeGuide(id = "m1", gender = null,
         * sizesByTypes = emptyList()). gender may be missing or null, but sizesByTypes must
         * appear.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery.SizeGuide {
            var _id: String? = null
            var _gender: SizeGender? = null
            var _sizesByTypes: List<SizeGuideQuery.SizesByType>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // gender is decoded by the SizeGender type adapter, wrapped so that a JSON
                    // null gives a null gender.
                    1 -> _gender = SizeGender_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                    2 -> _sizesByTypes = SizesByType.obj().list().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            // Only sizesByTypes is asserted non-null; id and gender pass through as read and are
            // null when absent.
            return SizeGuideQuery.SizeGuide(
                    id = _id,
                    gender = _gender,
                    sizesByTypes = _sizesByTypes!!
            )
        }

        /**
         * Null id or gender is written as an explicit null, not omitted, so every key that
         * fromJson matches appears in the output.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideQuery.SizeGuide) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("gender")
            SizeGender_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
            writer.name("sizesByTypes")
            SizesByType.obj().list().toJson(writer, customScalarAdapters, value.sizesByTypes)
        }
    }

    object SizesByType : Adapter<SizeGuideQuery.SizesByType> {
        public val RESPONSE_NAMES: List<String> = listOf("type", "sizes")

        /**
         * type may be missing or null. sizes must have appeared, or the !! in the constructor call
         * below throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery.SizesByType {
            var _type: String? = null
            var _sizes: List<SizeGuideQuery.Size>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _sizes = Size.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SizeGuideQuery.SizesByType(
                    type = _type,
                    sizes = _sizes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SizeGuideQuery.SizesByType) {
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("sizes")
            Size.obj().list().toJson(writer, customScalarAdapters, value.sizes)
        }
    }

    object Size : Adapter<SizeGuideQuery.Size> {
        public val RESPONSE_NAMES: List<String> = listOf("defaultSize", "existInSiebelLOV",
                "localeMap")

        /**
         * defaultSize and existInSiebelLOV are read with nullable adapters, so a missing key and a
         * JSON null both leave them null. localeMap is the only required field.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery.Size {
            var _defaultSize: String? = null
            var _existInSiebelLOV: Boolean? = null
            var _localeMap: List<SizeGuideQuery.LocaleMap>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _defaultSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _existInSiebelLOV = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _localeMap = LocaleMap.obj().list().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            // A size without localeMap throws NullPointerException here; an empty array is
            // accepted and gives an empty list.
            return SizeGuideQuery.Size(
                    defaultSize = _defaultSize,
                    existInSiebelLOV = _existInSiebelLOV,
                    localeMap = _localeMap!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideQuery.Size) {
            writer.name("defaultSize")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultSize)
            writer.name("existInSiebelLOV")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.existInSiebelLOV)
            writer.name("localeMap")
            LocaleMap.obj().list().toJson(writer, customScalarAdapters, value.localeMap)
        }
    }

    object LocaleMap : Adapter<SizeGuideQuery.LocaleMap> {
        public val RESPONSE_NAMES: List<String> = listOf("key", "value")

        /**
         * Both fields are optional: {} produces LocaleMap(key = null, value = null), and nothing
         * is asserted.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeGuideQuery.LocaleMap {
            var _key: String? = null
            var _value: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SizeGuideQuery.LocaleMap(
                    key = _key,
                    value = _value
            )
        }

        /**
         * Writes key and then value, each as null when unset, matching the two names in
         * RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeGuideQuery.LocaleMap) {
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
