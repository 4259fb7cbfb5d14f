/*
 * Converts the JSON response of GetCustomerLooksQuery into its Kotlin model and back. Data holds a
 * required list of looks, and any entry in it may be null. Each look holds Products with optional
 * pictures and an optional LocalizedDescription. Each fromJson gathers fields into nullable locals
 * as selectName matches them, then builds the model after the loop and throws on a missing
 * required field. Each toJson writes every field in RESPONSE_NAMES order. Pictures here carry only
 * a url and are read in one pass, with no fragment and no rewind.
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
import it.galvenex.sl.query.GetCustomerLooksQuery

// Response adapter for GetCustomerLooksQuery
object GetCustomerLooksQuery_ResponseAdapter {
  /**
   * Unlike the single-look query, the list itself is required here, so a response without
   * getCustomerLooks fails on the !! below.
   */
  object Data : Adapter<GetCustomerLooksQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getCustomerLooks")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLooksQuery.Data {
      var getCustomerLooks: List<GetCustomerLooksQuery.GetCustomerLook?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() sits inside list(), so an array such as [look, null, look] gives a
          // three-element list with null in the middle; the array itself is not wrapped in
          // nullable().
          0 -> getCustomerLooks = GetCustomerLook.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLooksQuery.Data(
        getCustomerLooks = getCustomerLooks!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLooksQuery.Data) {
      writer.name("getCustomerLooks")
      // Each null entry is written back as a JSON null at its position in the array.
      GetCustomerLook.obj().nullable().list().toJson(writer, customScalarAdapters, value.getCustomerLooks)
    }
  }

  /**
   * Reads a look the same way as the single-look query: customerLookId and products are required,
   * and name and imageURL are optional.
   */
  object GetCustomerLook : Adapter<GetCustomerLooksQuery.GetCustomerLook> {
    val RESPONSE_NAMES: List<String> = listOf("customerLookId", "name", "imageURL", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLooksQuery.GetCustomerLook {
      var customerLookId: String? = null
      var name: String? = null
      var imageURL: String? = null
      var products: List<GetCustomerLooksQuery.Product>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerLookId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The products array must be present, and each element is read as an object through
          // Product.
          3 -> products = Product.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLooksQuery.GetCustomerLook(
        customerLookId = customerLookId!!,
        name = name,
        imageURL = imageURL,
        products = products!!
      )
    }

    /**
     * All four names are always written, including those whose values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLooksQuery.GetCustomerLook) {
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

  object Product : Adapter<GetCustomerLooksQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "description", "pictures", "localizedDescription")

    /**
     * stylecolor and description must both be present, or the !! in the constructor call throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLooksQuery.Product {
      var stylecolor: String? = null
      var description: String? = null
      var pictures: List<GetCustomerLooksQuery.Picture>? = null
      var localizedDescription: GetCustomerLooksQuery.LocalizedDescription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // The picture objects are not buffered here, because Picture reads its single field in
          // one pass without rewinding. A null pictures array gives null, not an empty list.
          2 -> pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLooksQuery.Product(
        stylecolor = stylecolor!!,
        description = description!!,
        pictures = pictures,
        localizedDescription = localizedDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLooksQuery.Product) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("pictures")
      // Uses the same composition as the read side, so a null list is written as JSON null.
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    }
  }

  object Picture : Adapter<GetCustomerLooksQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    /**
     * A picture with no url field and a picture with url set to null both give Picture(url =
     * null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLooksQuery.Picture {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLooksQuery.Picture(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLooksQuery.Picture) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object LocalizedDescription : Adapter<GetCustomerLooksQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf("description")

    /**
     * description is optional at two levels: it may be null inside the object, and the whole
     * object may be null in Product.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerLooksQuery.LocalizedDescription {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCustomerLooksQuery.LocalizedDescription(
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerLooksQuery.LocalizedDescription) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
