/*
 * Describes the field tree of the plpProducts query. One root field takes the params variable and
 * returns a non-null list of possibly null products. Each product carries stylecolor, description,
 * a price object and a pictures list. Each picture holds its own versions list. __root is built
 * once, on first access.
 */
package it.galvenex.sl.query.PLP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Price
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion

// Compiled selection set of the plpProducts query.
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
object PlpProductsQuerySelections {
  /**
   * stylecolor is the only product field marked notNull(). description, price and pictures may
   * each be null. When price is present, both currency and value must be too.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "plpProducts",
      type = ProductInterface.type.list().notNull()
    ).apply {
      // params comes from the operation variables at run time, just as in the getProductFilters
      // query.
      arguments(listOf(
        CompiledArgument.Builder("params", CompiledVariable("params")).build()
      ))
    }.selections(listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type
    ).selections(listOf(
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build()
    )).build(),
    CompiledField.Builder(
      name = "pictures",
      type = ProductMedia.type.notNull().list()
    ).selections(listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "versions",
      type = ProductMediaVersion.type.notNull().list()
    ).selections(listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
    )).build(),
    CompiledField.Builder(
      name = "editorial",
      type = GraphQLBoolean.type
    ).build()
    )).build()
    )).build()
  )
}
