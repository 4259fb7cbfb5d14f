/*
 * Converts the JSON response of the products-by-stylecolors query to and from
 * ProductsByStyleColorsQuery objects. Data reads the top-level array and hands each element to
 * ProductsByStylecolor. That adapter reads __typename, rewinds to the start of the same element
 * and lets the ProductElement fragment adapter read it a second time. Each element is wrapped with
 * obj(true), which buffers it so that this second read is possible.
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

import it.galvenex.sl.query.ProductsByStyleColorsQuery
import it.galvenex.sl.query.fragment.ProductElementImpl_ResponseAdapter

object ProductsByStyleColorsQuery_ResponseAdapter {

  object Data : Adapter<ProductsByStyleColorsQuery.Data> {
    /**
     * Only this name is matched, so the read loop ends once selectName returns anything other than
     * index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("productsByStylecolors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStyleColorsQuery.Data {
      var productsByStylecolors: List<ProductsByStyleColorsQuery.ProductsByStylecolor?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With obj(true).nullable().list() the array itself is required, but any entry may be
          // null: [{...}, null] gives a two-item list whose second item is null.
          0 -> productsByStylecolors =
              ProductsByStylecolor.obj(true).nullable().list()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the field never appeared, the variable is still null here and !! throws a
      // NullPointerException.
      return ProductsByStyleColorsQuery.Data(
        productsByStylecolors = productsByStylecolors!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStyleColorsQuery.Data) {
      writer.name("productsByStylecolors")
      ProductsByStylecolor.obj(true).nullable().list()
          .toJson(writer, customScalarAdapters, value.productsByStylecolors)
    }
  }

  object ProductsByStylecolor : Adapter<ProductsByStyleColorsQuery.ProductsByStylecolor> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsByStyleColorsQuery.ProductsByStylecolor {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered element, so the fragment adapter sees every
      // field, including those the loop above did not take.
      reader.rewind()
      val productElement = ProductElementImpl_ResponseAdapter.ProductElement.fromJson(reader, customScalarAdapters)

      return ProductsByStyleColorsQuery.ProductsByStylecolor(
        __typename = __typename!!,
        productElement = productElement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsByStyleColorsQuery.ProductsByStylecolor) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object after __typename, because the obj wrapper in
      // Data opens and closes that object around both calls.
      ProductElementImpl_ResponseAdapter.ProductElement.toJson(writer, customScalarAdapters, value.productElement)
    }
  }
}
