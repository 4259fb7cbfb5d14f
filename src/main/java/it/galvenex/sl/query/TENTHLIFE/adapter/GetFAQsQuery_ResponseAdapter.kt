/*
 * Converts the JSON "data" object of the FAQ query into GetFAQsQuery.Data and back. The Data
 * adapter reads the required getFAQs array and passes each non-null element to the GetFAQ adapter,
 * which matches answer and question by index in RESPONSE_NAMES. Each reader stops at the first
 * index outside its list.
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

import it.galvenex.sl.query.TENTHLIFE.GetFAQsQuery

object GetFAQsQuery_ResponseAdapter {

    object Data : Adapter<GetFAQsQuery.Data> {
        val RESPONSE_NAMES = listOf("getFAQs")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFAQsQuery.Data {
            var _getFAQs: List<GetFAQsQuery.GetFAQ?>? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The array must be present, but its entries may be null, and a JSON null
                    // element becomes a null GetFAQ without calling the GetFAQ adapter.
                    0 -> _getFAQs = GetFAQ.obj(false).nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // !! throws when getFAQs was missing or null.
            return GetFAQsQuery.Data(
                getFAQs = _getFAQs!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFAQsQuery.Data) {
            writer.name("getFAQs")
            GetFAQ.obj(false).nullable().list().toJson(writer, customScalarAdapters, value.getFAQs)
        }
    }

    object GetFAQ : Adapter<GetFAQsQuery.GetFAQ> {
        val RESPONSE_NAMES = listOf("answer", "question")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFAQsQuery.GetFAQ {
            var answer: String? = null
            var question: String? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> answer = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> question = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An FAQ missing either answer or question makes !! throw, so a half-filled entry
            // never reaches the caller.
            return GetFAQsQuery.GetFAQ(
                answer = answer!!,
                question = question!!
            )
        }

        /**
         * Output follows RESPONSE_NAMES order, answer before question, though fromJson does not
         * depend on that order since it matches fields by name.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFAQsQuery.GetFAQ) {
            writer.name("answer")
            StringAdapter.toJson(writer, customScalarAdapters, value.answer)
            writer.name("question")
            StringAdapter.toJson(writer, customScalarAdapters, value.question)
        }
    }
}
