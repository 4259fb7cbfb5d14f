/*
 * Turns the JSON response of the tenth-life eligible closet products query into nested model
 * objects and back, with one adapter object per level: Data holds tickets, each Ticket holds
 * purchases, each Purchase may hold a ProductV2, a ProductV2 holds pictures, and each picture
 * holds versions. Each fromJson reads field names through selectName against its RESPONSE_NAMES
 * list and stores each value in a local variable. Nested objects go to the next adapter, wrapped
 * with obj(), list() and nullable() to match the declared nullability. Each toJson writes the same
 * fields in RESPONSE_NAMES order with the same adapter chains. Fields read through a non-nullable
 * adapter are checked with !! when the model is built, so a missing one fails the whole parse.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetTenthLifeEligibleClosetProductsQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

import java.util.Date

// Response adapters used by GetTenthLifeEligibleClosetProductsQuery.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetTenthLifeEligibleClosetProductsQuery_ResponseAdapter {
  object Data : Adapter<GetTenthLifeEligibleClosetProductsQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering one without the other puts values into the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("tickets")

    /**
     * Reads fields until selectName yields an index with no when branch, which ends the loop; if
     * tickets never appears, the result holds null rather than failing.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery.Data {
      var tickets: List<GetTenthLifeEligibleClosetProductsQuery.Ticket?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: obj() parses each ticket object with Ticket, the
          // first nullable() allows null entries, list() reads the array, and the outer nullable()
          // allows the whole array to be null, which gives List<Ticket?>?.
          0 -> tickets = Ticket.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTenthLifeEligibleClosetProductsQuery.Data(
        tickets = tickets
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery.Data) {
      writer.name("tickets")
      // Uses the same chain as fromJson, so a null list is written as JSON null and null entries
      // keep their places.
      Ticket.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tickets)
    }
  }

  /**
   * Maps one ticket: an optional date and id, plus a required list of purchases.
   */
  object Ticket : Adapter<GetTenthLifeEligibleClosetProductsQuery.Ticket> {
    val RESPONSE_NAMES: List<String> = listOf("ticketDate", "ticketId", "purchases")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery.Ticket {
      var ticketDate: Date? = null
      var ticketId: String? = null
      var purchases: List<GetTenthLifeEligibleClosetProductsQuery.Purchase>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The date has no built-in adapter; it is decoded by whatever adapter the given
          // CustomScalarAdapters has registered for the DateTime scalar type, so parsing depends
          // on that registration matching the date format in the response.
          0 -> ticketDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          1 -> ticketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike tickets, this chain has no nullable() wrapper, so both the array and its
          // elements are expected to be present and non-null.
          2 -> purchases = Purchase.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // purchases!! throws a NullPointerException when the response had no purchases field, so a
      // ticket without it aborts parsing instead of producing an empty list.
      return GetTenthLifeEligibleClosetProductsQuery.Ticket(
        ticketDate = ticketDate,
        ticketId = ticketId,
        purchases = purchases!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery.Ticket) {
      writer.name("ticketDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer, customScalarAdapters, value.ticketDate)
      writer.name("ticketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ticketId)
      writer.name("purchases")
      Purchase.obj().list().toJson(writer, customScalarAdapters, value.purchases)
    }
  }

  /**
   * Maps one purchase: the eligibility flag, the currency, the plain and taxed amounts, and the
   * optional product.
   */
  object Purchase : Adapter<GetTenthLifeEligibleClosetProductsQuery.Purchase> {
    val RESPONSE_NAMES: List<String> = listOf("tenthLifeEligible", "currency", "purchaseAmount", "purchaseTaxedAmount", "productV2")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery.Purchase {
      var tenthLifeEligible: Boolean? = null
      var currency: String? = null
      var purchaseAmount: Double? = null
      var purchaseTaxedAmount: Double? = null
      var productV2: GetTenthLifeEligibleClosetProductsQuery.ProductV2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is the non-nullable variant, which matches the !! applied to this value
          // when the Purchase is built.
          0 -> tenthLifeEligible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Amounts are read as nullable doubles with no rounding or currency handling here, so
          // 19.9 arrives as 19.9 and the currency is kept in its own field.
          2 -> purchaseAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> purchaseTaxedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> productV2 = ProductV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only tenthLifeEligible is required; a purchase missing it fails with a
      // NullPointerException, while the other four fields stay null when absent.
      return GetTenthLifeEligibleClosetProductsQuery.Purchase(
        tenthLifeEligible = tenthLifeEligible!!,
        currency = currency,
        purchaseAmount = purchaseAmount,
        purchaseTaxedAmount = purchaseTaxedAmount,
        productV2 = productV2
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery.Purchase) {
      writer.name("tenthLifeEligible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.tenthLifeEligible)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("purchaseAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.purchaseAmount)
      writer.name("purchaseTaxedAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.purchaseTaxedAmount)
      writer.name("productV2")
      ProductV2.obj().nullable().toJson(writer, customScalarAdapters, value.productV2)
    }
  }

  /**
   * Maps product details: stylecolor, color and colorDescription are required, and the other
   * fields may be null.
   */
  object ProductV2 : Adapter<GetTenthLifeEligibleClosetProductsQuery.ProductV2> {
    val RESPONSE_NAMES: List<String> = listOf("stylecolor", "color", "colorDescription", "description", "isInLoveWall", "type", "pictures")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery.ProductV2 {
      var stylecolor: String? = null
      var color: String? = null
      var colorDescription: String? = null
      var description: String? = null
      var isInLoveWall: Boolean? = null
      var type: ProductType? = null
      var pictures: List<GetTenthLifeEligibleClosetProductsQuery.Picture>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> colorDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The product type is decoded by ProductType_ResponseAdapter, wrapped in nullable() so
          // that a JSON null yields a null type.
          5 -> type = ProductType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The pictures array may be null, but its elements are read without nullable(), so each
          // entry is expected to be an object.
          6 -> pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // These three !! checks mirror the non-nullable StringAdapter reads above; if any of those
      // names is missing from the response, parsing ends with a NullPointerException.
      return GetTenthLifeEligibleClosetProductsQuery.ProductV2(
        stylecolor = stylecolor!!,
        color = color!!,
        colorDescription = colorDescription!!,
        description = description,
        isInLoveWall = isInLoveWall,
        type = type,
        pictures = pictures
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery.ProductV2) {
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("colorDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("type")
      ProductType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
    }
  }

  /**
   * Wraps a picture's optional list of versions, read with the same pattern as pictures: the list
   * may be null, but its items may not.
   */
  object Picture : Adapter<GetTenthLifeEligibleClosetProductsQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("versions")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery.Picture {
      var versions: List<GetTenthLifeEligibleClosetProductsQuery.Version>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTenthLifeEligibleClosetProductsQuery.Picture(
        versions = versions
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery.Picture) {
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  /**
   * Each version carries two optional strings, type and url, and this adapter does not check their
   * content.
   */
  object Version : Adapter<GetTenthLifeEligibleClosetProductsQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("type", "url")

    /**
     * Both fields default to null when absent, so a version object that contains none of the
     * listed names still parses.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): GetTenthLifeEligibleClosetProductsQuery.Version {
      var type: String? = null
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTenthLifeEligibleClosetProductsQuery.Version(
        type = type,
        url = url
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTenthLifeEligibleClosetProductsQuery.Version) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
