/*
 * Converts the JSON response of GetUserTicketsQuery to and from its model classes, with one
 * adapter object per nested selection. Data holds a list of Ticket, and each Ticket holds a list
 * of Purchase. Each Purchase has an optional ProductV2, which holds Picture (with its Version
 * list), SkusInventory (with an optional Cta) and Price. Each fromJson gathers fields into local
 * nullable variables as the reader meets their names, in any order, and builds the model once no
 * more names match. Each toJson writes every field in RESPONSE_NAMES order. Child adapters are
 * wrapped with obj, list and nullable, so a parent never handles a child's braces or brackets
 * itself.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetUserTicketsQuery
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.adapter.CTA_Action_ResponseAdapter
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

import java.util.Date

public object GetUserTicketsQuery_ResponseAdapter {
  public object Data : Adapter<GetUserTicketsQuery.Data> {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep the same order as this list.
     */
    public val RESPONSE_NAMES: List<String> = listOf("tickets")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Data {
      // Stays null when the response has no tickets key, because the field may be null as a list
      // and element by element.
      var tickets: List<GetUserTicketsQuery.Ticket?>? = null
      // selectName gives the index of the next matching key, and the else branch ends the loop
      // once it reports nothing more to handle, so keys may arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable lets tickets itself be null, list reads a JSON array, the inner
          // nullable allows null entries, and obj makes Ticket read inside its own braces. For
          // example, [null, {...}] gives a two-element list whose first entry is null.
          0 -> tickets = Ticket.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTicketsQuery.Data(
        tickets = tickets
      )
    }

    /**
     * Writes only the name and value pair; the enclosing object has to be opened by the caller, as
     * obj does for every nested adapter here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Data,
    ) {
      writer.name("tickets")
      // Uses the same adapter chain as fromJson, so output mirrors input, and a null list is
      // written as JSON null rather than left out.
      Ticket.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tickets)
    }
  }

  public object Ticket : Adapter<GetUserTicketsQuery.Ticket> {
    /**
     * The order fixes indices 0 to 7 in fromJson below; reordering this list without the branches
     * would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "ticketId",
      "ticketDate",
      "subTotalAmount",
      "totalTaxes",
      "currency",
      "totalAmount",
      "itemsCount",
      "purchases"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Ticket {
      var ticketId: String? = null
      var ticketDate: Date? = null
      var subTotalAmount: Double? = null
      var totalTaxes: Double? = null
      var currency: String? = null
      var totalAmount: Double? = null
      var itemsCount: Int? = null
      // Every other ticket field may end up null, but this one is force-unwrapped when the Ticket
      // is built.
      var purchases: List<GetUserTicketsQuery.Purchase>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ticketId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Looks up, on each call, the adapter registered for the DateTime scalar in
          // customScalarAdapters and makes it accept null. The date format is decided by that
          // adapter, not here.
          1 -> ticketDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> subTotalAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> totalTaxes = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> totalAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> itemsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Neither the list nor its elements are wrapped in nullable, so the array and each
          // purchase in it must be present as non-null values.
          7 -> purchases = Purchase.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // purchases!! throws NullPointerException if the purchases key never appeared, which makes
      // it the only required field of a ticket; an object with only purchases set still builds.
      return GetUserTicketsQuery.Ticket(
        ticketId = ticketId,
        ticketDate = ticketDate,
        subTotalAmount = subTotalAmount,
        totalTaxes = totalTaxes,
        currency = currency,
        totalAmount = totalAmount,
        itemsCount = itemsCount,
        purchases = purchases!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Ticket,
    ) {
      // Writes every field, nulls included, in the same order as RESPONSE_NAMES; nullable adapters
      // emit JSON null instead of skipping the key.
      writer.name("ticketId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ticketId)
      writer.name("ticketDate")
      // Must use the same registered DateTime adapter as fromJson, or a date written here may not
      // read back.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.ticketDate)
      writer.name("subTotalAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.subTotalAmount)
      writer.name("totalTaxes")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalTaxes)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("totalAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.totalAmount)
      writer.name("itemsCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemsCount)
      writer.name("purchases")
      // Passes value.purchases to a non-null list adapter, which matches the non-null field that
      // fromJson enforced.
      Purchase.obj().list().toJson(writer, customScalarAdapters, value.purchases)
    }
  }

  public object Purchase : Adapter<GetUserTicketsQuery.Purchase> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "purchaseId",
      "purchaseDate",
      "purchaseAmount",
      "purchaseTaxedAmount",
      "currency",
      "productV2"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Purchase {
      var purchaseId: String? = null
      var purchaseDate: Date? = null
      var purchaseAmount: Double? = null
      var purchaseTaxedAmount: Double? = null
      var currency: String? = null
      // Only productV2 is an object; all other purchase fields are scalars or the custom date.
      var productV2: GetUserTicketsQuery.ProductV2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> purchaseId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> purchaseDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().fromJson(reader, customScalarAdapters)
          2 -> purchaseAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> purchaseTaxedAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A missing or null productV2 leaves the purchase without a product rather than failing
          // the whole response.
          5 -> productV2 = ProductV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is force-unwrapped here, so even an empty object {} yields a Purchase with every
      // field null.
      return GetUserTicketsQuery.Purchase(
        purchaseId = purchaseId,
        purchaseDate = purchaseDate,
        purchaseAmount = purchaseAmount,
        purchaseTaxedAmount = purchaseTaxedAmount,
        currency = currency,
        productV2 = productV2
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Purchase,
    ) {
      writer.name("purchaseId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseId)
      writer.name("purchaseDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).nullable().toJson(writer,
          customScalarAdapters, value.purchaseDate)
      writer.name("purchaseAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.purchaseAmount)
      writer.name("purchaseTaxedAmount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.purchaseTaxedAmount)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
      writer.name("productV2")
      // ProductV2 is written through obj, which opens and closes its braces around the fields
      // written by ProductV2.toJson.
      ProductV2.obj().nullable().toJson(writer, customScalarAdapters, value.productV2)
    }
  }

  public object ProductV2 : Adapter<GetUserTicketsQuery.ProductV2> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "stylecolor",
      "color",
      "model",
      "isInLoveWall",
      "description",
      "colorDescription",
      "pictures",
      "skusInventory",
      "price"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.ProductV2 {
      // Four of these locals (stylecolor, color, model and colorDescription) are required and
      // unwrapped below; the rest may stay null.
      var type: ProductType? = null
      var stylecolor: String? = null
      var color: String? = null
      var model: String? = null
      var isInLoveWall: Boolean? = null
      var description: String? = null
      var colorDescription: String? = null
      var pictures: List<GetUserTicketsQuery.Picture>? = null
      var skusInventory: List<GetUserTicketsQuery.SkusInventory>? = null
      var price: GetUserTicketsQuery.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type goes through the ProductType enum adapter made nullable, so a null or absent type
          // is allowed.
          0 -> type = ProductType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // stylecolor, color, model and colorDescription use the non-null StringAdapter, so a
          // JSON null is not accepted for them.
          1 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> model = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> colorDescription = StringAdapter.fromJson(reader,
              customScalarAdapters)
          // pictures may be null as a whole, but once the array is present each element must be a
          // non-null object.
          7 -> pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> skusInventory = SkusInventory.obj().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws if its required string never appeared in the object. For example, a product
      // with stylecolor, color and model but no colorDescription fails here.
      return GetUserTicketsQuery.ProductV2(
        type = type,
        stylecolor = stylecolor!!,
        color = color!!,
        model = model!!,
        isInLoveWall = isInLoveWall,
        description = description,
        colorDescription = colorDescription!!,
        pictures = pictures,
        skusInventory = skusInventory,
        price = price
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.ProductV2,
    ) {
      writer.name("type")
      // Mirrors the read side: nullable enum for type, non-null StringAdapter for the four
      // required strings.
      ProductType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("color")
      StringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("model")
      StringAdapter.toJson(writer, customScalarAdapters, value.model)
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("colorDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
      writer.name("skusInventory")
      SkusInventory.obj().list().nullable().toJson(writer, customScalarAdapters, value.skusInventory)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
    }
  }

  public object Picture : Adapter<GetUserTicketsQuery.Picture> {
    public val RESPONSE_NAMES: List<String> = listOf("versions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Picture {
      var versions: List<GetUserTicketsQuery.Version>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // versions may be null as a whole, but its elements may not be null.
          0 -> versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTicketsQuery.Picture(
        versions = versions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Picture,
    ) {
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
  }

  public object Version : Adapter<GetUserTicketsQuery.Version> {
    /**
     * Both fields are optional strings, so a version may lack its url or type and still builds.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Version {
      var url: String? = null
      var type: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTicketsQuery.Version(
        url = url,
        type = type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Version,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  public object SkusInventory : Adapter<GetUserTicketsQuery.SkusInventory> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "sku",
      "size",
      "isPreferredSize",
      "localizedSize",
      "cta"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.SkusInventory {
      // sku, size and isPreferredSize are required; localizedSize and cta may be null.
      var sku: String? = null
      var size: String? = null
      var isPreferredSize: Boolean? = null
      var localizedSize: String? = null
      var cta: GetUserTicketsQuery.Cta? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the non-null variant, so the key must hold true or false.
          2 -> isPreferredSize = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> localizedSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cta = Cta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"sku":"A","size":"M"} fails at isPreferredSize!! because no Boolean was ever
      // read.
      return GetUserTicketsQuery.SkusInventory(
        sku = sku!!,
        size = size!!,
        isPreferredSize = isPreferredSize!!,
        localizedSize = localizedSize,
        cta = cta
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.SkusInventory,
    ) {
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isPreferredSize")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredSize)
      writer.name("localizedSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.localizedSize)
      writer.name("cta")
      // cta is written through obj wrapped in nullable, so a null cta becomes JSON null, matching
      // fromJson.
      Cta.obj().nullable().toJson(writer, customScalarAdapters, value.cta)
    }
  }

  public object Cta : Adapter<GetUserTicketsQuery.Cta> {
    public val RESPONSE_NAMES: List<String> = listOf("action", "redirectUrl", "enabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Cta {
      var action: CTA_Action? = null
      var redirectUrl: String? = null
      var enabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is used without nullable, and both action and enabled are
          // force-unwrapped below, so a Cta needs both keys; only redirectUrl is optional.
          0 -> action = CTA_Action_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> redirectUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTicketsQuery.Cta(
        action = action!!,
        redirectUrl = redirectUrl,
        enabled = enabled!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Cta,
    ) {
      writer.name("action")
      CTA_Action_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("redirectUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  public object Price : Adapter<GetUserTicketsQuery.Price> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "currency")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetUserTicketsQuery.Price {
      // This local value is a Double and is separate from the toJson parameter of the same name.
      var value: Double? = null
      var currency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // value and currency are both required and read with non-null adapters. A Price missing
          // either one fails when it is built, while an enclosing ProductV2 may still carry a null
          // price.
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserTicketsQuery.Price(
        value = value!!,
        currency = currency!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetUserTicketsQuery.Price,
    ) {
      writer.name("value")
      // value.value is the amount field of the Price passed in as the parameter named value.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }
}
