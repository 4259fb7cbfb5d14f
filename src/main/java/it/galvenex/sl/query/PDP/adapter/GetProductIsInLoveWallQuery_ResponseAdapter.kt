/*
 * Parses the reply of a query that looks up a product by stylecolor and asks whether it is on the
 * love wall, and writes that reply back to JSON. Data reads productByStylecolorV2 and hands it to
 * ProductByStylecolorV2, which reads the single isInLoveWall flag. Both loops take fields as
 * selectName matches them and stop when it returns an index outside RESPONSE_NAMES. No fragment or
 * rewind is involved, so neither adapter needs buffering.
 */
package it.galvenex.sl.query.PDP.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.PDP.GetProductIsInLoveWallQuery

object GetProductIsInLoveWallQuery_ResponseAdapter {
    object Data : Adapter<GetProductIsInLoveWallQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("productByStylecolorV2")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProductIsInLoveWallQuery.Data {
            var productByStylecolorV2: GetProductIsInLoveWallQuery.ProductByStylecolorV2? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() without buffering is enough because nothing rewinds; a JSON null gives
                    // a null product, for example when no product matches the stylecolor.
                    0 -> productByStylecolorV2 =
                        ProductByStylecolorV2.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing key and an explicit null both end up as a null productByStylecolorV2.
            return GetProductIsInLoveWallQuery.Data(
                productByStylecolorV2 = productByStylecolorV2
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductIsInLoveWallQuery.Data,
        ) {
            writer.name("productByStylecolorV2")
            ProductByStylecolorV2.obj().nullable().toJson(writer, customScalarAdapters, value.productByStylecolorV2)
        }
    }

    object ProductByStylecolorV2 : Adapter<GetProductIsInLoveWallQuery.ProductByStylecolorV2> {
        val RESPONSE_NAMES: List<String> = listOf("isInLoveWall")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): GetProductIsInLoveWallQuery.ProductByStylecolorV2 {
            // Stays null unless the field is present and non-null, so the result has three states:
            // true, false or null.
            var isInLoveWall: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableBooleanAdapter accepts a JSON null here without throwing.
                    0 -> isInLoveWall = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetProductIsInLoveWallQuery.ProductByStylecolorV2(
                isInLoveWall = isInLoveWall
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: GetProductIsInLoveWallQuery.ProductByStylecolorV2,
        ) {
            writer.name("isInLoveWall")
            // A null flag is written as JSON null, so a round trip keeps null separate from false.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isInLoveWall)
        }
    }
}
