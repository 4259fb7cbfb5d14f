/*
 * Converts the JSON response of SkuAvailabilityForProductQuery to and from its data classes. Data
 * holds an optional product, the product holds a required list of SKU availabilities, and each
 * entry pairs a SKU info object with a list of per-store availability counts. SkuInfo reads
 * __typename, rewinds the reader and hands the same JSON object to the SkuInfoElement fragment
 * adapter, so both places that use it wrap it with obj(true). Every scalar here goes through the
 * non-null IntAdapter or StringAdapter, and required fields are asserted with !! after each read
 * loop.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.SkuAvailabilityForProductQuery
import it.galvenex.sl.query.fragment.SkuInfoElementImpl_ResponseAdapter

object SkuAvailabilityForProductQuery_ResponseAdapter {
    object Data : Adapter<SkuAvailabilityForProductQuery.Data> {
        public val RESPONSE_NAMES: List<String> = listOf("productByStylecolor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SkuAvailabilityForProductQuery.Data {
            var _productByStylecolor: SkuAvailabilityForProductQuery.ProductByStylecolor? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A missing or null productByStylecolor gives Data with a null product rather
                    // than an error.
                    0 -> _productByStylecolor =
                            ProductByStylecolor.obj().nullable().fromJson(reader,
                                    customScalarAdapters)
                    else -> break@loop
                }
            }
            return SkuAvailabilityForProductQuery.Data(
                    productByStylecolor = _productByStylecolor
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SkuAvailabilityForProductQuery.Data) {
            writer.name("productByStylecolor")
            ProductByStylecolor.obj().nullable().toJson(writer, customScalarAdapters,
                    value.productByStylecolor)
        }
    }

    object ProductByStylecolor : Adapter<SkuAvailabilityForProductQuery.ProductByStylecolor> {
        public val RESPONSE_NAMES: List<String> = listOf("skuAvailabilities")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SkuAvailabilityForProductQuery.ProductByStylecolor {
            var _skuAvailabilities: List<SkuAvailabilityForProductQuery.SkuAvailability>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _skuAvailabilities =
                            SkuAvailability.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // skuAvailabilities must be present: an absent key makes !! throw, while an empty
            // array gives an empty list.
            return SkuAvailabilityForProductQuery.ProductByStylecolor(
                    skuAvailabilities = _skuAvailabilities!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SkuAvailabilityForProductQuery.ProductByStylecolor) {
            writer.name("skuAvailabilities")
            SkuAvailability.obj().list().toJson(writer, customScalarAdapters, value.skuAvailabilities)
        }
    }

    object SkuAvailability : Adapter<SkuAvailabilityForProductQuery.SkuAvailability> {
        public val RESPONSE_NAMES: List<String> = listOf("skuInfo", "availabilities")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SkuAvailabilityForProductQuery.SkuAvailability {
            var _skuInfo: SkuAvailabilityForProductQuery.SkuInfo? = null
            var _availabilities: List<SkuAvailabilityForProductQuery.Availability>? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the whole skuInfo object, so SkuInfo.fromJson can rewind
                    // and read it a second time for the fragment.
                    0 -> _skuInfo = SkuInfo.obj(true).fromJson(reader, customScalarAdapters)
                    1 -> _availabilities = Availability.obj().list().fromJson(reader,
                            customScalarAdapters)
                    else -> break@loop
                }
            }
            // Both fields are required: a SKU entry without skuInfo or availabilities throws
            // NullPointerException here.
            return SkuAvailabilityForProductQuery.SkuAvailability(
                    skuInfo = _skuInfo!!,
                    availabilities = _availabilities!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SkuAvailabilityForProductQuery.SkuAvailability) {
            writer.name("skuInfo")
            SkuInfo.obj(true).toJson(writer, customScalarAdapters, value.skuInfo)
            writer.name("availabilities")
            Availability.obj().list().toJson(writer, customScalarAdapters, value.availabilities)
        }
    }

    object SkuInfo : Adapter<SkuAvailabilityForProductQuery.SkuInfo> {
        /**
         * Only __typename is matched here. After the rewind, the fragment adapter reads the same
         * object again from its start for its own fields.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SkuAvailabilityForProductQuery.SkuInfo {
            var ___typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // __typename uses the non-null StringAdapter, and the !! below throws if the
                    // key never appeared.
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Read the same object again to parse the fragment fields
            reader.rewind()
            // The fragment result is stored next to __typename in SkuInfo, so SkuInfo carries both
            // values from the one JSON object.
            val skuInfoElement = SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.fromJson(reader,
                    customScalarAdapters)
            return SkuAvailabilityForProductQuery.SkuInfo(
                    __typename = ___typename!!,
                    skuInfoElement = skuInfoElement
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SkuAvailabilityForProductQuery.SkuInfo) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields are written into the same JSON object as __typename, with no
            // separate key, mirroring how fromJson read both from one object.
            SkuInfoElementImpl_ResponseAdapter.SkuInfoElement.toJson(writer, customScalarAdapters,
                    value.skuInfoElement)
        }
    }

    object Availability : Adapter<SkuAvailabilityForProductQuery.Availability> {
        public val RESPONSE_NAMES: List<String> = listOf("availability", "store")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SkuAvailabilityForProductQuery.Availability {
            // Example: {"availability":3,"store":null} gives Availability(availability = 3, store
            // = null). A missing availability makes !! throw, while store may be missing or null.
            var _availability: Int? = null
            var _store: SkuAvailabilityForProductQuery.Store? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // IntAdapter is not wrapped in nullable(), so availability is expected as a
                    // number.
                    0 -> _availability = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _store = Store.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return SkuAvailabilityForProductQuery.Availability(
                    availability = _availability!!,
                    store = _store
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SkuAvailabilityForProductQuery.Availability) {
            writer.name("availability")
            IntAdapter.toJson(writer, customScalarAdapters, value.availability)
            writer.name("store")
            Store.obj().nullable().toJson(writer, customScalarAdapters, value.store)
        }
    }

    object Store : Adapter<SkuAvailabilityForProductQuery.Store> {
        public val RESPONSE_NAMES: List<String> = listOf("jdacode")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                SkuAvailabilityForProductQuery.Store {
            var _jdacode: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _jdacode = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // jdacode is required, so a store object without it fails here, even though the
            // enclosing Availability accepts a null store.
            return SkuAvailabilityForProductQuery.Store(
                    jdacode = _jdacode!!
            )
        }

        /**
         * Writes the single jdacode key that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                value: SkuAvailabilityForProductQuery.Store) {
            writer.name("jdacode")
            StringAdapter.toJson(writer, customScalarAdapters, value.jdacode)
        }
    }
}
