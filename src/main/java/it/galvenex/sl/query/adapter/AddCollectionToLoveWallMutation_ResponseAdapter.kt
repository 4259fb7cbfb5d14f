/*
 * Reads and writes the response data of the add-collection-to-love-wall mutation. Data holds one
 * nullable object field and parses it by delegating to AddAdCampaignPictureToLoveWall wrapped with
 * obj() and nullable(). The wrappers handle the surrounding braces and a JSON null, so the inner
 * adapter only walks the fields. The root key is addAdCampaignPictureToLoveWall, not the name of
 * the mutation.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.AddCollectionToLoveWallMutation

object AddCollectionToLoveWallMutation_ResponseAdapter {
  object Data : Adapter<AddCollectionToLoveWallMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addAdCampaignPictureToLoveWall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCollectionToLoveWallMutation.Data {
      var _addAdCampaignPictureToLoveWall: AddCollectionToLoveWallMutation.AddAdCampaignPictureToLoveWall? = null
      // selectName yields the index of the next field listed in RESPONSE_NAMES, and any other
      // result ends the loop; a missing field leaves the variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addAdCampaignPictureToLoveWall = AddAdCampaignPictureToLoveWall.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddCollectionToLoveWallMutation.Data(
        addAdCampaignPictureToLoveWall = _addAdCampaignPictureToLoveWall
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCollectionToLoveWallMutation.Data,
    ) {
      // The key is written even when the value is null, and the nullable wrapper then emits an
      // explicit JSON null.
      writer.name("addAdCampaignPictureToLoveWall")
      AddAdCampaignPictureToLoveWall.obj().nullable().toJson(writer, customScalarAdapters, `value`.addAdCampaignPictureToLoveWall)
    }
  }

  object AddAdCampaignPictureToLoveWall : Adapter<AddCollectionToLoveWallMutation.AddAdCampaignPictureToLoveWall> {
    val RESPONSE_NAMES: List<String> = listOf("contentId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddCollectionToLoveWallMutation.AddAdCampaignPictureToLoveWall {
      var _contentId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _contentId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking contentId fails here with a NullPointerException from !!.
      return AddCollectionToLoveWallMutation.AddAdCampaignPictureToLoveWall(
        contentId = _contentId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddCollectionToLoveWallMutation.AddAdCampaignPictureToLoveWall,
    ) {
      writer.name("contentId")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.contentId)
    }
  }
}
