/*
 * Maps the products-by-stylecolors query's JSON response onto nested model classes and back. Data
 * is the entry point and hands each list element to ProductsByStylecolorsV2, which passes nested
 * objects on to Picture and Price; Picture in turn passes its versions to Version. Every fromJson
 * collects fields by their index in RESPONSE_NAMES until selectName yields no further match, then
 * builds the model, using !! on required fields. Every toJson writes its fields in RESPONSE_NAMES
 * order into an object the caller, or the obj() wrapper, has already opened.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.ProductsByStylecolorsV2Query

public object ProductsByStylecolorsV2Query_ResponseAdapter {
  public object Data : Adapter<ProductsByStylecolorsV2Query.Data> {
    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "productsByStylecolorsV2"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStylecolorsV2Query.Data {
        var productsByStylecolorsV2: List<ProductsByStylecolorsV2Query.ProductsByStylecolorsV2?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes each element's object and nullable() allows a null
                // element, while list() on the outside keeps the list itself required: [null,
                // {...}] is accepted, but a missing list is not.
                0 -> productsByStylecolorsV2 = ProductsByStylecolorsV2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        // A response without productsByStylecolorsV2 leaves the variable null, so !! throws
        // NullPointerException instead of building Data.
        return ProductsByStylecolorsV2Query.Data(
            productsByStylecolorsV2 = productsByStylecolorsV2!!
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStylecolorsV2Query.Data) {
        writer.name("productsByStylecolorsV2")
        ProductsByStylecolorsV2.obj().nullable().list().toJson(writer, customScalarAdapters, value.productsByStylecolorsV2)
      }
  }

  /**
   * Handles one product element; only stylecolor is required, while description, pictures,
   * isInLoveWall and price may each be absent or null.
   */
  public object ProductsByStylecolorsV2 : Adapter<ProductsByStylecolorsV2Query.ProductsByStylecolorsV2> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "stylecolor",
        "description",
        "pictures",
        "isInLoveWall",
        "price"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStylecolorsV2Query.ProductsByStylecolorsV2 {
        var stylecolor: String? = null
        var description: String? = null
        var pictures: List<ProductsByStylecolorsV2Query.Picture>? = null
        var isInLoveWall: Boolean? = null
        var price: ProductsByStylecolorsV2Query.Price? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Here nullable() wraps the list, the reverse of the chain in Data: the pictures
                // list may be null, but every entry inside it must be an object.
                2 -> pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
                3 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // Price is optional as a whole, but once present its own fields are required.
                4 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        // A missing stylecolor makes !! throw NullPointerException, which propagates out through
        // the list and Data adapters and stops parsing of the whole response, not just this
        // element.
        return ProductsByStylecolorsV2Query.ProductsByStylecolorsV2(
            stylecolor = stylecolor!!,
            description = description,
            pictures = pictures,
            isInLoveWall = isInLoveWall,
            price = price
        )
      }

    /**
     * All five fields are written, nulls included, so an object read by fromJson and written back
     * has every listed key, with null wherever the value was null or missing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStylecolorsV2Query.ProductsByStylecolorsV2) {
        writer.name("stylecolor")
        StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("pictures")
        Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
        writer.name("isInLoveWall")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
        writer.name("price")
        Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      }
  }

  /**
   * Both fields are optional, so an empty object {} yields a Picture whose versions and url are
   * both null.
   */
  public object Picture : Adapter<ProductsByStylecolorsV2Query.Picture> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "versions",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStylecolorsV2Query.Picture {
        var versions: List<ProductsByStylecolorsV2Query.Version>? = null
        var url: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Same shape as pictures: the versions list may be null, but each entry must be an
                // object.
                0 -> versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        return ProductsByStylecolorsV2Query.Picture(
            versions = versions,
            url = url
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStylecolorsV2Query.Picture) {
        writer.name("versions")
        Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      }
  }

  /**
   * type and url are both read with the nullable string adapter, so a Version can be built from
   * any subset of its two fields, including none.
   */
  public object Version : Adapter<ProductsByStylecolorsV2Query.Version> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStylecolorsV2Query.Version {
        var type: String? = null
        var url: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        return ProductsByStylecolorsV2Query.Version(
            type = type,
            url = url
        )
      }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStylecolorsV2Query.Version) {
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      }
  }

  /**
   * Unlike the other nested objects, Price requires both of its fields.
   */
  public object Price : Adapter<ProductsByStylecolorsV2Query.Price> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "currency",
        "value"
    )

    /**
     * An object such as {"currency": "EUR"} without value leaves value null and reaches the !! on
     * it, which throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStylecolorsV2Query.Price {
        var currency: String? = null
        var value: Double? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                // DoubleAdapter reads the number as a Double, so a JSON integer such as 12 becomes
                // 12.0.
                1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }



        return ProductsByStylecolorsV2Query.Price(
            currency = currency!!,
            value = value!!
        )
      }

    /**
     * currency is written before value, the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStylecolorsV2Query.Price) {
        writer.name("currency")
        StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("value")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      }
  }
}
