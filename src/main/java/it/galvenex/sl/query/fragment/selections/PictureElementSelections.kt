/*
 * Selects a product picture as an optional list of versions, each with a nullable type and url
 * string.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductMediaVersion

public object PictureElementSelections {
  private val __versions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * versions is [ProductMediaVersion!], so the list itself may be null, but a list that is present
   * holds no null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "versions",
      type = ProductMediaVersion.type.notNull().list()
    ).selections(__versions).build()
  )
}
