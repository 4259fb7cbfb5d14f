/*
 * Converts the product-list response JSON into PlpProductsQuery models and back, with one adapter
 * object per level. Data holds a required list of PlpProduct, each product has an optional Price
 * and an optional list of Picture, and each Picture has an optional list of Version. Every
 * fromJson runs the same loop: selectName chooses the branch by its index in RESPONSE_NAMES, the
 * matching child adapter reads the value, and the model is built when the loop ends. The two list
 * shapes differ: obj().nullable().list() allows null elements in a required list, while
 * obj().list().nullable() allows a null list of non-null elements.
 */
package it.galvenex.sl.query.PLP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PLP.PlpProductsQuery

object PlpProductsQuery_ResponseAdapter {
  object Data : Adapter<it.galvenex.sl.query.PLP.PlpProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("plpProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.PlpProductsQuery.Data {
      var plpProducts: List<PlpProductsQuery.PlpProduct?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> plpProducts =
              PlpProduct.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // plpProducts is required, so if the key never appears, !! throws NullPointerException here.
      return PlpProductsQuery.Data(
        plpProducts = plpProducts!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.PlpProductsQuery.Data
    ) {
      writer.name("plpProducts")
      PlpProduct.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.plpProducts)
    }
  }

  object PlpProduct : Adapter<it.galvenex.sl.query.PLP.PlpProductsQuery.PlpProduct> {
    /**
     * stylecolor is the only required field of a product; the other three may be null or absent.
     */
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "description", "price",
        "pictures")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.PlpProductsQuery.PlpProduct {
      var stylecolor: String? = null
      var description: String? = null
      var price: PlpProductsQuery.Price? = null
      // Unlike plpProducts, this list may itself be null but its elements may not, which is why it
      // is read with obj().list().nullable().
      var pictures: List<PlpProductsQuery.Picture>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null or absent price gives price = null, but a price that is present must carry both
          // currency and value.
          2 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> pictures = Picture.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, {"stylecolor":"s1","pictures":null} yields PlpProduct(stylecolor = "s1",
      // description = null, price = null, pictures = null).
      return PlpProductsQuery.PlpProduct(
        stylecolor = stylecolor!!,
        description = description,
        price = price,
        pictures = pictures
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.PlpProductsQuery.PlpProduct
    ) {
      // Keys are written in RESPONSE_NAMES order, and child objects and lists go through the same
      // wrapped adapters used for reading, so the written shape matches what fromJson accepts.
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.pictures)
    }
  }

  object Price : Adapter<it.galvenex.sl.query.PLP.PlpProductsQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf("currency", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.PlpProductsQuery.Price {
      var currency: String? = null
      var value: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: a Price object missing currency or value throws
      // NullPointerException at !!, and the exception propagates out through every enclosing
      // fromJson.
      return PlpProductsQuery.Price(
        currency = currency!!,
        `value` = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.PlpProductsQuery.Price
    ) {
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("value")
      // value.value is the Double amount held by the Price argument.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object Picture : Adapter<it.galvenex.sl.query.PLP.PlpProductsQuery.Picture> {
    /**
     * Every Picture field is optional, so even an empty object {} parses into a Picture with all
     * four fields null.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "position", "versions", "editorial")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.PlpProductsQuery.Picture {
      var id: String? = null
      var position: Int? = null
      var versions: List<PlpProductsQuery.Version>? = null
      var editorial: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // versions has the same shape as pictures: a nullable list of non-null elements.
          2 -> versions = Version.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> editorial = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlpProductsQuery.Picture(
        id = id,
        position = position,
        versions = versions,
        editorial = editorial
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.PlpProductsQuery.Picture
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.versions)
      writer.name("editorial")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.editorial)
    }
  }

  object Version : Adapter<it.galvenex.sl.query.PLP.PlpProductsQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        it.galvenex.sl.query.PLP.PlpProductsQuery.Version {
      var type: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Version has no required field, so {"url":"u"} gives Version(type = null, url = "u").
      return PlpProductsQuery.Version(
        type = type,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: it.galvenex.sl.query.PLP.PlpProductsQuery.Version
    ) {
      // Both keys are written even when null, so the output always has the same two keys.
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
