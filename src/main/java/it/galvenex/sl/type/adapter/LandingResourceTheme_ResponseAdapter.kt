/*
 * Turns the raw string for a LandingResourceTheme into the Kotlin type through
 * LandingResourceTheme.safeValueOf, and writes a theme back out as its rawValue string.
 */
package it.galvenex.sl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.type.LandingResourceTheme

public object LandingResourceTheme_ResponseAdapter : Adapter<LandingResourceTheme> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingResourceTheme {
    // Because of the !!, a null token read here ends in NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return LandingResourceTheme.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LandingResourceTheme,
  ) {
    writer.value(value.rawValue)
  }
}
