/*
 * Reads the JSON for LandingBackgroundResourcesQuery into a list of LandingBackgroundResource
 * values and writes them back. Data hands each array element to LandingBackgroundResource through
 * obj(false).list(). That adapter reads two strings and three enum values, passing theme, type and
 * resolution to their own type adapters. All five fields and the outer list are required, so any
 * missing key throws NullPointerException when the value is built instead of yielding partial
 * data.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.LandingBackgroundResourcesQuery
import it.galvenex.sl.type.LandingResourceResolution
import it.galvenex.sl.type.LandingResourceTheme
import it.galvenex.sl.type.LandingResourceType
import it.galvenex.sl.type.adapter.LandingResourceResolution_ResponseAdapter
import it.galvenex.sl.type.adapter.LandingResourceTheme_ResponseAdapter
import it.galvenex.sl.type.adapter.LandingResourceType_ResponseAdapter

object LandingBackgroundResourcesQuery_ResponseAdapter {
  object Data : Adapter<LandingBackgroundResourcesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("landingBackgroundResources")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LandingBackgroundResourcesQuery.Data {
      var _landingBackgroundResources: List<LandingBackgroundResourcesQuery.LandingBackgroundResource>?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the whole JSON array in one call; each element is parsed by
          // LandingBackgroundResource.fromJson below.
          0 -> _landingBackgroundResources =
              LandingBackgroundResource.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws NullPointerException if landingBackgroundResources never appeared in the object.
      return LandingBackgroundResourcesQuery.Data(
        landingBackgroundResources = _landingBackgroundResources!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LandingBackgroundResourcesQuery.Data
    ) {
      writer.name("landingBackgroundResources")
      LandingBackgroundResource.obj(false).list().toJson(writer,
          customScalarAdapters, value.landingBackgroundResources)
    }
  }

  object LandingBackgroundResource : Adapter<LandingBackgroundResourcesQuery.LandingBackgroundResource> {
    /**
     * The order here gives the indices 0 to 4 used in the when below, so a new field needs both an
     * entry here and a matching branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "title", "theme", "type", "resolution")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LandingBackgroundResourcesQuery.LandingBackgroundResource {
      var _url: String? = null
      var _title: String? = null
      var _theme: LandingResourceTheme? = null
      var _type: LandingResourceType? = null
      var _resolution: LandingResourceResolution? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // theme, type and resolution are decoded by the imported type adapters rather than
          // StringAdapter, which produces LandingResourceTheme, LandingResourceType and
          // LandingResourceResolution values.
          2 -> _theme = LandingResourceTheme_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _type = LandingResourceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _resolution =
              LandingResourceResolution_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required. For example, an element with url, title, theme and type but no
      // resolution leaves _resolution null, so !! throws and the whole read is aborted.
      return LandingBackgroundResourcesQuery.LandingBackgroundResource(
        url = _url!!,
        title = _title!!,
        theme = _theme!!,
        type = _type!!,
        resolution = _resolution!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LandingBackgroundResourcesQuery.LandingBackgroundResource
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, each value through the same adapter
      // that reads it.
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("theme")
      LandingResourceTheme_ResponseAdapter.toJson(writer, customScalarAdapters, value.theme)
      writer.name("type")
      LandingResourceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("resolution")
      LandingResourceResolution_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.resolution)
    }
  }
}
