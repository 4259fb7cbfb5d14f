/*
 * Converts the JSON response of the chat new-arrivals query into nested GetChatNewArrivalsQuery
 * objects and back. Data reads the top-level getNewArrivals object, which holds a cursor and a
 * list of Content items; each Content carries a LocalizedDescription and Pictures, and each
 * Picture carries a list of Versions. Each level hands nested objects to the next adapter through
 * obj(), which supplies the enclosing object braces, while list() and nullable() add array and
 * null handling. Reading accepts fields in any order, while writing emits them in a fixed order
 * and writes null values explicitly.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.GetChatNewArrivalsQuery

/**
 * Holds one adapter object per selection level, and the nesting mirrors the nested model classes
 * in GetChatNewArrivalsQuery.
 */
object GetChatNewArrivalsQuery_ResponseAdapter {
  object Data : Adapter<GetChatNewArrivalsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery.Data {
    var _getNewArrivals:GetChatNewArrivalsQuery.GetNewArrivals? = null
    while(true) {
      // selectName gives the position of the current field name within RESPONSE_NAMES, so the when
      // branches must stay aligned with that list's order; any other result leaves the loop, which
      // lets the JSON fields arrive in any order.
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent key both leave getNewArrivals as null, because the field is
        // nullable and no required check follows.
        0 -> _getNewArrivals = GetNewArrivals.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val getNewArrivals = _getNewArrivals
    return GetChatNewArrivalsQuery.Data(
      	getNewArrivals = getNewArrivals
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery.Data) {
    // The key is written even when the value is null, so a null getNewArrivals comes out as an
    // explicit null rather than a missing key.
    writer.name("getNewArrivals")
    GetNewArrivals.obj().nullable().toJson(writer, customScalarAdapters, value.getNewArrivals)
    }
    /**
     * Index 0 here is branch 0 in fromJson; adding a field means appending a name here and a
     * matching branch there.
     */
    val RESPONSE_NAMES: List<String> = listOf("getNewArrivals")
  }
  object GetNewArrivals : Adapter<GetChatNewArrivalsQuery.GetNewArrivals> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery.GetNewArrivals {
    var _cursor:Int? = null
    var _contents:List<GetChatNewArrivalsQuery.Content>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _cursor = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // nullable() applies only to the array itself, and each element is read through Content as
        // a non-null item.
        1 -> _contents = Content.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val cursor = _cursor
    val contents = _contents
    return GetChatNewArrivalsQuery.GetNewArrivals(
        cursor = cursor,
      	contents = contents
    )
    }
    /**
     * Writes cursor before contents no matter what order they were read in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery.GetNewArrivals) {
    writer.name("cursor")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.cursor)
    writer.name("contents")
    Content.obj().list().nullable().toJson(writer, customScalarAdapters, value.contents)
    }
    val RESPONSE_NAMES: List<String> = listOf("cursor", "contents")
  }
  object Content : Adapter<GetChatNewArrivalsQuery.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery.Content {
    var _description:String? = null
    var _stylecolor:String? = null
    var _localizedDescription:GetChatNewArrivalsQuery.LocalizedDescription? = null
    var _pictures:List<GetChatNewArrivalsQuery.Picture>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter rather than NullableStringAdapter is used because description is non-null
        // in the model.
        0 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _stylecolor = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _localizedDescription = LocalizedDescription.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> _pictures = Picture.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // description and stylecolor are required, and if either key never appeared, the !! throws
    // NullPointerException and the whole response fails to parse. For example,
    // {"stylecolor":"A","description":"B"} selects index 1 and then 0 and succeeds, whereas
    // {"stylecolor":"A"} throws here.
    val description = _description!!
    val stylecolor = _stylecolor!!
    // The other two fields are optional and stay null when missing.
    val localizedDescription = _localizedDescription
    val pictures = _pictures
    return GetChatNewArrivalsQuery.Content(
        description = description,
        stylecolor = stylecolor,
        localizedDescription = localizedDescription,
      	pictures = pictures
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery.Content) {
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("stylecolor")
    StringAdapter.toJson(writer, customScalarAdapters, value.stylecolor)
    writer.name("localizedDescription")
    LocalizedDescription.obj().nullable().toJson(writer, customScalarAdapters, value.localizedDescription)
    writer.name("pictures")
    Picture.obj().list().nullable().toJson(writer, customScalarAdapters, value.pictures)
    }
    val RESPONSE_NAMES: List<String> = listOf("description", "stylecolor", "localizedDescription", "pictures")
  }
  object LocalizedDescription : Adapter<GetChatNewArrivalsQuery.LocalizedDescription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery.LocalizedDescription {
    var _name:String? = null
    var _description:String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both fields are nullable, so an empty JSON object yields a LocalizedDescription whose
        // name and description are both null.
        0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val name = _name
    val description = _description
    return GetChatNewArrivalsQuery.LocalizedDescription(
      	name = name,
      	description = description
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery.LocalizedDescription) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
    val RESPONSE_NAMES: List<String> = listOf("name", "description")
  }
  object Picture : Adapter<GetChatNewArrivalsQuery.Picture> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery.Picture {
    var _id:String? = null
    var _url:String? = null
    var _position:Int? = null
    var _versions:List<GetChatNewArrivalsQuery.Version>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // versions goes one level deeper into Version, and position is read as a nullable Int with
        // no range check.
        3 -> _versions = Version.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val id = _id
    val url = _url
    val position = _position
    val versions = _versions
    return GetChatNewArrivalsQuery.Picture(
        id = id,
        url = url,
        position = position,
      	versions = versions
    )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery.Picture) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("position")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("versions")
    Version.obj().list().nullable().toJson(writer, customScalarAdapters, value.versions)
    }
    val RESPONSE_NAMES: List<String> = listOf("id", "url", "position", "versions")
  }
  object Version : Adapter<GetChatNewArrivalsQuery.Version> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatNewArrivalsQuery.Version {
    var _type:String? = null
    var _url:String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val type = _type
    val url = _url
    return GetChatNewArrivalsQuery.Version(
      	type = type,
      	url = url
    )
    }
    /**
     * Both keys are always written, with explicit nulls for missing values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatNewArrivalsQuery.Version) {
    writer.name("type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
    val RESPONSE_NAMES: List<String> = listOf("type", "url")
  }
}
