/*
 * Describes a query for shopURLs, a non-null list of non-null ShopPage items. Their fields come
 * from the private shopURLs list, which stays declared above __root because object properties
 * initialize in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ShopPage

object FallbackCatalogueGetMenuQuerySelections {
  /**
   * categoryId, coverImageURL, url and defaultCategory are non-null. catalogCategoryId, title,
   * subTitle, collection and coverVideoURL may be null, so readers must handle a page with no
   * title or video.
   */
  private val shopURLs: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "catalogCategoryId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "coverImageURL",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "collection",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "coverVideoURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "defaultCategory",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * No arguments are passed, so the same list is requested on every run.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shopURLs",
      type = ShopPage.type.notNull().list().notNull()
    )
      .selections(shopURLs)
      .build()
  )
}
