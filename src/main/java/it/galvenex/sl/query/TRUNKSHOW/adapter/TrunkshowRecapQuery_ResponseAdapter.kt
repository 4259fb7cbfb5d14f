/*
 * Converts the trunkshow recap query response between JSON and TrunkshowRecapQuery objects. Data
 * holds a nullable "trunkshowRecap" object, which TrunkshowRecap handles by passing its "orders"
 * entries to Order and its "total" to Total, and each Order passes its "price" to Price. Every
 * nested adapter is composed with obj() for object boundaries, nullable() for JSON null and list()
 * for arrays. Each fromJson reads keys in any order before it builds its object. Price and Total
 * have the same two-field shape but produce distinct types.
 */
package it.galvenex.sl.query.TRUNKSHOW.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.TrunkshowRecapQuery

public object TrunkshowRecapQuery_ResponseAdapter {
  public object Data : Adapter<TrunkshowRecapQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("trunkshowRecap")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowRecapQuery.Data {
      var trunkshowRecap: TrunkshowRecapQuery.TrunkshowRecap? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets "trunkshowRecap": null produce a Data with a null recap. There is no
          // !! on this field, so a missing key also yields null.
          0 -> trunkshowRecap = TrunkshowRecap.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TrunkshowRecapQuery.Data(
        trunkshowRecap = trunkshowRecap
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowRecapQuery.Data,
    ) {
      writer.name("trunkshowRecap")

      TrunkshowRecap.obj().nullable().toJson(writer, customScalarAdapters, value.trunkshowRecap)
    }
  }

  public object TrunkshowRecap : Adapter<TrunkshowRecapQuery.TrunkshowRecap> {
    /**
     * Index 0 is "orders", 1 is "downloadUrl" and 2 is "total", and the when branches in fromJson
     * depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("orders", "downloadUrl", "total")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowRecapQuery.TrunkshowRecap {
      var orders: List<TrunkshowRecapQuery.Order?>? = null
      var downloadUrl: String? = null
      var total: TrunkshowRecapQuery.Total? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the array and its elements may be null. The JSON [null, {...}] gives a
          // two-element list whose first entry is null, and "orders": null gives a null list.
          0 -> orders =
              Order.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> downloadUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> total = Total.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are optional, so an empty object {} yields a TrunkshowRecap whose orders,
      // downloadUrl and total are all null.
      return TrunkshowRecapQuery.TrunkshowRecap(
        orders = orders,
        downloadUrl = downloadUrl,
        total = total
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowRecapQuery.TrunkshowRecap,
    ) {
      writer.name("orders")

      // This adapter chain mirrors the one in fromJson, so the written JSON reads back into the
      // same structure.
      Order.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orders)
      writer.name("downloadUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.downloadUrl)
      writer.name("total")

      Total.obj().nullable().toJson(writer, customScalarAdapters, value.total)
    }
  }

  public object Order : Adapter<TrunkshowRecapQuery.Order> {
    public val RESPONSE_NAMES: List<String> = listOf("title", "stylecolor", "size", "pictureUrl",
        "quantity", "price")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowRecapQuery.Order {
      var title: String? = null
      var stylecolor: String? = null
      var size: String? = null
      var pictureUrl: String? = null
      // Every Order field is optional, so missing keys, including "quantity", leave nulls.
      var quantity: Int? = null
      var price: TrunkshowRecapQuery.Price? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stylecolor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> size = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pictureUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here, so an Order can be built from any subset of its six keys.
      return TrunkshowRecapQuery.Order(
        title = title,
        stylecolor = stylecolor,
        size = size,
        pictureUrl = pictureUrl,
        quantity = quantity,
        price = price
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowRecapQuery.Order,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("stylecolor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("size")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("pictureUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pictureUrl)
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("price")

      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
    }
  }

  public object Price : Adapter<TrunkshowRecapQuery.Price> {
    /**
     * currency is at index 0 and value at index 1, and both are required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("currency", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowRecapQuery.Price {
      var currency: String? = null
      // This local is named value. In toJson, the parameter `value` is the Price object, so
      // value.value there is the amount.
      var value: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Price may be null within an Order, but once a price object is present, both "currency"
      // and "value" must appear or !! throws. For example, {"currency":"EUR"} fails.
      return TrunkshowRecapQuery.Price(
        currency = currency!!,
        value = value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowRecapQuery.Price,
    ) {
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  public object Total : Adapter<TrunkshowRecapQuery.Total> {
    public val RESPONSE_NAMES: List<String> = listOf("currency", "value")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrunkshowRecapQuery.Total {
      var currency: String? = null
      var value: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same rule as Price: a "total" object that is present needs both keys, while a null "total"
      // is already handled by nullable() in TrunkshowRecap.
      return TrunkshowRecapQuery.Total(
        currency = currency!!,
        value = value!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TrunkshowRecapQuery.Total,
    ) {
      // Writes currency before value, in RESPONSE_NAMES order.
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
