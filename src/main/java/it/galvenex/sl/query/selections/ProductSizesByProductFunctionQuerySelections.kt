/*
 * Describes the fields a query reads from the root config for the product size entries of one
 * product function. Each entry gives its function and size type, both as nullable strings.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductSizes

object ProductSizesByProductFunctionQuerySelections {
  private val __productSizes: List<CompiledSelection> = listOf(
    CompiledField.Builder("productFunction", GraphQLString.type).build(),
    CompiledField.Builder("siebelSizeType", GraphQLString.type).build()
  )

  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder("productSizes", ProductSizes.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("productFunction", CompiledVariable("function")).build()
    )).selections(__productSizes).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("config", Config.type).selections(__config).build()
  )
}
