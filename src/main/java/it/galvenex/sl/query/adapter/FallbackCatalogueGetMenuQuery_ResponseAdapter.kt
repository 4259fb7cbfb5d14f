/*
 * Maps the fallback menu query's JSON response to and from typed objects. Data reads the required
 * "shopURLs" array and passes each element to ShopURL through obj() and list(). ShopURL fills nine
 * string fields by their index in its RESPONSE_NAMES. Reading and writing use the same key names.
 * Required fields are read by StringAdapter and forced non-null, while optional ones are read by
 * NullableStringAdapter and stay null when absent.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.FallbackCatalogueGetMenuQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_EXPRESSION", "UNUSED_VARIABLE", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
public object FallbackCatalogueGetMenuQuery_ResponseAdapter {
  /**
   * @link [FallbackCatalogueGetMenuQuery.Data]
   */
  public object Data : Adapter<FallbackCatalogueGetMenuQuery.Data> {
    /**
     * Only one key is recognised, and its position 0 selects the branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("shopURLs")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FallbackCatalogueGetMenuQuery.Data {
      var shopURLs: List<FallbackCatalogueGetMenuQuery.ShopURL>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps ShopURL so that each array element is read as its own JSON object, and
          // list() applies that to every element of the array.
          0 -> shopURLs =
              ShopURL.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // shopURLs is required: if the key never appeared, !! throws NullPointerException instead of
      // returning a partial Data.
      return FallbackCatalogueGetMenuQuery.Data(
        shopURLs = shopURLs!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FallbackCatalogueGetMenuQuery.Data
    ) {
      writer.name("shopURLs")
      // Writing reuses the same obj().list() chain, so each element object is opened and closed
      // around ShopURL.toJson.
      ShopURL.obj().list().toJson(writer, customScalarAdapters,
          value.shopURLs)
    }
  }

  /**
   * @link [FallbackCatalogueGetMenuQuery.ShopURL]
   */
  public object ShopURL : Adapter<FallbackCatalogueGetMenuQuery.ShopURL> {
    /**
     * Order matters here, because each name's position is the index matched in fromJson; for
     * example, "url" is 5 and "defaultCategory" is 8.
     */
    public val RESPONSE_NAMES: List<String> = listOf("categoryId", "catalogCategoryId",
        "title", "subTitle", "coverImageURL", "url", "collection", "coverVideoURL",
        "defaultCategory")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FallbackCatalogueGetMenuQuery.ShopURL {
      var categoryId: String? = null
      var catalogCategoryId: String? = null
      var title: String? = null
      var subTitle: String? = null
      var coverImageURL: String? = null
      var url: String? = null
      var collection: String? = null
      var coverVideoURL: String? = null
      var defaultCategory: String? = null
      // The loop runs until selectName returns an index outside 0..8, and a repeated key
      // overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here fails inside StringAdapter, since categoryId is read as a non-null
          // string.
          0 -> categoryId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> catalogCategoryId =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> coverImageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> collection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> coverVideoURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> defaultCategory = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // categoryId, coverImageURL, url and defaultCategory are required, and if any of them was
      // absent from the object, its !! throws NullPointerException. The other five fields may stay
      // null.
      return FallbackCatalogueGetMenuQuery.ShopURL(
        categoryId = categoryId!!,
        catalogCategoryId = catalogCategoryId,
        title = title,
        subTitle = subTitle,
        coverImageURL = coverImageURL!!,
        url = url!!,
        collection = collection,
        coverVideoURL = coverVideoURL,
        defaultCategory = defaultCategory!!
      )
    }

    /**
     * Writes all nine fields in RESPONSE_NAMES order, and emits JSON null for absent optional
     * values rather than leaving out the key.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FallbackCatalogueGetMenuQuery.ShopURL
    ) {
      writer.name("categoryId")
      StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
      writer.name("catalogCategoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.catalogCategoryId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subTitle)
      writer.name("coverImageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.coverImageURL)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("collection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collection)
      writer.name("coverVideoURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverVideoURL)
      writer.name("defaultCategory")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultCategory)
    }
  }
}
