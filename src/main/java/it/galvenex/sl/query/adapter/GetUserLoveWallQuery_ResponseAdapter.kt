/*
 * Converts the JSON response of the love wall query into GetUserLoveWallQuery model objects and
 * back, with one adapter object per level of the selection. Parsing starts at Data, which passes
 * getLoveWall to GetLoveWall, and GetLoveWall reads a list of Content entries. Each Content reads
 * its shared fields, then reads the same buffered object again through whichever of four
 * type-specific adapters matches its __typename. Every fromJson loops selectName over its
 * RESPONSE_NAMES, stores each recognised field in a local, and builds the model when the loop
 * ends, forcing non-null on required fields. Each toJson writes the same names in the same order
 * as RESPONSE_NAMES.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.adapter.LoveWallProductSource_ResponseAdapter
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

import java.util.Date

/**
 * The nested adapters hold only immutable name lists, so each object can be shared across parses;
 * all per-call state lives in the locals of fromJson.
 */
object GetUserLoveWallQuery_ResponseAdapter {

  // Data
  object Data: Adapter<GetUserLoveWallQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so each when branch index
     * must stay aligned with the entry at that position.
     */
    val RESPONSE_NAMES: List<String> = listOf("getLoveWall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.Data {
      var getLoveWall: GetUserLoveWallQuery.GetLoveWall? = null
      // The loop ends when selectName returns anything outside the listed indices, which is how
      // the end of the object is reported; the library skips unknown names itself, so only listed
      // fields reach the when.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested JSON object is opened and closed around
          // GetLoveWall.fromJson, which itself reads only the fields inside the braces.
          0 -> getLoveWall = GetLoveWall.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getLoveWall is required: if the response lacks it, the !! throws NullPointerException
      // instead of building a Data with no wall.
      return GetUserLoveWallQuery.Data(
          getLoveWall = getLoveWall!!
      )
    }

