/*
 * Reads header settings from the nullable config root field: the header's background image URL and
 * color schema, plus a headerMenu value. No arguments are sent.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import it.galvenex.sl.type.ColorSchema
import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Header

public object GetMyStoreHeaderConfigQuerySelections {
  private val __header: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundImageURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "colorSchema",
      type = ColorSchema.type
    ).build()
  )

  /**
   * headerMenu is typed ColorSchema, like header.colorSchema. Neither has a sub-selection, so both
   * are leaf values rather than objects.
   */
  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "header",
      type = Header.type
    ).selections(__header).build(),
    CompiledField.Builder(
      name = "headerMenu",
      type = ColorSchema.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "config",
      type = Config.type
    ).selections(__config).build()
  )
}
