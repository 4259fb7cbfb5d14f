/*
 * Converts the JSON response of GetCustomerLookQuery into its nested Kotlin model and back, with
 * one adapter object per level. Data holds an optional GetCustomerLook, which holds Products, and
 * each Product has optional Pictures and an optional LocalizedDescription. Each fromJson collects
 * fields into local nullable variables in whatever order selectName reports them, then builds the
 * model once the loop ends. Each toJson writes the fields in the fixed order of RESPONSE_NAMES.
 * Picture works differently from the rest: it reads only __typename itself, then rewinds the
 * reader and hands the whole object to PictureElementImpl_ResponseAdapter, so the pictures list
 * must be read through a buffered adapter.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.query.fragment.PictureElementImpl_ResponseAdapter

// Response adapter for GetCustomerLookQuery
object GetCustomerLookQuery_ResponseAdapter {
  /**
   * Adapter for the top level of the response; whether getCustomerLook is null or absent, Data
   * gets null.
   */
  object Data : Adapter<GetCustomerLookQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns for it, and so the when
     * branch that handles it.
     */
    val RESPONSE_NAMES: List<String> = listOf("getCustomerLook")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLookQuery.Data {
      var getCustomerLook: GetCustomerLookQuery.GetCustomerLook? = null
      // Any index not handled below ends the loop, and fields that never appeared stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as a Kotlin null instead of calling
          // GetCustomerLook.fromJson on it.
          0 -> getCustomerLook = GetCustomerLook.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLookQuery.Data(
        getCustomerLook = getCustomerLook
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLookQuery.Data) {
      writer.name("getCustomerLook")
      // The name is always written, so a null look becomes an explicit JSON null rather than an
      // omitted field.
      GetCustomerLook.obj().nullable().toJson(writer, customScalarAdapters, value.getCustomerLook)
    }
  }

  object GetCustomerLook : Adapter<GetCustomerLookQuery.GetCustomerLook> {
    val RESPONSE_NAMES: List<String> = listOf("customerLookId", "name", "imageURL", "products")

    /**
     * customerLookId and products are required: if either never appears, the !! in the constructor
     * call throws a NullPointerException, while a missing name or imageURL stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLookQuery.GetCustomerLook {
      var customerLookId: String? = null
      var name: String? = null
      var imageURL: String? = null
      var products: List<GetCustomerLookQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerLookId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // list() without nullable() means the products array must be present and non-null, and
          // every element is read as an object through Product.
          3 -> products = Product.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLookQuery.GetCustomerLook(
        customerLookId = customerLookId!!,
        name = name,
        imageURL = imageURL,
        products = products!!
      )
    }

    /**
     * Writes all four fields in RESPONSE_NAMES order, including name and imageURL when they are
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLookQuery.GetCustomerLook) {
      writer.name("customerLookId")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerLookId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("products")
      Product.obj().list().toJson(writer, customScalarAdapters, value.products)
    }
  }

  object Product : Adapter<GetCustomerLookQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "description", "pictures", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLookQuery.Product {
      var stylecolor: String? = null
      var description: String? = null
      var pictures: List<GetCustomerLookQuery.Picture>? = null
      var localizedDescription: GetCustomerLookQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stylecolor and description are read with StringAdapter and asserted non-null below, so
          // both must be present in every product.
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers read from the outside in: the pictures list may be null, but each element
          // must be a non-null object. The true argument buffers each element so that
          // Picture.fromJson can rewind it and read it a second time.
          2 -> pictures = Picture.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLookQuery.Product(
        stylecolor = stylecolor!!,
        description = description!!,
        pictures = pictures,
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLookQuery.Product) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("pictures")
      // Uses the same composition as fromJson, so a null pictures list is written as JSON null and
      // the written shape matches what is read.
      Picture.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object Picture : Adapter<GetCustomerLookQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * For a picture object, only __typename is taken here; its other fields are passed over by
     * selectName and left for the fragment adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLookQuery.Picture {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      // The fragment adapter parses from the start of the same object, so pictureElement holds
      // whatever fields PictureElement selects from that JSON.
      val pictureElement = PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader, customScalarAdapters)
      // __typename is required; a picture without it fails on the !! only after the fragment has
      // already been parsed.
      return GetCustomerLookQuery.Picture(
          __typename = __typename!!,
          pictureElement = pictureElement
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLookQuery.Picture) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields go into the same JSON object as
      // __typename instead of a nested one.
      PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters, value.pictureElement)
    }
  }

  object LocalizedDescription : Adapter<GetCustomerLookQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    /**
     * The only field is an optional description, so an empty object {} yields
     * LocalizedDescription(description = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLookQuery.LocalizedDescription {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLookQuery.LocalizedDescription(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLookQuery.LocalizedDescription) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
