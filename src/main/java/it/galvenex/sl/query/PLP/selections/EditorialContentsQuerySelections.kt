/*
 * Describes the field tree of the editorialContents query. It is a single root field, filtered by
 * the filters variable, with five scalar fields per content item. The root type, a non-null list
 * of non-null EditorialContent, means neither the list nor any item in it may be null. __root is
 * built once, on first access.
 */
package it.galvenex.sl.query.PLP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.EditorialContent
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Orientation

// Compiled selection set of the editorialContents query.
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "CanBeVal", "PropertyName", "EnumEntryName", "ClassName", "FunctionName", "PackageDirectoryMismatch")
object EditorialContentsQuerySelections {
  /**
   * Of the item fields, only margins lacks notNull(), so it is the one that may be absent. id,
   * title, asset and orientation must always be present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "editorialContents",
      type = EditorialContent.type.notNull().list().notNull()
    ).apply {
      // The filters argument takes its value from the operation variable of the same name at run
      // time.
      arguments(listOf(
        CompiledArgument.Builder("filters", CompiledVariable("filters")).build()
      ))
    }.selections(listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "asset",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "orientation",
      type = Orientation.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "margins",
      type = GraphQLBoolean.type
    ).build()
    )).build()
  )
}
