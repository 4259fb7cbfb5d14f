/*
 * Converts the ProductRelatedElement fragment's JSON object to and from its Kotlin model, with one
 * nested adapter object per selection. ProductRelatedElement.fromJson reads the variations and
 * suggestions arrays through Variation and Suggestion. Those adapters hand pictures to Picture or
 * Picture1 and localizedDescription to LocalizedDescription or LocalizedDescription1. Each
 * fromJson collects fields into local nullables in whatever order the keys arrive, then builds the
 * model, throwing a NullPointerException when a required field never appeared. Each toJson writes
 * the same keys back in a fixed order, into an object that its caller has already opened through
 * obj().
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

object ProductRelatedElementImpl_ResponseAdapter {

  object ProductRelatedElement : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement> {
    /**
     * A position in this list is the branch number in fromJson's when, so reordering the list
     * without renumbering the branches would put values into the wrong field.
     */
    private val RESPONSE_NAMES: List<String> = listOf("variations", "suggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement {
      var _variations: List<it.galvenex.sl.query.fragment.ProductRelatedElement.Variation>? = null
      var _suggestions: List<it.galvenex.sl.query.fragment.ProductRelatedElement.Suggestion>? = null

      // selectName gives the index of the next key in RESPONSE_NAMES, and any result that has no
      // branch ends the loop, which is how the end of the object is reached.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads each array element as a nested object without buffering it, and
          // list() expects a JSON array here, with no nullable() wrapper around it.
          0 -> _variations = Variation
              .obj(false).list().fromJson(reader, customScalarAdapters)
          1 -> _suggestions = Suggestion
              .obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both lists are required, so a response that contains only "variations" fails at the second
      // !! instead of producing a partial model.
      return it.galvenex.sl.query.fragment.ProductRelatedElement(
        variations = _variations!!,
        suggestions = _suggestions!!
      )
    }

    /**
     * No beginObject or endObject is called here; the obj() wrapper that invoked this adapter
     * opens and closes the object around these keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement) {
      writer.name("variations")
      Variation.obj(false).list().toJson(writer, customScalarAdapters, value.variations)

      writer.name("suggestions")
      Suggestion.obj(false).list().toJson(writer, customScalarAdapters, value.suggestions)
    }
  }

  object Variation : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement.Variation> {
    private val RESPONSE_NAMES: List<String> = listOf("stylecolor", "pictures", "description",
        "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement.Variation {
      var _stylecolor: String? = null
      var _pictures: List<it.galvenex.sl.query.fragment.ProductRelatedElement.Picture>? = null
      var _description: String? = null
      var _localizedDescription: it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each picture object so that Picture.fromJson can rewind over it.
          // nullable() accepts JSON null for the whole array and leaves _pictures null.
          1 -> _pictures = Picture.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only the object itself may be null; the object's own description field is read by
          // LocalizedDescription.
          3 -> _localizedDescription = LocalizedDescription.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // stylecolor and description must have been read, while pictures and localizedDescription
      // stay null when the key is absent or its value is null.
      return it.galvenex.sl.query.fragment.ProductRelatedElement.Variation(
        stylecolor = _stylecolor!!,
        pictures = _pictures,
        description = _description!!,
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement.Variation) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)

      writer.name("pictures")
      // The wrapper chain must match the one used in fromJson, so that round-tripping gives back
      // the same shape.
      Picture.obj(
          true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("localizedDescription")
      LocalizedDescription.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object Picture : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement.Picture {
      var __typename: String? = null

      // Only __typename is picked out on this first pass; the remaining keys of the picture object
      // are left for the fragment adapter after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The rewind returns to the start of the buffered object, so PictureElement reads every key
      // again, including __typename. The rewind depends on the obj(true) used by Variation.
      reader.rewind()
      val _pictureElement =
          PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader, customScalarAdapters)

      return it.galvenex.sl.query.fragment.ProductRelatedElement.Picture(
        __typename = __typename!!,
        pictureElement = _pictureElement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement.Picture) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // PictureElement writes its fields into the same open object after __typename, so the output
      // is one flat object rather than a nested one.
      PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters, value.pictureElement)
    }
  }

  object LocalizedDescription : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription {
      var _description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The description inside this object may be null; an absent key and an explicit JSON
          // null both give null here.
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * This adapter has the same shape as Variation but builds separate model types, Picture1 and
   * LocalizedDescription1, so a change to one adapter is not carried over to the other.
   */
  object Suggestion : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement.Suggestion> {
    private val RESPONSE_NAMES: List<String> = listOf("stylecolor", "pictures", "description",
        "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement.Suggestion {
      var _stylecolor: String? = null
      var _pictures: List<it.galvenex.sl.query.fragment.ProductRelatedElement.Picture1>? = null
      var _description: String? = null
      var _localizedDescription: it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          // As in Variation, the buffering from obj(true) is what allows Picture1.fromJson to call
          // rewind.
          1 -> _pictures = Picture1.obj(
              true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _localizedDescription = LocalizedDescription1.obj(
              false).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The same rule as in Variation: a missing stylecolor or description throws, and the other
      // two fields may stay null.
      return it.galvenex.sl.query.fragment.ProductRelatedElement.Suggestion(
        stylecolor = _stylecolor!!,
        pictures = _pictures,
        description = _description!!,
        localizedDescription = _localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement.Suggestion) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)

      writer.name("pictures")
      Picture1.obj(
          true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)

      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("localizedDescription")
      LocalizedDescription1.obj(
          false).nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  /**
   * This adapter mirrors Picture. It reads __typename, rewinds, and then reads the same buffered
   * object again as a PictureElement.
   */
  object Picture1 : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement.Picture1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement.Picture1 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val _pictureElement =
          PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader, customScalarAdapters)

      // If __typename was never seen before the rewind, !! throws even when PictureElement itself
      // parsed successfully.
      return it.galvenex.sl.query.fragment.ProductRelatedElement.Picture1(
        __typename = __typename!!,
        pictureElement = _pictureElement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement.Picture1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the object that is already open after __typename,
      // which keeps the output in the same flat form that fromJson reads.
      PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters, value.pictureElement)
    }
  }

  object LocalizedDescription1 : Adapter<it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription1> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription1 {
      var _description: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null description is allowed, as it is in LocalizedDescription.
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription1(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: it.galvenex.sl.query.fragment.ProductRelatedElement.LocalizedDescription1) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
