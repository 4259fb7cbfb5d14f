/*
 * Converts the JSON reply of the add-to-love-wall mutation into AddProductToLovesV2Mutation
 * objects and back. Data reads the top-level field and hands it to AddProductToLoveWall, which
 * reads __typename first and, only when that type matches LoveWallProduct, rewinds the reader so
 * OnLoveWallProduct can parse the same object again; OnLoveWallProduct uses ProductV2 for the
 * nested product. Each fromJson loops on reader.selectName against its RESPONSE_NAMES, so JSON
 * field order does not matter, and stops once selectName gives an index outside the list. Each
 * toJson writes the fields back in one fixed order.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import it.galvenex.sl.query.PDP.AddProductToLovesV2Mutation
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.LoveWallProductSource
import it.galvenex.sl.type.adapter.LoveWallProductSource_ResponseAdapter

import java.util.Date

object AddProductToLovesV2Mutation_ResponseAdapter {
    object Data : Adapter<AddProductToLovesV2Mutation.Data> {
        /**
         * The index selectName returns is the position in this list, so the when branches must
         * follow its order.
         */
        val RESPONSE_NAMES: List<String> = listOf("addProductToLoveWall")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductToLovesV2Mutation.Data {
            var addProductToLoveWall: AddProductToLovesV2Mutation.AddProductToLoveWall? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object, which is what lets AddProductToLoveWall
                    // call reader.rewind and read it a second time.
                    0 -> addProductToLoveWall =
                        AddProductToLoveWall.obj(true).nullable().fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }
            }
            // A missing addProductToLoveWall key leaves the value null, the same as an explicit
            // JSON null.
            return AddProductToLovesV2Mutation.Data(
                addProductToLoveWall = addProductToLoveWall
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddProductToLovesV2Mutation.Data,
        ) {
            writer.name("addProductToLoveWall")
            // Must use the same buffered, nullable wrapper as fromJson so a null value is written
            // as JSON null.
            AddProductToLoveWall.obj(true).nullable().toJson(writer, customScalarAdapters, value.addProductToLoveWall)
        }
    }

    /**
     * Handles the union or interface result: the concrete type decides whether the LoveWallProduct
     * fragment is filled.
     */
    object AddProductToLoveWall : Adapter<AddProductToLovesV2Mutation.AddProductToLoveWall> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AddProductToLovesV2Mutation.AddProductToLoveWall {
            var __typename: String? = null
            // Only __typename is matched on this first pass; the other keys of the object are
            // passed over here and read after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The fragment decision below needs the concrete type, so a reply without __typename
            // fails with IllegalStateException.
            val typename = __typename ?: throw IllegalStateException("__typename was not found")
            var onLoveWallProduct: AddProductToLovesV2Mutation.OnLoveWallProduct? = null
            // For typename "LoveWallProduct" the fragment is read; for any other type name
            // onLoveWallProduct stays null and the object keeps only its __typename.
            if (possibleTypes("LoveWallProduct").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
                // Read the same object again for the LoveWallProduct fragment
                reader.rewind()
                // After the rewind the reader is back at the object's first field, so contentId,
                // addDate and the rest are still there to read.
                onLoveWallProduct = OnLoveWallProduct.fromJson(reader, customScalarAdapters)
            }
            return AddProductToLovesV2Mutation.AddProductToLoveWall(
                __typename = typename,
                onLoveWallProduct = onLoveWallProduct
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddProductToLovesV2Mutation.AddProductToLoveWall,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields go into the same JSON object right after __typename, which matches
            // the single object fromJson reads from; without a fragment only __typename is
            // written.
            if (value.onLoveWallProduct != null) {
                OnLoveWallProduct.toJson(writer, customScalarAdapters, value.onLoveWallProduct)
            }
        }
    }

    object OnLoveWallProduct : Adapter<AddProductToLovesV2Mutation.OnLoveWallProduct> {
        /**
         * Five names map to indices 0 to 4 in the when below: contentId 0, addDate 1, sku 2,
         * productV2 3, source 4.
         */
        val RESPONSE_NAMES: List<String> =
            listOf("contentId", "addDate", "sku", "productV2", "source")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): AddProductToLovesV2Mutation.OnLoveWallProduct {
            var contentId: String? = null
            var addDate: Date? = null
            var sku: String? = null
            var productV2: AddProductToLovesV2Mutation.ProductV2? = null
            var source: LoveWallProductSource? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> contentId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // addDate is parsed by the adapter that customScalarAdapters holds for the
                    // DateTime scalar, which must produce a java.util.Date.
                    1 -> addDate = customScalarAdapters.responseAdapterFor<Date>(DateTime.type).fromJson(reader, customScalarAdapters)
                    2 -> sku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> productV2 =
                        ProductV2.obj().nullable().fromJson(reader, customScalarAdapters)

                    4 -> source = LoveWallProductSource_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // contentId and addDate are required, so the !! throws NullPointerException if either
            // was missing; sku, productV2 and source may stay null.
            return AddProductToLovesV2Mutation.OnLoveWallProduct(contentId!!, addDate!!, sku, productV2, source)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddProductToLovesV2Mutation.OnLoveWallProduct,
        ) {
            writer.name("contentId")
            StringAdapter.toJson(writer, customScalarAdapters, value.contentId)
            writer.name("addDate")
            // The DateTime adapter is used in both directions so the written date matches the
            // format that fromJson expects.
            customScalarAdapters.responseAdapterFor<Date>(DateTime.type).toJson(writer, customScalarAdapters, value.addDate)
            writer.name("sku")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sku)
            writer.name("productV2")
            ProductV2.obj().nullable().toJson(writer, customScalarAdapters, value.productV2)
            writer.name("source")
            LoveWallProductSource_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.source)
        }
    }

    /**
     * Reads the nested product, of which only stylecolor is selected.
     */
    object ProductV2 : Adapter<AddProductToLovesV2Mutation.ProductV2> {
        val RESPONSE_NAMES: List<String> = listOf("stylecolor")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductToLovesV2Mutation.ProductV2 {
            var stylecolor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A product object without stylecolor throws NullPointerException here instead of
            // yielding a partial ProductV2.
            return AddProductToLovesV2Mutation.ProductV2(stylecolor = stylecolor!!)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: AddProductToLovesV2Mutation.ProductV2,
        ) {
            writer.name("stylecolor")
            StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
        }
    }
}
