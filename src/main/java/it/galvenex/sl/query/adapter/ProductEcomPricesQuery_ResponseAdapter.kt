/*
 * Converts the JSON response of ProductEcomPricesQuery into its nested model and back, with one
 * adapter object per level: Data holds an optional productByStylecolor, which holds a list of
 * pricesBySkus, each holding a list of prices, each with an optional store. Each fromJson reads
 * the keys of one JSON object by their index in RESPONSE_NAMES and builds the model once
 * selectName reports no further wanted key. Price also rereads its own object through the
 * PriceElement fragment adapter, so that object must come from a buffer that can be rewound. Each
 * toJson writes the same keys in list order.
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

import it.galvenex.sl.query.ProductEcomPricesQuery
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.query.fragment.PriceElementImpl_ResponseAdapter

// Response adapters.
// Suppress warnings.
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
object ProductEcomPricesQuery_ResponseAdapter {
  // Response adapter for the root query type.
  object Data : Adapter<ProductEcomPricesQuery.Data> {
    /**
     * The when branches in fromJson match on positions in this list, so renaming or reordering a
     * name here must be matched there.
     */
    val RESPONSE_NAMES: List<String> = listOf("productByStylecolor")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEcomPricesQuery.Data {
      var productByStylecolor: ProductEcomPricesQuery.ProductByStylecolor? = null
      // Loops until selectName returns a value that matches no branch, which ends the object; a
      // repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> productByStylecolor =
              ProductByStylecolor.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // productByStylecolor stays null both when the key never appears and when its value is JSON
      // null, and neither case is an error here.
      return ProductEcomPricesQuery.Data(
          productByStylecolor = productByStylecolor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductEcomPricesQuery.Data) {
      writer.name("productByStylecolor")
      ProductByStylecolor.obj().nullable().toJson(writer, customScalarAdapters, value.productByStylecolor)
    }
  }

  object ProductByStylecolor : Adapter<ProductEcomPricesQuery.ProductByStylecolor> {
    val RESPONSE_NAMES: List<String> = listOf("pricesBySkus")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEcomPricesQuery.ProductByStylecolor {
      var pricesBySkus: List<ProductEcomPricesQuery.PricesBySku>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pricesBySkus =
              PricesBySku.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // pricesBySkus is required: if its key never appeared, the !! throws a NullPointerException
      // instead of giving an empty list.
      return ProductEcomPricesQuery.ProductByStylecolor(
          pricesBySkus = pricesBySkus!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductEcomPricesQuery.ProductByStylecolor) {
      writer.name("pricesBySkus")
      PricesBySku.obj().list().toJson(writer, customScalarAdapters, value.pricesBySkus)
    }
  }

  object PricesBySku : Adapter<ProductEcomPricesQuery.PricesBySku> {
    val RESPONSE_NAMES: List<String> = listOf("prices")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEcomPricesQuery.PricesBySku {
      var prices: List<ProductEcomPricesQuery.Price>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag asks obj to buffer each price object, which the rewind in Price.fromJson
          // depends on.
          0 -> prices =
              Price.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductEcomPricesQuery.PricesBySku(
          prices = prices!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductEcomPricesQuery.PricesBySku) {
      writer.name("prices")
      Price.obj(true).list().toJson(writer, customScalarAdapters, value.prices)
    }
  }

  object Price : Adapter<ProductEcomPricesQuery.Price> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "store"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEcomPricesQuery.Price {
      var __typename: String? = null
      var store: ProductEcomPricesQuery.Store? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var priceElement: PriceElement

      // Goes back to the start of the buffered price object so the fragment adapter sees every key
      // again, including __typename and store, which were already consumed above.
      reader.rewind()
      priceElement = PriceElementImpl_ResponseAdapter.PriceElement.fromJson(reader, customScalarAdapters)

      // __typename is required and throws at the !! if missing, while a missing store is kept as
      // null.
      return ProductEcomPricesQuery.Price(
        __typename = __typename!!,
        store = store,
      priceElement = priceElement
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductEcomPricesQuery.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("store")
      Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
      // Writes the fragment's fields straight into the same JSON object after store, with no key
      // of their own, matching how fromJson reads them from that object.
      PriceElementImpl_ResponseAdapter.PriceElement.toJson(writer, customScalarAdapters, value.priceElement)
    }
  }

  object Store : Adapter<ProductEcomPricesQuery.Store> {
    val RESPONSE_NAMES: List<String> = listOf("jdacode")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductEcomPricesQuery.Store {
      var jdacode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // jdacode is required whenever a store object is present; only the store as a whole may be
      // null.
      return ProductEcomPricesQuery.Store(
          jdacode = jdacode!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductEcomPricesQuery.Store) {
      writer.name("jdacode")
      StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
    }
  }
}
