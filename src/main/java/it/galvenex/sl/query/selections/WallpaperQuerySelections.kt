/*
 * Describes the wallpapers query, which returns a non-null list of non-null wallpaper collections
 * filtered by id, page and itemsPerPage. Each collection has a title, cover media, a content type,
 * flags, its wallpapers and a footer read through the Footer fragment. Every image URL field takes
 * the size variable plus a fixed scale factor of 1.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.FooterElementSelections
import it.galvenex.sl.type.Footer
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Wallpaper
import it.galvenex.sl.type.Wallpapers
import it.galvenex.sl.type.WallpapersCoverType

object WallpaperQuerySelections {
  /**
   * For each wallpaper, imageURL gets scaleFactor as the literal 1 and size from the variable, so
   * only size can change between requests.
   */
  private val __wallpapers1: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("imageURL", GraphQLString.type)
      .arguments(listOf(
        CompiledArgument.Builder("scaleFactor", 1).build(),
        CompiledArgument.Builder("size", CompiledVariable("size")).build()
      ))
      .build()
  )

  /**
   * __typename accompanies the Footer fragment, whose type condition and possible type are Footer.
   * The fragment's fields apply only when the returned typename is Footer.
   */
  private val __footer: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Footer", listOf("Footer")).selections(FooterElementSelections.__root).build()
  )

  /**
   * coverImageURL uses the same scaleFactor 1 and size variable as imageURL. preferredContentType
   * is non-null, and wallpapers is a non-null list of non-null items, so it may be empty but never
   * null.
   */
  private val __wallpapers: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("description", GraphQLString.type).build(),
    CompiledField.Builder("coverImageURL", GraphQLString.type)
      .arguments(listOf(
        CompiledArgument.Builder("scaleFactor", 1).build(),
        CompiledArgument.Builder("size", CompiledVariable("size")).build()
      ))
      .build(),
    CompiledField.Builder("coverVideoURL", GraphQLString.type).build(),
    CompiledField.Builder("preferredContentType", WallpapersCoverType.type.notNull()).build(),
    CompiledField.Builder("wallpapers", Wallpaper.type.notNull().list().notNull()).selections(__wallpapers1).build(),
    CompiledField.Builder("isPublic", GraphQLBoolean.type).build(),
    CompiledField.Builder("isExplicit", GraphQLBoolean.type).build(),
    CompiledField.Builder("footer", Footer.type).selections(__footer).build()
  )

  /**
   * uuids wraps the single id variable in a one-element list, so an id of "a" sends uuids as
   * ["a"]. page and itemsPerPage sit beside it in the same filters input object.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("wallpapers", Wallpapers.type.notNull().list().notNull())
      .arguments(listOf(
        CompiledArgument.Builder("filters", mapOf(
          "uuids" to listOf(CompiledVariable("id")),
          "page" to CompiledVariable("page"),
          "itemsPerPage" to CompiledVariable("itemsPerPage")
        )).build()
      ))
      .selections(__wallpapers)
      .build()
  )
}
