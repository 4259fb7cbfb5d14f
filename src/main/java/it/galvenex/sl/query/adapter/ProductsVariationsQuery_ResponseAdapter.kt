/*
 * Converts the JSON response of the products variations query into the nested
 * ProductsVariationsQuery models and back. Data reads the root and hands productByStylecolor to
 * ProductByStylecolor, which passes each entry of its variations array to Variation, which in turn
 * uses LocalizedDescription and Picture for its nested objects. Picture then passes each picture
 * object on to the PictureElement fragment adapter. Each fromJson collects fields into local
 * nullable variables in whatever order the reader presents them, then builds the model, asserting
 * non-null with !! on the required ones. Each toJson writes the same keys back in a fixed order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ProductsVariationsQuery
import it.galvenex.sl.query.fragment.PictureElementImpl_ResponseAdapter
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.type.adapter.ProductType_ResponseAdapter

object ProductsVariationsQuery_ResponseAdapter {
  object Data: Adapter<ProductsVariationsQuery.Data> {
    /**
     * The position of each name here is the index selectName returns for it, so this order must
     * match the branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "productByStylecolor"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsVariationsQuery.Data {
      var _productByStylecolor: ProductsVariationsQuery.ProductByStylecolor? = null
      while (true) {
        // selectName yields the position of the next field name in RESPONSE_NAMES; any result
        // outside the listed indices falls to break and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and an absent key both leave this null, so Data can legitimately hold no
          // product.
          0 -> _productByStylecolor = ProductByStylecolor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsVariationsQuery.Data(
        productByStylecolor = _productByStylecolor
      )
    }

    /**
     * The key is written even when the value is null, so the output always contains
     * productByStylecolor.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsVariationsQuery.Data) {
      writer.name("productByStylecolor")
      ProductByStylecolor.obj().nullable().toJson(writer, customScalarAdapters, value.productByStylecolor)
    }
  }

  /**
   * Both fields of the product object are required, so a response lacking either one makes
   * fromJson throw.
   */
  object ProductByStylecolor: Adapter<ProductsVariationsQuery.ProductByStylecolor> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "variations"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsVariationsQuery.ProductByStylecolor {
      var __typename: String? = null
      var variations: List<ProductsVariationsQuery.Variation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Every array element is read as its own object by Variation; neither the list nor its
          // elements may be null here, unlike sizeList and pictures on Variation.
          1 -> variations = Variation.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key seen twice keeps its last value because each branch simply reassigns; a key never
      // seen stays null and the !! throws NullPointerException.
      return ProductsVariationsQuery.ProductByStylecolor(
        __typename = __typename!!,
        variations = variations!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsVariationsQuery.ProductByStylecolor) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("variations")
      Variation.obj().list().toJson(writer, customScalarAdapters, value.variations)
    }
  }

  object Variation: Adapter<ProductsVariationsQuery.Variation> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "sizeList",
          "stylecolor",
          "description",
          "localizedDescription",
          "catalogueCategoryId",
          "colorDescription",
          "type",
          "purchaseURL",
          "pictures"
        )

    /**
     * Fields may arrive in any order; each one is stored by its index and checked for presence
     * only after the loop has finished.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsVariationsQuery.Variation {
      var __typename: String? = null
      var sizeList: List<String>? = null
      var stylecolor: String? = null
      var description: String? = null
      var localizedDescription: ProductsVariationsQuery.LocalizedDescription? = null
      var catalogueCategoryId: String? = null
      var colorDescription: String? = null
      var type: ProductType? = null
      var purchaseURL: String? = null
      var pictures: List<ProductsVariationsQuery.Picture>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null as a whole, but its entries go through StringAdapter and so must
          // be non-null strings.
          1 -> sizeList = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> catalogueCategoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> colorDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // ProductType is decoded by its own adapter, wrapped so that a JSON null yields a null
          // type.
          7 -> type = ProductType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          8 -> purchaseURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true flag makes obj buffer each picture object, which Picture.fromJson needs so it
          // can rewind the reader and parse that same object a second time.
          9 -> pictures = Picture.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename, stylecolor, description and colorDescription are required; for example,
      // an entry carrying just those four keys yields a Variation whose other six properties are
      // null.
      return ProductsVariationsQuery.Variation(
        __typename = __typename!!,
        sizeList = sizeList,
        stylecolor = stylecolor!!,
        description = description!!,
        localizedDescription = localizedDescription,
        catalogueCategoryId = catalogueCategoryId,
        colorDescription = colorDescription!!,
        type = type,
        purchaseURL = purchaseURL,
        pictures = pictures
      )
    }

    /**
     * All ten keys are written in RESPONSE_NAMES order, with explicit nulls for unset nullable
     * fields rather than omitted keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsVariationsQuery.Variation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sizeList")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sizeList)
      writer.name("stylecolor")
      StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("localizedDescription")
      LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
      writer.name("catalogueCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.catalogueCategoryId)
      writer.name("colorDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
      writer.name("type")
      ProductType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("purchaseURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchaseURL)
      writer.name("pictures")
      Picture.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pictures)
    }
  }

  object LocalizedDescription: Adapter<ProductsVariationsQuery.LocalizedDescription> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename",
          "name",
          "colorDescription"
        )

    /**
     * Only __typename is enforced; name and colorDescription stay null when absent or null in the
     * JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductsVariationsQuery.LocalizedDescription {
      var __typename: String? = null
      var name: String? = null
      var colorDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> colorDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductsVariationsQuery.LocalizedDescription(
        __typename = __typename!!,
        name = name,
        colorDescription = colorDescription
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsVariationsQuery.LocalizedDescription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("colorDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.colorDescription)
    }
  }

  /**
   * Decodes one picture by reading its __typename itself and leaving everything else to the
   * PictureElement fragment adapter.
   */
  object Picture: Adapter<ProductsVariationsQuery.Picture> {
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsVariationsQuery.Picture {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read again from the start of the buffered object
      reader.rewind()
      // Because of the rewind, the fragment adapter sees every key of the picture object,
      // __typename included.
      val pictureElement = PictureElementImpl_ResponseAdapter.PictureElement.fromJson(reader,
          customScalarAdapters)
      return ProductsVariationsQuery.Picture(
        __typename = __typename!!,
        pictureElement = pictureElement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsVariationsQuery.Picture) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter receives the same writer directly after __typename, with no name
      // written first, so its output is not nested under a separate key.
      PictureElementImpl_ResponseAdapter.PictureElement.toJson(writer, customScalarAdapters,
          value.pictureElement)
    }
  }
}
