/*
 * Converts the JSON response of GetSALoveWallQuery to and from its Kotlin model, with one nested
 * adapter for each selection level. Reading goes down from Data through GetSaleAssociateLoveWall,
 * Content, OnLoveWallProduct, Product and SkuAvailability to SkuInfo. At each level the adapter
 * picks out its known keys with selectName and hands each child object to the next adapter.
 * Content and Product read their JSON object twice, rewinding to parse fragment fields; this works
 * only because their parents wrap them with obj(true), which buffers the object. Writing follows
 * the same order, and fragment fields are written inline in the object that encloses them.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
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

import it.galvenex.sl.query.GetSALoveWallQuery
import it.galvenex.sl.query.fragment.ProductElementImpl_ResponseAdapter
import it.galvenex.sl.type.DateTime

import java.util.Date

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object GetSALoveWallQuery_ResponseAdapter {
  object Data : Adapter<GetSALoveWallQuery.Data> {
    /**
     * Key order matters: selectName returns the position of a matched key in this list, and the
     * when branches below switch on those positions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getSaleAssociateLoveWall"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.Data {
      var getSaleAssociateLoveWall: GetSALoveWallQuery.GetSaleAssociateLoveWall? = null
      // The loop runs until selectName returns an index with no branch, such as at the end of the
      // object; if a key repeats, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough here because GetSaleAssociateLoveWall never rewinds its reader.
          0 -> getSaleAssociateLoveWall = GetSaleAssociateLoveWall.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a response without a getSaleAssociateLoveWall key into a NullPointerException
      // instead of a half-built Data.
      return GetSALoveWallQuery.Data(
        getSaleAssociateLoveWall = getSaleAssociateLoveWall!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.Data) {
      writer.name("getSaleAssociateLoveWall")
      GetSaleAssociateLoveWall.obj().toJson(writer, customScalarAdapters, value.getSaleAssociateLoveWall)
    }
  }

  object GetSaleAssociateLoveWall : Adapter<GetSALoveWallQuery.GetSaleAssociateLoveWall> {
    val RESPONSE_NAMES: List<String> = listOf(
      "contents",
      "cursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.GetSaleAssociateLoveWall {
      var contents: List<GetSALoveWallQuery.Content>? = null
      var cursor: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each content object so that Content.fromJson can rewind it;
          // nullable() wraps the list and not its elements, so only the list itself may be null.
          0 -> contents = Content.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here: contents and cursor stay null when their keys are missing or null.
      return GetSALoveWallQuery.GetSaleAssociateLoveWall(
        contents = contents,
        cursor = cursor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.GetSaleAssociateLoveWall) {
      writer.name("contents")
      Content.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.contents)
      writer.name("cursor")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cursor)
    }
  }

  object Content : Adapter<GetSALoveWallQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "contentId",
      "addDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.Content {
      var __typename: String? = null
      var contentId: String? = null
      var addDate: Date? = null
      // Only the fragment pass further down fills this, so it stays null for any typename that
      // does not match.
      var onLoveWallProduct: GetSALoveWallQuery.OnLoveWallProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be known before the fragment decision below can be made; a missing value
      // fails with IllegalStateException instead of the NullPointerException the other fields
      // give.
      if(__typename == null){
        throw IllegalStateException("__typename was not found".toString())
      }

      // Re-read the buffered object as the LoveWallProduct fragment when the type matches
      if (possibleTypes("LoveWallProduct").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
      )) {
        // Rewinding depends on GetSaleAssociateLoveWall reading each element through
        // Content.obj(true). For example, a typename of "LoveWallProduct" makes evaluate return
        // true, the reader goes back to the start of the same object, and OnLoveWallProduct reads
        // its product key from it.
        reader.rewind();
        onLoveWallProduct = OnLoveWallProduct.fromJson(reader, customScalarAdapters)
      }

      // contentId and addDate are required; the !! throws if either key never appeared.
      return GetSALoveWallQuery.Content(
        __typename = __typename,
        contentId = contentId!!,
        addDate = addDate!!,
        onLoveWallProduct = onLoveWallProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.Content) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, value.contentId)

      writer.name("addDate")
      // Uses the same DateTime scalar lookup as fromJson, so reading and writing rely on the same
      // registered Date adapter.
      customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.addDate)
      // The fragment fields have no key of their own: they are written into the same object right
      // after addDate, which mirrors how fromJson reads them back from that object.
      if(value.onLoveWallProduct != null) {
        OnLoveWallProduct.toJson(writer, customScalarAdapters, value.onLoveWallProduct)
      }
    }
  }

  object OnLoveWallProduct : Adapter<GetSALoveWallQuery.OnLoveWallProduct> {
    val RESPONSE_NAMES: List<String> = listOf(
      "product",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.OnLoveWallProduct {
      var product: GetSALoveWallQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Product.obj(true) buffers the product object because Product.fromJson rewinds it; a
          // missing or null product gives null.
          0 -> product = Product.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSALoveWallQuery.OnLoveWallProduct(
        product = product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.OnLoveWallProduct) {
      writer.name("product")
      Product.obj(true).nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  object Product : Adapter<GetSALoveWallQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "skuAvailabilities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.Product {
      var __typename: String? = null
      var skuAvailabilities: List<GetSALoveWallQuery.SkuAvailability>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is required; each element is read unbuffered because SkuAvailability
          // never rewinds.
          1 -> skuAvailabilities = SkuAvailability.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After its own two keys are read, the reader goes back to the start of the object so the
      // ProductElement fragment adapter can read from the same object; this relies on
      // OnLoveWallProduct reading Product through obj(true).
      reader.rewind()
      val productElement = ProductElementImpl_ResponseAdapter.ProductElement.fromJson(reader, customScalarAdapters)

      // __typename and skuAvailabilities must both be present; if either is missing, its !!
      // throws.
      return GetSALoveWallQuery.Product(
        __typename = __typename!!,
        skuAvailabilities = skuAvailabilities!!,
        productElement = productElement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("skuAvailabilities")
      SkuAvailability.obj().list().toJson(writer, customScalarAdapters, value.skuAvailabilities)
      // No name is written first, so whatever this adapter writes goes inside the current product
      // object, after skuAvailabilities.
      ProductElementImpl_ResponseAdapter.ProductElement.toJson(writer, customScalarAdapters, value.productElement)
    }
  }

  object SkuAvailability : Adapter<GetSALoveWallQuery.SkuAvailability> {
    val RESPONSE_NAMES: List<String> = listOf(
      "skuInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.SkuAvailability {
      var skuInfo: GetSALoveWallQuery.SkuInfo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> skuInfo = SkuInfo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // skuInfo is required; if it is absent, the !! throws a NullPointerException.
      return GetSALoveWallQuery.SkuAvailability(
        skuInfo = skuInfo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.SkuAvailability) {
      writer.name("skuInfo")
      SkuInfo.obj().toJson(writer, customScalarAdapters, value.skuInfo)
    }
  }

  object SkuInfo : Adapter<GetSALoveWallQuery.SkuInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sku",
      "size",
      "alternativeSize"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSALoveWallQuery.SkuInfo {
      var sku: String? = null
      var size: String? = null
      var alternativeSize: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sku = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> size = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> alternativeSize = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // sku and size are required and throw when missing; only alternativeSize may be null.
      return GetSALoveWallQuery.SkuInfo(
        sku = sku!!,
        size = size!!,
        alternativeSize = alternativeSize
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSALoveWallQuery.SkuInfo) {
      writer.name("sku")
      StringAdapter.toJson(writer, customScalarAdapters, value.sku)

      writer.name("size")
      StringAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("alternativeSize")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.alternativeSize)
    }
  }
}
