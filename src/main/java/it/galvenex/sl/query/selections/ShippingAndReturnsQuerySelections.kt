/*
 * Describes the ShippingAndReturns query: an optional config object with two page fields, each
 * asking for a title and a text.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Page

/** Selection set of the ShippingAndReturns query. */
object ShippingAndReturnsQuerySelections {
  /**
   * Both page lists select the same nullable title and text. They are separate lists, so each page
   * field nests its own.
   */
  private val shippingPage: List<CompiledSelection> = listOf(
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("text", GraphQLString.type).build()
          )

          private val returnsPage: List<CompiledSelection> = listOf(
            CompiledField.Builder("title", GraphQLString.type).build(),
            CompiledField.Builder("text", GraphQLString.type).build()
          )

          /**
           * Either page may be null independently of the other.
           */
          private val config: List<CompiledSelection> = listOf(
            CompiledField.Builder("shippingPage", Page.type).selections(shippingPage)
            .build(),
            CompiledField.Builder("returnsPage", Page.type).selections(returnsPage)
            .build()
          )
  

          /**
           * config is nullable, so a missing config yields null rather than failing the whole
           * response.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("config", Config.type).selections(config)
            .build()
          )
}
