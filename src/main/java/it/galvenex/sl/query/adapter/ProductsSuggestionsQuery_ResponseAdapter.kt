/*
 * Converts the JSON response of ProductsSuggestionsQuery to and from its Kotlin model types, with
 * one adapter object per nested selection. Reading starts at Data and goes down through
 * ProductsByStylecolor, Suggestion, PricesBySku and Price to Store and Variation; each adapter
 * hands nested objects and lists to the next one through obj, nullable and list wrappers.
 * Suggestion and Price also read a fragment by rewinding over the same JSON object, so their
 * parents must pass them buffered objects. Writing walks the same tree and emits only field names
 * and values, leaving the enclosing object to the wrapping adapter.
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
import it.galvenex.sl.query.ProductsSuggestionsQuery
import it.galvenex.sl.query.fragment.PriceElement
import it.galvenex.sl.query.fragment.PriceElementImpl_ResponseAdapter
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.query.fragment.ProductElementImpl_ResponseAdapter

object ProductsSuggestionsQuery_ResponseAdapter {

    object Data : Adapter<ProductsSuggestionsQuery.Data> {
        /**
         * The position of each name here is the index selectName returns, and the when branches
         * below match on it, so reordering this list without the branches would send values to the
         * wrong variables.
         */
        val RESPONSE_NAMES: List<String> = listOf("productsByStylecolors",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.Data {
            var _productsByStylecolors: List<ProductsSuggestionsQuery.ProductsByStylecolor?>? = null

            // Fields are taken in whatever order the JSON gives them; any index without a branch
            // ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Individual list entries may be JSON null, but the list itself is required.
                    0 -> _productsByStylecolors = ProductsByStylecolor.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The !! throws a NullPointerException if the loop never saw productsByStylecolors.
            return ProductsSuggestionsQuery.Data(
               productsByStylecolors = _productsByStylecolors!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.Data) {
            writer.name("productsByStylecolors")
            // Only the name and value are written; opening and closing the surrounding object is
            // the caller's job.
            ProductsByStylecolor.obj().nullable().list().toJson(writer, customScalarAdapters, value.productsByStylecolors)
        }
    }

    object ProductsByStylecolor : Adapter<ProductsSuggestionsQuery.ProductsByStylecolor> {
        val RESPONSE_NAMES: List<String> = listOf("suggestions",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.ProductsByStylecolor {
            var _suggestions: List<ProductsSuggestionsQuery.Suggestion>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each suggestion object in full, so Suggestion.fromJson can
                    // rewind it and read it a second time for its fragment; a streaming obj()
                    // could not go back.
                    0 -> _suggestions = Suggestion.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ProductsSuggestionsQuery.ProductsByStylecolor(
               suggestions = _suggestions!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.ProductsByStylecolor) {
            writer.name("suggestions")
            Suggestion.obj(true).list().toJson(writer, customScalarAdapters, value.suggestions)
        }
    }

    object Suggestion : Adapter<ProductsSuggestionsQuery.Suggestion> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "pricesBySkus", "variations",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.Suggestion {
            var __typename: String? = null
            var _pricesBySkus: List<ProductsSuggestionsQuery.PricesBySku>? = null
            var _variations: List<ProductsSuggestionsQuery.Variation>? = null
            // The fragment is assigned only after the first pass, so lateinit lets it be declared
            // here without a null placeholder.
            lateinit var productElement: ProductElement

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _pricesBySkus = PricesBySku.obj().list().fromJson(reader, customScalarAdapters)
                    2 -> _variations = Variation.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields are read again from the start of the object
            reader.rewind()
            // The fragment adapter reads from the start of the rewound object and picks out the
            // fields it declares itself, so one JSON object fills both the plain fields and
            // productElement.
            productElement = ProductElementImpl_ResponseAdapter.ProductElement.fromJson(reader, customScalarAdapters)

            // A missing __typename, pricesBySkus or variations makes the matching !! throw.
            return ProductsSuggestionsQuery.Suggestion(
               __typename = __typename!!,
               pricesBySkus = _pricesBySkus!!,
               variations = _variations!!,
               productElement = productElement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.Suggestion) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("pricesBySkus")
            PricesBySku.obj().list().toJson(writer, customScalarAdapters, value.pricesBySkus)

            writer.name("variations")
            Variation.obj().list().toJson(writer, customScalarAdapters, value.variations)

            // The fragment's fields are written straight after the plain fields into the same open
            // object, giving one flat JSON object rather than a nested one.
            ProductElementImpl_ResponseAdapter.ProductElement.toJson(writer, customScalarAdapters, value.productElement)
        }
    }

    object PricesBySku : Adapter<ProductsSuggestionsQuery.PricesBySku> {
        val RESPONSE_NAMES: List<String> = listOf("prices",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.PricesBySku {
            var _prices: List<ProductsSuggestionsQuery.Price>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Buffered for the same reason as suggestions: Price.fromJson rewinds each
                    // price object to read PriceElement.
                    0 -> _prices = Price.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return ProductsSuggestionsQuery.PricesBySku(
               prices = _prices!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.PricesBySku) {
            writer.name("prices")
            Price.obj(true).list().toJson(writer, customScalarAdapters, value.prices)
        }
    }

    object Price : Adapter<ProductsSuggestionsQuery.Price> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "store",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.Price {
            var __typename: String? = null
            var _store: ProductsSuggestionsQuery.Store? = null
            // Assigned only after the rewind, like productElement in Suggestion.
            lateinit var priceElement: PriceElement

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // store is the one optional field in this adapter: it is not forced with !!,
                    // so an absent key and an explicit null both leave Price.store null.
                    1 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment fields are read again from the start of the object
            reader.rewind()
            // The rewind puts the reader back at the start of the price object, so PriceElement
            // sees the same fields the loop above just consumed.
            priceElement = PriceElementImpl_ResponseAdapter.PriceElement.fromJson(reader, customScalarAdapters)

            return ProductsSuggestionsQuery.Price(
               __typename = __typename!!,
               store = _store,
               priceElement = priceElement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.Price) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("store")
            // nullable() writes JSON null when value.store is null instead of handing null to
            // Store.toJson.
            Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)

            PriceElementImpl_ResponseAdapter.PriceElement.toJson(writer, customScalarAdapters, value.priceElement)
        }
    }

    object Store : Adapter<ProductsSuggestionsQuery.Store> {
        val RESPONSE_NAMES: List<String> = listOf("jdacode",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.Store {
            var _jdacode: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // jdacode is required; a store object without it throws here.
            return ProductsSuggestionsQuery.Store(
               jdacode = _jdacode!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.Store) {
            writer.name("jdacode")
            StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
        }
    }

    object Variation : Adapter<ProductsSuggestionsQuery.Variation> {
        val RESPONSE_NAMES: List<String> = listOf("stylecolor",)

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductsSuggestionsQuery.Variation {
            var _stylecolor: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // stylecolor is required; a variation without it throws here.
            return ProductsSuggestionsQuery.Variation(
               stylecolor = _stylecolor!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductsSuggestionsQuery.Variation) {
            writer.name("stylecolor")
            StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        }
    }
}
