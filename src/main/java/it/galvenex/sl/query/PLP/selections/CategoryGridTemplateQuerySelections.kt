/*
 * Describes, as a tree of compiled fields, what the categoryGridTemplate query selects: one root
 * field taking the categoryId variable, the template's scalar fields, its views list, and inside
 * each view the iconAsset and repeatedPatterns lists. Type wrappers apply from the inside out, so
 * GridView.type.notNull().list().notNull() means a non-null list of non-null views, while the bare
 * GridTemplate.type lets the whole template come back null. __root is the only member and is built
 * once, on first access to the object.
 */
package it.galvenex.sl.query.PLP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.GridTemplate
import it.galvenex.sl.type.GridView
import it.galvenex.sl.type.HeaderType
import it.galvenex.sl.type.IconAsset
import it.galvenex.sl.type.IconType
import it.galvenex.sl.type.RepeatedPatternGrid

// Compiled selection set of the categoryGridTemplate query.
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
object CategoryGridTemplateQuerySelections {
  /**
   * Each CompiledField.Builder sets a name and type, optionally arguments and nested selections,
   * and build() finishes it. Every nested selections list therefore closes with build() on its
   * parent field. For example, IconAsset.type.list() allows a null iconAsset and null entries in
   * it, while repeatedPatterns, with notNull().list().notNull(), allows neither.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoryGridTemplate",
      type = GridTemplate.type
    ).apply {
      // The argument is bound to CompiledVariable("categoryId"), not to a literal, so its value
      // comes from the operation's variables when the query runs. Fetching another category needs
      // no change to this tree.
      arguments(listOf(
        CompiledArgument.Builder("categoryId", CompiledVariable("categoryId")).build()
      ))
    }.selections(listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "headerType",
      type = HeaderType.type
    ).build(),
    CompiledField.Builder(
      name = "productsPerPage",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "views",
      type = GridView.type.notNull().list().notNull()
    ).selections(listOf(
    CompiledField.Builder(
      name = "iconAsset",
      type = IconAsset.type.list()
    ).selections(listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = IconType.type
    ).build()
    )).build(),
    CompiledField.Builder(
      name = "columns",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "repeatedPatterns",
      type = RepeatedPatternGrid.type.notNull().list().notNull()
    ).selections(listOf(
    CompiledField.Builder(
      name = "rows",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "editorialNumber",
      type = GraphQLInt.type.notNull()
    ).build()
    )).build()
    )).build()
    )).build()
  )
}
