/*
 * Converts the JSON "data" object of the boutiques-by-location query into
 * GetBoutiquesOrderedByUserLocationQuery.Data and back. The Data adapter handles the "stores"
 * field and passes each array element to the Store adapter, which reads six fields matched by
 * their position in RESPONSE_NAMES. Both readers loop on selectName, stop at the first index
 * outside their list, and then build the result from whatever was collected.
 */
package it.galvenex.sl.query.TENTHLIFE.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.GetBoutiquesOrderedByUserLocationQuery

object GetBoutiquesOrderedByUserLocationQuery_ResponseAdapter {

    object Data : Adapter<GetBoutiquesOrderedByUserLocationQuery.Data> {
        val RESPONSE_NAMES = listOf("stores")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoutiquesOrderedByUserLocationQuery.Data {
            var _stores: List<GetBoutiquesOrderedByUserLocationQuery.Store>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrapping order matters: list() then nullable() means the array itself
                    // may be null, which leaves stores null, while each element is a non-null
                    // Store parsed in full by the Store adapter.
                    0 -> _stores = Store.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetBoutiquesOrderedByUserLocationQuery.Data(
                stores = _stores
            )
        }

        /**
         * A null stores is written as "stores": null rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoutiquesOrderedByUserLocationQuery.Data) {
            writer.name("stores")
            Store.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.stores)
        }
    }

    object Store : Adapter<GetBoutiquesOrderedByUserLocationQuery.Store> {
        /**
         * The indexes that selectName returns follow this order, so the when branches below must
         * stay aligned with it.
         */
        val RESPONSE_NAMES = listOf("__typename", "name", "street", "city", "zip", "distanceFromUser")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBoutiquesOrderedByUserLocationQuery.Store {
            var __typename: String? = null
            var name: String? = null
            var street: String? = null
            var city: String? = null
            var zip: String? = null
            var distanceFromUser: Double? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> zip = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> distanceFromUser = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! throws if its field was missing or null in the JSON, so __typename, name,
            // street, city and zip are required, and only distanceFromUser may stay null.
            return GetBoutiquesOrderedByUserLocationQuery.Store(
                __typename = __typename!!,
                name = name!!,
                street = street!!,
                city = city!!,
                zip = zip!!,
                distanceFromUser = distanceFromUser
            )
        }

        /**
         * Writes all six fields in a fixed order, including distanceFromUser as JSON null when it
         * has no value.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBoutiquesOrderedByUserLocationQuery.Store) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("street")
            StringAdapter.toJson(writer, customScalarAdapters, value.street)
            writer.name("city")
            StringAdapter.toJson(writer, customScalarAdapters, value.city)
            writer.name("zip")
            StringAdapter.toJson(writer, customScalarAdapters, value.zip)
            writer.name("distanceFromUser")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.distanceFromUser)
        }
    }
}
