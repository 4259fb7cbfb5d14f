/*
 * Converts the JSON of a product element response to and from the ProductElementService model,
 * with one nested adapter per object type. Each fromJson matches the object's fields by index
 * against its RESPONSE_NAMES list and builds the model once the loop ends, while each toJson
 * writes the same names in a fixed order. ProductElementService passes its pictures list to
 * Picture and its localizedDescription to LocalizedDescription. Picture reads its own __typename,
 * rewinds, and hands the same object to PictureElementImpl_ResponseAdapter, so the picture fields
 * sit beside __typename rather than in a nested object.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductElementServiceImpl_ResponseAdapter {
        object ProductElementService : Adapter<it.galvenex.sl.query.fragment.ProductElementService> {
            /**
             * selectName returns a position in this list, so the indexes 0, 1 and 2 in the when
             * below must stay in step with this order.
             */
            val RESPONSE_NAMES: List<String> = listOf("pictures", "description", "localizedDescription")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElementService {
                var pictures: List<it.galvenex.sl.query.fragment.ProductElementService.Picture>? = null
                var description: String? = null
                var localizedDescription: it.galvenex.sl.query.fragment.ProductElementService.LocalizedDescription? = null
                // Fields may arrive in any order; each recognised name fills its local, and any
                // result other than 0, 1 or 2 ends the loop.
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        // The true argument to obj asks for a buffered object, which the rewind in
                        // Picture.fromJson relies on; list then nullable lets the whole array be
                        // JSON null while each element must be an object.
                        0 -> pictures = Picture.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                        // StringAdapter rather than NullableStringAdapter, because description is
                        // required in the model.
                        1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return it.galvenex.sl.query.fragment.ProductElementService(
                    pictures = pictures,
                    description = description!!,
                    localizedDescription = localizedDescription
                )
            }

            /**
             * Writes only names and values; this method opens and closes no object of its own.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElementService) {
                writer.name("pictures")
                Picture.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)
                writer.name("description")
                StringAdapter.toJson(writer, customScalarAdapters, value.description)
                writer.name("localizedDescription")
                LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
            }
        }

        object Picture : Adapter<it.galvenex.sl.query.fragment.ProductElementService.Picture> {
            /**
             * Only __typename is selected here; every other field of the picture object is left
             * for the adapter called after the rewind.
             */
            val RESPONSE_NAMES: List<String> = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElementService.Picture {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The picture element fields are read from the start of the same object
                reader.rewind()
                // This works only because obj(true) in ProductElementService buffered the object;
                // an unbuffered reader could not go back to its start.
                val pictureElement = PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader, customScalarAdapters)

                return it.galvenex.sl.query.fragment.ProductElementService.Picture(
                    __typename = __typename!!,
                    pictureElement = pictureElement
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElementService.Picture) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // No name is written before this call, so the picture element's fields go into the
                // same object right after __typename, matching how fromJson reads them.
                PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters, value.pictureElement)
            }
        }

        object LocalizedDescription : Adapter<it.galvenex.sl.query.fragment.ProductElementService.LocalizedDescription> {
            /**
             * All three fields are optional, so a missing name leaves its local null and nothing
             * is checked before the model is built.
             */
            val RESPONSE_NAMES: List<String> = listOf("code", "name", "description")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductElementService.LocalizedDescription {
                var code: String? = null
                var name: String? = null
                var description: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                return it.galvenex.sl.query.fragment.ProductElementService.LocalizedDescription(
                    code = code,
                    name = name,
                    description = description
                )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductElementService.LocalizedDescription) {
                // NullableStringAdapter writes an absent value as JSON null rather than leaving
                // the name out.
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                writer.name("description")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            }
        }
    }
