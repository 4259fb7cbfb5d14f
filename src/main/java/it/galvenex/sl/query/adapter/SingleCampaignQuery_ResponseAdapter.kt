/*
 * Decodes the single-campaign query response into SingleCampaignQuery.Data and encodes it back.
 * Data holds an optional list of campaigns. Each campaign has a required id, title, description
 * and list of pictures, and each picture has a required url and an optional width and height.
 * Parsing goes from Data to SingleAdCampaign for each array element, then to Picture for each
 * element of pictures. list() handles the JSON arrays, and obj(false) handles the braces of each
 * element.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.SingleCampaignQuery

object SingleCampaignQuery_ResponseAdapter {
  object Data : Adapter<SingleCampaignQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("singleAdCampaigns")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleCampaignQuery.Data {
      var singleAdCampaigns: List<SingleCampaignQuery.SingleAdCampaign>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() accepts a JSON null for the whole array, but the element adapter is
          // not wrapped with nullable(), so each element must be an object.
          0 -> singleAdCampaigns =
              SingleAdCampaign.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleCampaignQuery.Data(
        singleAdCampaigns = singleAdCampaigns
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SingleCampaignQuery.Data) {
      writer.name("singleAdCampaigns")
      // A null list is written as a JSON null under the same name.
      SingleAdCampaign.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.singleAdCampaigns)
    }
  }

  object SingleAdCampaign : Adapter<SingleCampaignQuery.SingleAdCampaign> {
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "pictures")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SingleCampaignQuery.SingleAdCampaign {
      var id: String? = null
      var title: String? = null
      var description: String? = null
      var pictures: List<SingleCampaignQuery.Picture>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          // pictures has no nullable() wrapper, so a JSON null here is not accepted, unlike
          // singleAdCampaigns at the Data level.
          3 -> pictures = Picture.obj(false).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The four non-null checks make a campaign missing any of id, title, description or pictures
      // throw a NullPointerException instead of producing a partial object; arguments are
      // evaluated in this order, so the first missing one is where it fails.
      return SingleCampaignQuery.SingleAdCampaign(
        id = id!!,
        title = title!!,
        description = description!!,
        pictures = pictures!!
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SingleCampaignQuery.SingleAdCampaign) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("pictures")
      Picture.obj(false).list().toJson(writer, customScalarAdapters,
          value.pictures)
    }
  }

  object Picture : Adapter<SingleCampaignQuery.Picture> {
    /**
     * For example, {"url":"a","height":5} yields Picture(url="a", width=null, height=5), because
     * the width key never appears.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "width", "height")
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleCampaignQuery.Picture {
      var url: String? = null
      var width: Int? = null
      var height: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // width and height are nullable ints, so a missing key or a JSON null leaves them null,
          // while the non-null check below enforces only url.
          1 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SingleCampaignQuery.Picture(
        url = url!!,
        width = width,
        height = height
      )
    }
  
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SingleCampaignQuery.Picture) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }
}
