/*
 * Describes FallbackCatalogueGetMenuQuery, a query with no variables that fetches the shopURLs
 * list. With no fields of its own, equals and hashCode are overridden so instances of this class
 * compare equal, and serializeVariables writes nothing. adapter() reads the reply into Data made
 * of ShopURL entries, and rootField() pairs the Query root type with
 * FallbackCatalogueGetMenuQuerySelections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.adapter.FallbackCatalogueGetMenuQuery_ResponseAdapter
import it.galvenex.sl.query.selections.FallbackCatalogueGetMenuQuerySelections

class FallbackCatalogueGetMenuQuery : Query<FallbackCatalogueGetMenuQuery.Data> {
  /**
   * Compares runtime classes exactly, so a subclass instance is never equal. Any two plain
   * instances are, which matches hashCode depending only on the class.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other.javaClass == FallbackCatalogueGetMenuQuery::class.java

  override fun hashCode(): Int = FallbackCatalogueGetMenuQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables, so nothing is written to writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = FallbackCatalogueGetMenuQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Query.type
  ).
      selections(FallbackCatalogueGetMenuQuerySelections.__root).
      build()

  data class Data(
    val shopURLs: List<ShopURL>
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Nullability follows the selection. categoryId, coverImageURL, url and defaultCategory are
   * declared non-null, and the other five may be null.
   */
  data class ShopURL(
    val categoryId: String,
    val catalogCategoryId: String?,
    val title: String?,
    val subTitle: String?,
    val coverImageURL: String,
    val url: String,
    val collection: String?,
    val coverVideoURL: String?,
    val defaultCategory: String
  )

  companion object {
    const val OPERATION_ID: String = "1aa3666d918344e1553ecf6d0a51852b73e746d45599cfe317f144159d669b9e"

    val OPERATION_DOCUMENT: String
      get() = "query FallbackCatalogueGetMenuQuery { shopURLs { categoryId catalogCategoryId title subTitle coverImageURL url collection coverVideoURL defaultCategory } }"

    const val OPERATION_NAME: String = "FallbackCatalogueGetMenuQuery"
  }
}
