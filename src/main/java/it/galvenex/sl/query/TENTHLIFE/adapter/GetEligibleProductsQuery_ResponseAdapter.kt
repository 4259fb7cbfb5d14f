/*
 * Converts the JSON "data" object of the eligible-products query into
 * GetEligibleProductsQuery.Data and back. The Data adapter reads the getEligibleProducts array and
 * hands each non-null element to the GetEligibleProduct adapter. That adapter collects stylecolor
 * and description by their index in RESPONSE_NAMES until selectName yields an index outside the
 * list.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetEligibleProductsQuery

object GetEligibleProductsQuery_ResponseAdapter {

    object Data : Adapter<GetEligibleProductsQuery.Data> {
        val RESPONSE_NAMES = listOf("getEligibleProducts")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEligibleProductsQuery.Data {
            var _getEligibleProducts: List<GetEligibleProductsQuery.GetEligibleProduct?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Wrapping nullable() inside list() gives a required array whose elements may
                    // be null, the reverse of a nullable list. For example, [null, {...}] parses
                    // to a two-entry list whose first entry is null.
                    0 -> _getEligibleProducts = GetEligibleProduct.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws if getEligibleProducts was absent or null, since the array is required.
            return GetEligibleProductsQuery.Data(
                getEligibleProducts = _getEligibleProducts!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEligibleProductsQuery.Data) {
            writer.name("getEligibleProducts")
            GetEligibleProduct.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.getEligibleProducts)
        }
    }

    object GetEligibleProduct : Adapter<GetEligibleProductsQuery.GetEligibleProduct> {
        val RESPONSE_NAMES = listOf("stylecolor", "description")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEligibleProductsQuery.GetEligibleProduct {
            var stylecolor: String? = null
            var description: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both strings are required, so a missing or null stylecolor or description makes !!
            // throw instead of building a partial product.
            return GetEligibleProductsQuery.GetEligibleProduct(
                stylecolor = stylecolor!!,
                description = description!!
            )
        }

        /**
         * Writes the two fields in the same order as RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEligibleProductsQuery.GetEligibleProduct) {
            writer.name("stylecolor")
            StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
