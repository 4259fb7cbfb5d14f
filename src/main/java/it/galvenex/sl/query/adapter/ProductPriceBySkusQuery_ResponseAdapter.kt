/*
 * Converts the JSON response of ProductPriceBySkusQuery into its Data tree and writes that tree
 * back to JSON. Data reads the nullable productByStylecolor object. ProductByStylecolor reads the
 * pricesBySkus list. Each PricesBySku element is read through a buffered reader, so after its
 * __typename is taken the reader can be rewound and the same object handed to the
 * PriceBySkusElement fragment adapter. Writing walks the same objects top-down in the same order.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.ProductPriceBySkusQuery
import it.galvenex.sl.query.fragment.PriceBySkusElementImpl_ResponseAdapter

// Response adapters for ProductPriceBySkusQuery
public object ProductPriceBySkusQuery_ResponseAdapter {
  public object Data : Adapter<ProductPriceBySkusQuery.Data> {
  /**
   * selectName returns the position of a matched name in this list, and the when below branches on
   * that position, so reordering the list means renumbering the branches.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
    "productByStylecolor"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductPriceBySkusQuery.Data {
    var _productByStylecolor: ProductPriceBySkusQuery.ProductByStylecolor? = null
    while (true) {
      // Any result other than 0 ends the loop, so a response without productByStylecolor leaves
      // the value null, which Data accepts.
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null instead of trying to read an object.
        0 -> _productByStylecolor =
            ProductByStylecolor.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductPriceBySkusQuery.Data(productByStylecolor = _productByStylecolor)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPriceBySkusQuery.Data,
  ) {
    writer.name("productByStylecolor")
    ProductByStylecolor.obj().nullable().toJson(writer,
        customScalarAdapters, value.productByStylecolor)
  }
}

// Adapter for ProductPriceBySkusQuery.ProductByStylecolor
public object ProductByStylecolor : Adapter<ProductPriceBySkusQuery.ProductByStylecolor> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "pricesBySkus"
  )

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ProductPriceBySkusQuery.ProductByStylecolor {
    var _pricesBySkus: List<ProductPriceBySkusQuery.PricesBySku>?= null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each list element so that PricesBySku.fromJson can call rewind on it;
        // an unbuffered reader would have nothing to go back to.
        0 -> _pricesBySkus = PricesBySku.obj(
            true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws a NullPointerException when the response object had no pricesBySkus key.
    return ProductPriceBySkusQuery.ProductByStylecolor(pricesBySkus = _pricesBySkus!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPriceBySkusQuery.ProductByStylecolor,
  ) {
    writer.name("pricesBySkus")
    PricesBySku.obj(
        true).list().toJson(writer, customScalarAdapters, value.pricesBySkus)
  }
}

// Adapter for ProductPriceBySkusQuery.PricesBySku
public object PricesBySku : Adapter<ProductPriceBySkusQuery.PricesBySku> {
  public val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPriceBySkusQuery.PricesBySku {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Returns to the start of the buffered element so the fragment adapter reads the object from
    // its first field, including fields the loop above passed over.
    reader.rewind()

    val _priceBySkusElement =
        PriceBySkusElementImpl_ResponseAdapter.PriceBySkusElement.fromJson(reader, customScalarAdapters)

    // The !! fails when the element carried no __typename.
    return ProductPriceBySkusQuery.PricesBySku(__typename!!,
        _priceBySkusElement)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductPriceBySkusQuery.PricesBySku,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment adapter writes its fields into the same JSON object after __typename, so each
    // element comes out flat rather than nested.
    PriceBySkusElementImpl_ResponseAdapter.PriceBySkusElement.toJson(writer, customScalarAdapters, value.priceBySkusElement)
  }
}
}
