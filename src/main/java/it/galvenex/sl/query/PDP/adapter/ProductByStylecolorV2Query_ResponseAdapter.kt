/*
 * Converts the JSON response of the product-by-stylecolor query into the query's Kotlin model
 * classes and writes those models back as JSON. Each nested adapter pairs a fromJson, which pulls
 * keys by their index in its RESPONSE_NAMES list until the reader stops matching, with a toJson
 * that writes every field name in that same fixed order. Data is the entry point and hands the
 * single top-level object to ProductByStylecolorV2. That adapter in turn delegates to the adapters
 * for details, origin, pictures and their versions, SKU inventory with its own Cta, e-commerce
 * links, price, the Cta1 shape and the sustainability link. The adapters hold no mutable state, so
 * the same objects serve every call.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import it.galvenex.sl.query.PDP.ProductByStylecolorV2Query
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.adapter.CTA_Action_ResponseAdapter

/**
 * Groups one stateless adapter object per model type. Nested adapters reach each other only
 * through the obj(), list() and nullable() wrappers, so each fromJson and toJson here starts
 * inside a JSON object that is already open.
 */
public object ProductByStylecolorV2Query_ResponseAdapter {
  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Data]
   */
  public object Data : Adapter<ProductByStylecolorV2Query.Data> {
    /**
     * The position of a name in this list is the branch number fromJson matches on, so the keys
     * here and the when branches below must stay in the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("productByStylecolorV2")

    /**
     * Reads the top-level fields. A response without the productByStylecolorV2 key still yields
     * Data with a null product rather than failing.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductByStylecolorV2Query.Data {
      var _productByStylecolorV2: ProductByStylecolorV2Query.ProductByStylecolorV2? = null

      // Loops until selectName returns an index that has no branch, which ends the object. Keys
      // can arrive in any order, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter with the begin and end of the JSON object, and
          // nullable() turns a JSON null into a Kotlin null.
          0 -> _productByStylecolorV2 = ProductByStylecolorV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Data has only this one field, so any other top-level key is not kept.
      return ProductByStylecolorV2Query.Data(
        productByStylecolorV2 = _productByStylecolorV2
      )
    }

    /**
     * Writes only the field name and its value. The enclosing object braces come from the caller
     * or from the obj() wrapper, not from this method.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Data,
    ) {
      // The name must be written before its value, or the writer has no key to attach the value
      // to.
      writer.name("productByStylecolorV2")
      ProductByStylecolorV2.obj().nullable().toJson(writer, customScalarAdapters,
          value.productByStylecolorV2)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.ProductByStylecolorV2]
   */
  public object ProductByStylecolorV2 : Adapter<ProductByStylecolorV2Query.ProductByStylecolorV2> {
    /**
     * Lists twelve keys, and each position is the branch number in fromJson: "price" is index 9
     * and "sustainabilityLink" is index 11. Inserting a name in the middle shifts every later
     * index, so the branches must shift with it.
     */
    public val RESPONSE_NAMES: List<String> = listOf("stylecolor", "isInLoveWall", "description",
        "colorDescription", "details", "madeIn", "pictures", "skusInventory", "ecomUrls", "price",
        "cta", "sustainabilityLink")

    /**
     * Each field starts as null and is filled when its key is matched. Required fields are checked
     * only at construction, after the whole object has been read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductByStylecolorV2Query.ProductByStylecolorV2 {
      var _stylecolor: String? = null
      var _isInLoveWall: Boolean? = null
      var _description: String? = null
      var _colorDescription: String? = null
      var _details: ProductByStylecolorV2Query.Details? = null
      var _madeIn: ProductByStylecolorV2Query.MadeIn? = null
      var _pictures: List<ProductByStylecolorV2Query.Picture>? = null
      var _skusInventory: List<ProductByStylecolorV2Query.SkusInventory>? = null
      var _ecomUrls: ProductByStylecolorV2Query.EcomUrls? = null
      var _price: ProductByStylecolorV2Query.Price? = null
      var _cta: ProductByStylecolorV2Query.Cta1? = null
      var _sustainabilityLink: ProductByStylecolorV2Query.SustainabilityLink? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stylecolor here and colorDescription at index 3 use the adapter without nullable(), so
          // the response must carry a string value for both.
          0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isInLoveWall = BooleanAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _description = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _colorDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _details = Details.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _madeIn = MadeIn.obj().nullable().fromJson(reader, customScalarAdapters)
          // Reads pictures as a nullable list of non-null objects. A JSON null gives null, an
          // empty array gives an empty list, and each element goes through Picture.fromJson.
          6 -> _pictures = Picture.obj().list().nullable().fromJson(reader,
              customScalarAdapters)

          7 -> _skusInventory = SkusInventory.obj().list().nullable().fromJson(reader,
              customScalarAdapters)

          8 -> _ecomUrls = EcomUrls.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> _cta = Cta1.obj().nullable().fromJson(reader, customScalarAdapters)
          // Unlike the other object fields here, sustainabilityLink is not wrapped in nullable(),
          // and the constructor below requires it.
          11 -> _sustainabilityLink = SustainabilityLink.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // The !! checks on stylecolor, colorDescription and sustainabilityLink throw
      // NullPointerException when the key never appeared. For example, a product object holding
      // only "stylecolor" and "colorDescription" fails at sustainabilityLink. The other nine
      // fields pass through as null.
      return ProductByStylecolorV2Query.ProductByStylecolorV2(
        stylecolor = _stylecolor!!,
        isInLoveWall = _isInLoveWall,
        description = _description,
        colorDescription = _colorDescription!!,
        details = _details,
        madeIn = _madeIn,
        pictures = _pictures,
        skusInventory = _skusInventory,
        ecomUrls = _ecomUrls,
        price = _price,
        cta = _cta,
        sustainabilityLink = _sustainabilityLink!!
      )
    }

    /**
     * Writes all twelve fields in RESPONSE_NAMES order, null ones included, so output read back by
     * fromJson fills every field again.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.ProductByStylecolorV2,
    ) {
      // Name and value are written in pairs. Dropping a value call would leave the writer
      // expecting a value under that name.
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("isInLoveWall")
      BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.isInLoveWall)
      writer.name("description")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.description)
      writer.name("colorDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("details")
      Details.obj().nullable().toJson(writer, customScalarAdapters, value.details)
      writer.name("madeIn")
      MadeIn.obj().nullable().toJson(writer, customScalarAdapters, value.madeIn)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.pictures)
      writer.name("skusInventory")
      SkusInventory.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.skusInventory)
      writer.name("ecomUrls")
      EcomUrls.obj().nullable().toJson(writer, customScalarAdapters, value.ecomUrls)
      writer.name("price")
      Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
      writer.name("cta")
      Cta1.obj().nullable().toJson(writer, customScalarAdapters, value.cta)
      writer.name("sustainabilityLink")
      // Writes SustainabilityLink without nullable(), matching fromJson, which also requires it.
      SustainabilityLink.obj().toJson(writer, customScalarAdapters, value.sustainabilityLink)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Details]
   */
  public object Details : Adapter<ProductByStylecolorV2Query.Details> {
    /**
     * Both fields are optional, so an empty object reads as Details with two nulls.
     */
    public val RESPONSE_NAMES: List<String> = listOf("compositionDetails", "longDescription")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.Details {
      var _compositionDetails: List<String>? = null
      var _longDescription: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // compositionDetails is a nullable list of non-null strings. For example, ["cotton",
          // "elastane"] becomes a two-element list in the same order.
          0 -> _compositionDetails = StringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)

          1 -> _longDescription = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return ProductByStylecolorV2Query.Details(
        compositionDetails = _compositionDetails,
        longDescription = _longDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Details,
    ) {
      // A null list is written as a JSON null, not as an empty array.
      writer.name("compositionDetails")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.compositionDetails)
      writer.name("longDescription")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.longDescription)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.MadeIn]
   */
  public object MadeIn : Adapter<ProductByStylecolorV2Query.MadeIn> {
    /**
     * Both origin fields are optional strings and are kept exactly as sent, with no check that the
     * code and the name agree.
     */
    public val RESPONSE_NAMES: List<String> = listOf("countryCode", "countryName")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.MadeIn {
      var _countryCode: String? = null
      var _countryName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _countryCode = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _countryName = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductByStylecolorV2Query.MadeIn(
        countryCode = _countryCode,
        countryName = _countryName
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.MadeIn,
    ) {
      writer.name("countryCode")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.countryCode)
      writer.name("countryName")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.countryName)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Picture]
   */
  public object Picture : Adapter<ProductByStylecolorV2Query.Picture> {
    /**
     * Every Picture field is optional, so a missing key gives null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "position", "url", "editorial",
        "versions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.Picture {
      var _id: String? = null
      var _position: Int? = null
      var _url: String? = null
      var _editorial: Boolean? = null
      var _versions: List<ProductByStylecolorV2Query.Version>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // IntAdapter reads the position as a whole number, for example 2.
          1 -> _position = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _editorial = BooleanAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Each version object goes through Version.fromJson, so a picture with three versions
          // yields a list of three Version values in response order.
          4 -> _versions = Version.obj().list().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }

      return ProductByStylecolorV2Query.Picture(
        id = _id,
        position = _position,
        url = _url,
        editorial = _editorial,
        versions = _versions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Picture,
    ) {
      writer.name("id")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)
      writer.name("position")
      IntAdapter.nullable().toJson(writer, customScalarAdapters, value.position)
      writer.name("url")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("editorial")
      BooleanAdapter.nullable().toJson(writer, customScalarAdapters, value.editorial)
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer, customScalarAdapters,
          value.versions)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Version]
   */
  public object Version : Adapter<ProductByStylecolorV2Query.Version> {
    /**
     * Keys are matched by index, so {"type": "x", "url": "y"} selects index 1 and then index 0,
     * and both fields are still filled.
     */
    public val RESPONSE_NAMES: List<String> = listOf("url", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.Version {
      var _url: String? = null
      var _type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductByStylecolorV2Query.Version(
        url = _url,
        type = _type
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Version,
    ) {
      writer.name("url")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.SkusInventory]
   */
  public object SkusInventory : Adapter<ProductByStylecolorV2Query.SkusInventory> {
    /**
     * Four of these six fields are required: sku, isAvailable, size and isPreferredSize are read
     * without nullable() and checked with !! below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sku", "isAvailable", "size",
        "isPreferredSize", "localizedSize", "cta")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.SkusInventory {
      var _sku: String? = null
      var _isAvailable: Boolean? = null
      var _size: String? = null
      var _isPreferredSize: Boolean? = null
      var _localizedSize: String? = null
      var _cta: ProductByStylecolorV2Query.Cta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Branches 0 to 3 use plain adapters, so those values must be present as non-null JSON
          // values.
          0 -> _sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _size = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isPreferredSize = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _localizedSize = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)

          5 -> _cta = Cta.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A SKU entry missing any of the four required keys throws NullPointerException here, and
      // the exception ends the read of the whole product. localizedSize and cta may be null.
      return ProductByStylecolorV2Query.SkusInventory(
        sku = _sku!!,
        isAvailable = _isAvailable!!,
        size = _size!!,
        isPreferredSize = _isPreferredSize!!,
        localizedSize = _localizedSize,
        cta = _cta
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.SkusInventory,
    ) {
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("isPreferredSize")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPreferredSize)
      writer.name("localizedSize")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.localizedSize)
      writer.name("cta")
      Cta.obj().nullable().toJson(writer, customScalarAdapters, value.cta)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Cta]
   */
  public object Cta : Adapter<ProductByStylecolorV2Query.Cta> {
    /**
     * Unlike Cta1, this shape also carries an optional redirectUrl, while action and enabled are
     * required.
     */
    public val RESPONSE_NAMES: List<String> = listOf("action", "redirectUrl", "enabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.Cta {
      var _action: CTA_Action? = null
      var _redirectUrl: String? = null
      var _enabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // action is converted by CTA_Action_ResponseAdapter, and the same adapter writes it back
          // in toJson.
          0 -> _action = CTA_Action_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _redirectUrl = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // action and enabled must both have been read, otherwise !! throws. redirectUrl stays null
      // when it is absent.
      return ProductByStylecolorV2Query.Cta(
        action = _action!!,
        redirectUrl = _redirectUrl,
        enabled = _enabled!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Cta,
    ) {
      writer.name("action")
      CTA_Action_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)

      writer.name("redirectUrl")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.EcomUrls]
   */
  public object EcomUrls : Adapter<ProductByStylecolorV2Query.EcomUrls> {
    /**
     * Both link fields are optional strings, and either one may be null on its own.
     */
    public val RESPONSE_NAMES: List<String> = listOf("addToCart", "preOrder")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.EcomUrls {
      var _addToCart: String? = null
      var _preOrder: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addToCart = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _preOrder = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductByStylecolorV2Query.EcomUrls(
        addToCart = _addToCart,
        preOrder = _preOrder
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.EcomUrls,
    ) {
      writer.name("addToCart")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.addToCart)
      writer.name("preOrder")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.preOrder)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Price]
   */
  public object Price : Adapter<ProductByStylecolorV2Query.Price> {
    /**
     * The field named "value" is the amount. It is separate from the value parameter of toJson,
     * which holds the whole Price.
     */
    public val RESPONSE_NAMES: List<String> = listOf("value", "currency")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.Price {
      var _value: Double? = null
      var _currency: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // DoubleAdapter reads the amount as a Double, for example 49.9. Both the amount and the
          // currency are required.
          0 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currency = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For {"value": 49.9, "currency": "EUR"}, this returns Price(value = 49.9, currency =
      // "EUR"). Dropping either key throws NullPointerException at !!.
      return ProductByStylecolorV2Query.Price(
        value = _value!!,
        currency = _currency!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Price,
    ) {
      writer.name("value")
      // value.value is the amount field of the Price being written.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currency")
      StringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.Cta1]
   */
  public object Cta1 : Adapter<ProductByStylecolorV2Query.Cta1> {
    /**
     * Holds only action and enabled, both required. No redirect field is read for this shape.
     */
    public val RESPONSE_NAMES: List<String> = listOf("action", "enabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.Cta1 {
      var _action: CTA_Action? = null
      var _enabled: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _action = CTA_Action_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProductByStylecolorV2Query.Cta1(
        action = _action!!,
        enabled = _enabled!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.Cta1,
    ) {
      writer.name("action")
      CTA_Action_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }
  }

  /**
   * @see [it.galvenex.sl.query.PDP.ProductByStylecolorV2Query.SustainabilityLink]
   */
  public object SustainabilityLink : Adapter<ProductByStylecolorV2Query.SustainabilityLink> {
    /**
     * enabled is required while url is optional.
     */
    public val RESPONSE_NAMES: List<String> = listOf("enabled", "url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductByStylecolorV2Query.SustainabilityLink {
      var _enabled: Boolean? = null
      // url is typed Any? because AnyAdapter reads whatever JSON value it finds, such as a string,
      // number, list or map, into plain Kotlin values.
      var _url: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _url = AnyAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing enabled key makes !! throw NullPointerException. url is stored unchanged.
      return ProductByStylecolorV2Query.SustainabilityLink(
        enabled = _enabled!!,
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProductByStylecolorV2Query.SustainabilityLink,
    ) {
      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
      writer.name("url")
      // AnyAdapter writes back whichever JSON shape was read, and nullable() writes a JSON null
      // when url is null.
      AnyAdapter.nullable().toJson(writer, customScalarAdapters, value.url)
    }
  }
}
