/*
 * Converts a GraphQL date scalar between JSON strings and Date objects. Reads and writes share one
 * SimpleDateFormat, so both go through synchronized methods that set the zone to UTC before each
 * use.
 */
package it.galvenex.sl.repositories.remote.clients.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateAdapter: Adapter<Date> {
    private val graphqlDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

    @Synchronized
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        return try {
            graphqlDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // A null string becomes empty, and it ends in the catch like any text that does not
            // match the pattern; both cases return the current time instead of failing. Text after
            // the seconds field, such as a zone suffix, is ignored.
            graphqlDateFormat.parse(reader.nextString() ?: "") ?: Date()
        } catch (e: ParseException) {
            Date()
        }
    }

    @Synchronized
    fun writeDate(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        graphqlDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val jsonString = graphqlDateFormat.format(value)
        writer.value(jsonString)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date
    ) {
        // Delegating keeps the formatter access under writeDate's lock.
        writeDate(writer, customScalarAdapters, value)
    }

}
