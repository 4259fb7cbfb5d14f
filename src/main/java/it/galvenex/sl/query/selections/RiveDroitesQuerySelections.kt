/*
 * Describes a query that fetches RiveDroite entries filtered by uuid, each with its title,
 * background, colours, link, flags and a textURL sized by the size variable. The entries' fields
 * sit in riveDroite, which must be declared above __root because the object initializes its
 * properties in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.BackgroundType
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.RiveDroite

/**
 * A set of pre-computed GraphQL selections.
 */
public object RiveDroitesQuerySelections {
  /**
   * textURL takes two arguments: scaleFactor is fixed at 1 on every request, while size comes from
   * the operation variables. public and explicit are nullable Booleans, and textColor is the only
   * nullable string.
   */
  private val riveDroite: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("background", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("backgroundType", BackgroundType.type.notNull()).build(),
      CompiledField.Builder("textColor", GraphQLString.type).build(),
      CompiledField.Builder("textURL", GraphQLString.type.notNull())
          .arguments(listOf(
              CompiledArgument.Builder("scaleFactor", 1).build(),
              CompiledArgument.Builder("size", CompiledVariable("size")).build(),
          ))
          .build(),
      CompiledField.Builder("contentLink", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("public", GraphQLBoolean.type).build(),
      CompiledField.Builder("explicit", GraphQLBoolean.type).build(),
  )

  /**
   * The filters argument is an input object built as a map whose single uuids entry is resolved
   * from the uuids variable, so only that list changes between calls. The result is typed
   * [RiveDroite!]!.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("riveDroite", RiveDroite.type.notNull().list().notNull())
          .arguments(listOf(
              CompiledArgument.Builder("filters", mapOf("uuids" to CompiledVariable("uuids"))).build(),
          ))
          .selections(riveDroite).build(),
  )
}
