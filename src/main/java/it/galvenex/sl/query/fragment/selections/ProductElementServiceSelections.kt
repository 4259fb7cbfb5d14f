/*
 * Selects a reduced product view: pictures, a required description and a three-field localized
 * description. Picture versions come from PictureElementSelections through a ProductMedia fragment
 * paired with __typename.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia

public object ProductElementServiceSelections {
  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductMedia",
      possibleTypes = listOf("ProductMedia")
    ).selections(PictureElementSelections.__root).build()
  )

  /**
   * Reads only code, name and description, all nullable, while ProductElementSelections reads
   * eight localized fields.
   */
  private val __localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * pictures is [ProductMedia!] and localizedDescription may be null, while description must be
   * present. The private lists above must stay declared before this val.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pictures",
      type = ProductMedia.type.notNull().list()
    ).selections(__pictures).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription).build()
  )
}
