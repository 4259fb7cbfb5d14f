/*
 * Selects the color name-to-hex table from the nullable config root field. No arguments are sent,
 * so every call makes the same request.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

import it.galvenex.sl.type.ColorHex
import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString

public object GetColorsMapQuerySelections {
  /**
   * Every field here is non-null (String!, String!, Int!), so each ColorHex entry carries a name,
   * a hex string and an order.
   */
  private val __colorHexMap: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "hex",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "order",
      type = CompiledNotNullType(GraphQLInt.type)
    ).build()
  )

  /**
   * colorHexMap is [ColorHex!]: the list may be null, but its entries may not.
   */
  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "colorHexMap",
      type = CompiledListType(CompiledNotNullType(ColorHex.type))
    ).selections(__colorHexMap).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "config",
      type = Config.type
    ).selections(__config).build()
  )
}