    /**
     * No beginObject or endObject call appears here, so the enclosing braces must come from
     * whatever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.Data) {
      writer.name("getLoveWall")
      GetLoveWall.obj().toJson(writer,customScalarAdapters, value.getLoveWall)
    }
  }

  // GetLoveWall
  object GetLoveWall: Adapter<GetUserLoveWallQuery.GetLoveWall> {
    val RESPONSE_NAMES: List<String> = listOf("contents", "cursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.GetLoveWall {
      var contents: List<GetUserLoveWallQuery.Content>? = null
      var cursor: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element, which Content.fromJson relies on because it calls
          // reader.rewind to read the same element again for its type-specific fields. A null
          // contents stays null rather than becoming an empty list.
          0 -> contents = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // A missing cursor and an explicit null both leave cursor as null.
          1 -> cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is forced, so an empty object {} yields GetLoveWall(contents = null, cursor
      // = null).
      return GetUserLoveWallQuery.GetLoveWall(
          contents = contents,
          cursor = cursor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.GetLoveWall) {
      writer.name("contents")
      // Uses the same obj(true).list().nullable() chain as fromJson so the written shape matches
      // the one that is read.
      Content.obj(true).list().nullable().toJson(writer,customScalarAdapters, value.contents)
      writer.name("cursor")
      NullableIntAdapter.toJson(writer,customScalarAdapters, value.cursor)
    }
  }

  // Content
  object Content: Adapter<GetUserLoveWallQuery.Content> {
    /**
     * __typename is listed first, but matching goes by field name, so the order in which the
     * server sends fields does not matter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "contentId", "addDate")

    /**
     * Reads an entry in two passes: first the three shared fields, then, after a rewind, the
     * fields of the inline fragment whose type matches __typename. For
     * {"__typename":"LoveWallImage","contentId":"c1","addDate":…,"imageURL":[…]} the first pass
     * skips imageURL, only the LoveWallImage check passes, and OnLoveWallImage rereads the object
     * from the start, taking imageURL and skipping the rest; the other three fragment fields stay
     * null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.Content {
      var __typename: String? = null
      var contentId: String? = null
      var addDate: Date? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          // addDate is decoded by whatever adapter is registered for the DateTime custom scalar in
          // customScalarAdapters, so the date format is not fixed in this file.
          2 -> addDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fragment selection below needs the type name, so a missing __typename fails here with
      // IllegalStateException and this message before any rewind happens.
      check(__typename != null){
        "__typename was not found"
      }
      var onLoveWallProduct: GetUserLoveWallQuery.OnLoveWallProduct? = null
      // evaluate tests __typename against the one listed type, passing the adapter context's
      // variables. Each of the four checks names a different type, so at most one fragment is
      // filled per entry; an unknown type fills none but keeps the shared fields.
      if (possibleTypes("LoveWallProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the start of the buffered object so the fragment adapter sees every
        // field again, including those the first pass skipped.
        reader.rewind()
        onLoveWallProduct = OnLoveWallProduct.fromJson(reader, customScalarAdapters)
      }
      var onLoveWallImage: GetUserLoveWallQuery.OnLoveWallImage? = null
      if (possibleTypes("LoveWallImage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLoveWallImage = OnLoveWallImage.fromJson(reader, customScalarAdapters)
      }
      var onLoveWallLookElement: GetUserLoveWallQuery.OnLoveWallLookElement? = null
      if (possibleTypes("LoveWallLookElement").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLoveWallLookElement = OnLoveWallLookElement.fromJson(reader, customScalarAdapters)
      }
      var onLoveWallAdCampaignPicture: GetUserLoveWallQuery.OnLoveWallAdCampaignPicture? = null
      if (possibleTypes("LoveWallAdCampaignPicture").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onLoveWallAdCampaignPicture = OnLoveWallAdCampaignPicture.fromJson(reader, customScalarAdapters)
      }
      // contentId and addDate are forced non-null; a missing one throws NullPointerException here
      // even if a fragment was parsed.
      return GetUserLoveWallQuery.Content(
          __typename = __typename,
          contentId = contentId!!,
          addDate = addDate!!,
          onLoveWallProduct = onLoveWallProduct,
          onLoveWallImage = onLoveWallImage,
          onLoveWallLookElement = onLoveWallLookElement,
          onLoveWallAdCampaignPicture = onLoveWallAdCampaignPicture
      )
    }

    /**
     * Writes the shared fields, then lets each non-null fragment write its own fields directly
     * into the same JSON object without a nested name, matching the flat shape that fromJson
     * reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer,customScalarAdapters, value.__typename)
      writer.name("contentId")
      StringAdapter.toJson(writer,customScalarAdapters, value.contentId)
      writer.name("addDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,customScalarAdapters, value.addDate)
      if (value.onLoveWallProduct != null) {
        OnLoveWallProduct.toJson(writer, customScalarAdapters, value.onLoveWallProduct)
      }
      if (value.onLoveWallImage != null) {
        OnLoveWallImage.toJson(writer, customScalarAdapters, value.onLoveWallImage)
      }
      if (value.onLoveWallLookElement != null) {
        OnLoveWallLookElement.toJson(writer, customScalarAdapters, value.onLoveWallLookElement)
      }
      if (value.onLoveWallAdCampaignPicture != null) {
        OnLoveWallAdCampaignPicture.toJson(writer, customScalarAdapters, value.onLoveWallAdCampaignPicture)
      }
    }
  }

  // OnLoveWallProduct
  object OnLoveWallProduct: Adapter<GetUserLoveWallQuery.OnLoveWallProduct> {
    val RESPONSE_NAMES: List<String> = listOf("source", "productV2")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.OnLoveWallProduct {
      var source: LoveWallProductSource? = null
      var productV2: GetUserLoveWallQuery.ProductV2? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns an explicit JSON null into a null source before the enum adapter is
          // reached.
          0 -> source = LoveWallProductSource_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // productV2 may be null; when present, obj() opens the nested object for
          // ProductV2.fromJson.
          1 -> productV2 = ProductV2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional, so a product entry with neither key still yields
      // OnLoveWallProduct(source = null, productV2 = null).
      return GetUserLoveWallQuery.OnLoveWallProduct(
          source = source,
          productV2 = productV2
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.OnLoveWallProduct) {
      writer.name("source")
      LoveWallProductSource_ResponseAdapter.nullable().toJson(writer,customScalarAdapters, value.source)
      writer.name("productV2")
      ProductV2.obj().nullable().toJson(writer,customScalarAdapters, value.productV2)
    }
  }

  // ProductV2
  object ProductV2: Adapter<GetUserLoveWallQuery.ProductV2> {
    /**
     * Ten product fields. model, colorDescription, color and stylecolor use the non-null
     * StringAdapter and are forced with !! when the model is built; the rest may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("model", "colorDescription", "color", "type", "stylecolor", "isInLoveWall", "skusInventory", "pictures", "ecomUrls", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.ProductV2 {
      var model: String? = null
      var colorDescription: String? = null
      var color: String? = null
      var type: ProductType? = null
      var stylecolor: String? = null
      var isInLoveWall: Boolean? = null
      var skusInventory: List<GetUserLoveWallQuery.SkusInventory>? = null
      var pictures: List<GetUserLoveWallQuery.Picture>? = null
      var ecomUrls: GetUserLoveWallQuery.EcomUrls? = null
      var description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> model = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> colorDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> color = StringAdapter.fromJson(reader, customScalarAdapters)
          // type goes through the ProductType enum adapter wrapped in nullable(), so a JSON null
          // gives a null type.
          3 -> type = ProductType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The inventory list may be null, but no nullable() sits before list(), so its elements
          // are non-null SkusInventory objects; pictures below follows the same pattern.
          6 -> skusInventory = SkusInventory.obj().list().nullable().fromJson(reader, customScalarAdapters)
          7 -> pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // ecomUrls is an optional nested object read by EcomUrls.
          8 -> ecomUrls = EcomUrls.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required string throws NullPointerException at its !!; optional fields stay
      // null.
      return GetUserLoveWallQuery.ProductV2(
          model = model!!,
          colorDescription = colorDescription!!,
          color = color!!,
          type = type,
          stylecolor = stylecolor!!,
          isInLoveWall = isInLoveWall,
          skusInventory = skusInventory,
          pictures = pictures,
          ecomUrls = ecomUrls,
          description = description
      )
    }

    /**
     * Writes fields in RESPONSE_NAMES order with the same adapter chains as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.ProductV2) {
      writer.name("model")
      StringAdapter.toJson(writer,customScalarAdapters, value.model)
      writer.name("colorDescription")
      StringAdapter.toJson(writer,customScalarAdapters, value.colorDescription)
      writer.name("color")
      StringAdapter.toJson(writer,customScalarAdapters, value.color)
      writer.name("type")
      ProductType_ResponseAdapter.nullable().toJson(writer,customScalarAdapters, value.type)
      writer.name("stylecolor")
      StringAdapter.toJson(writer,customScalarAdapters, value.stylecolor)
      writer.name("isInLoveWall")
      NullableBooleanAdapter.toJson(writer,customScalarAdapters, value.isInLoveWall)
      writer.name("skusInventory")
      SkusInventory.obj().list().nullable().toJson(writer,customScalarAdapters, value.skusInventory)
      writer.name("pictures")
      Picture.obj().list().nullable().toJson(writer,customScalarAdapters, value.pictures)
      writer.name("ecomUrls")
      EcomUrls.obj().nullable().toJson(writer,customScalarAdapters, value.ecomUrls)
      writer.name("description")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.description)
    }
  }

  // SkusInventory
  object SkusInventory: Adapter<GetUserLoveWallQuery.SkusInventory> {
    /**
     * sku, size, isAvailable and isPreferredSize are required; only localizedSize may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf("sku", "size", "localizedSize", "isAvailable", "isPreferredSize")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.SkusInventory {
      var sku: String? = null
      var size: String? = null
      var localizedSize: String? = null
      var isAvailable: Boolean? = null
      var isPreferredSize: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> localizedSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two flags use BooleanAdapter without nullable(), unlike isInLoveWall in ProductV2,
          // so they are expected as true or false.
          3 -> isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> isPreferredSize = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each required field is forced with !!, so a row missing any of them throws
      // NullPointerException.
      return GetUserLoveWallQuery.SkusInventory(
          sku = sku!!,
          size = size!!,
          localizedSize = localizedSize,
          isAvailable = isAvailable!!,
          isPreferredSize = isPreferredSize!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.SkusInventory) {
      writer.name("sku")
      StringAdapter.toJson(writer,customScalarAdapters, value.sku)
      writer.name("size")
      StringAdapter.toJson(writer,customScalarAdapters, value.size)
      writer.name("localizedSize")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.localizedSize)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer,customScalarAdapters, value.isAvailable)
      writer.name("isPreferredSize")
      BooleanAdapter.toJson(writer,customScalarAdapters, value.isPreferredSize)
    }
  }

  // Picture
  object Picture: Adapter<GetUserLoveWallQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf("versions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.Picture {
      var versions: List<GetUserLoveWallQuery.Version>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // versions may be null, but its elements are non-null Version objects.
          0 -> versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.Picture(
          versions = versions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.Picture) {
      writer.name("versions")
      Version.obj().list().nullable().toJson(writer,customScalarAdapters, value.versions)
    }
  }

  // Version
  object Version: Adapter<GetUserLoveWallQuery.Version> {
    val RESPONSE_NAMES: List<String> = listOf("url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.Version {
      var url: String? = null
      var type: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both url and type are optional, so a Version with neither key parses to Version(url =
          // null, type = null).
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.Version(
          url = url,
          type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.Version) {
      writer.name("url")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.type)
    }
  }

  // EcomUrls
  object EcomUrls: Adapter<GetUserLoveWallQuery.EcomUrls> {
    val RESPONSE_NAMES: List<String> = listOf("productDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.EcomUrls {
      var productDetail: Any? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // productDetail is kept untyped: NullableAnyAdapter reads whatever JSON arrives, whether
          // object, list or scalar, into plain Kotlin values, and toJson writes it back the same
          // way.
          0 -> productDetail = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.EcomUrls(
          productDetail = productDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.EcomUrls) {
      writer.name("productDetail")
      NullableAnyAdapter.toJson(writer,customScalarAdapters, value.productDetail)
    }
  }

  // OnLoveWallImage
  object OnLoveWallImage: Adapter<GetUserLoveWallQuery.OnLoveWallImage> {
    val RESPONSE_NAMES: List<String> = listOf("imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.OnLoveWallImage {
      var imageURL: List<GetUserLoveWallQuery.ImageURL?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrapper order matters: the inner nullable() allows null elements and the outer one
          // allows a null list, matching List<ImageURL?>?. For example, [null, {"url":"…"}] yields
          // a two-element list whose first entry is null.
          0 -> imageURL = ImageURL.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.OnLoveWallImage(
          imageURL = imageURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,value: GetUserLoveWallQuery.OnLoveWallImage) {
      writer.name("imageURL")
      ImageURL.obj().nullable().list().nullable().toJson(writer,customScalarAdapters, value.imageURL)
    }
  }

  // ImageURL
  object ImageURL: Adapter<GetUserLoveWallQuery.ImageURL> {
    /**
     * ImageURL, ImageURL1 and ImageURL2 read the same single optional url field but build
     * different model classes, one for each fragment that selects imageURL.
     */
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.ImageURL {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.ImageURL(
          url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.ImageURL) {
      writer.name("url")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.url)
    }
  }

  // OnLoveWallLookElement
  object OnLoveWallLookElement: Adapter<GetUserLoveWallQuery.OnLoveWallLookElement> {
    /**
     * contentId, lookId and lookbookId are required; imageURL may be null or contain null entries.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentId", "imageURL", "lookId", "lookbookId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.OnLoveWallLookElement {
      var contentId: String? = null
      var imageURL: List<GetUserLoveWallQuery.ImageURL1?>? = null
      var lookId: String? = null
      var lookbookId: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable-element, nullable-list chain as OnLoveWallImage, but it builds ImageURL1
          // objects.
          1 -> imageURL = ImageURL1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> lookId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lookbookId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required id throws NullPointerException at its !!.
      return GetUserLoveWallQuery.OnLoveWallLookElement(
          contentId = contentId!!,
          imageURL = imageURL,
          lookId = lookId!!,
          lookbookId = lookbookId!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.OnLoveWallLookElement) {
      writer.name("contentId")
      StringAdapter.toJson(writer,customScalarAdapters, value.contentId)
      writer.name("imageURL")
      ImageURL1.obj().nullable().list().nullable().toJson(writer,customScalarAdapters, value.imageURL)
      writer.name("lookId")
      StringAdapter.toJson(writer,customScalarAdapters, value.lookId)
      writer.name("lookbookId")
      StringAdapter.toJson(writer,customScalarAdapters, value.lookbookId)
    }
  }

  // ImageURL1
  object ImageURL1: Adapter<GetUserLoveWallQuery.ImageURL1> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.ImageURL1 {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.ImageURL1(
          url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.ImageURL1) {
      writer.name("url")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.url)
    }
  }

  // OnLoveWallAdCampaignPicture
  object OnLoveWallAdCampaignPicture: Adapter<GetUserLoveWallQuery.OnLoveWallAdCampaignPicture> {
    /**
     * contentId and addDate are also read by Content. Because Content rewinds before calling this
     * adapter, both reads take their values from the same object.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentId", "addDate", "pictureId", "pictureCollectionId", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.OnLoveWallAdCampaignPicture {
      var contentId: String? = null
      var addDate: Date? = null
      var pictureId: String? = null
      var pictureCollectionId: String? = null
      var imageURL: List<GetUserLoveWallQuery.ImageURL2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses the same DateTime custom scalar adapter lookup as Content, so both addDate values
          // are decoded the same way.
          1 -> addDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          2 -> pictureId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> pictureCollectionId = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> imageURL = ImageURL2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The four scalar fields are forced non-null, while imageURL may stay null.
      return GetUserLoveWallQuery.OnLoveWallAdCampaignPicture(
          contentId = contentId!!,
          addDate = addDate!!,
          pictureId = pictureId!!,
          pictureCollectionId = pictureCollectionId!!,
          imageURL = imageURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.OnLoveWallAdCampaignPicture) {
      writer.name("contentId")
      StringAdapter.toJson(writer,customScalarAdapters, value.contentId)
      writer.name("addDate")
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer,customScalarAdapters, value.addDate)
      writer.name("pictureId")
      StringAdapter.toJson(writer,customScalarAdapters, value.pictureId)
      writer.name("pictureCollectionId")
      StringAdapter.toJson(writer,customScalarAdapters, value.pictureCollectionId)
      writer.name("imageURL")
      // Mirrors the ImageURL2 chain in fromJson, so null elements and a null list are written as
      // JSON nulls.
      ImageURL2.obj().nullable().list().nullable().toJson(writer,customScalarAdapters, value.imageURL)
    }
  }

  // ImageURL2
  object ImageURL2: Adapter<GetUserLoveWallQuery.ImageURL2> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserLoveWallQuery.ImageURL2 {
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing url and an explicit null both give ImageURL2(url = null).
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetUserLoveWallQuery.ImageURL2(
          url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserLoveWallQuery.ImageURL2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer,customScalarAdapters, value.url)
    }
  }
}
