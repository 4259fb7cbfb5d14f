/*
 * Selects two required lists of related products, variations and suggestions, each with the same
 * per-product shape. That shape is stylecolor, pictures, description and a localized description
 * limited to its description text. Each list has its own copies of the nested picture and
 * description selections, and the ones with a 1 suffix belong to suggestions. So either branch can
 * be edited without touching the other.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductMedia

public object ProductRelatedElementSelections {
  /**
   * Picture selection for variations. versions come from PictureElementSelections once __typename
   * matches ProductMedia.
   */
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
   * Reads only the nullable description text of a variation's localized description.
   */
  private val __localizedDescription: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per-variation selection. stylecolor and description are non-null, while pictures and
   * localizedDescription may be null.
   */
  private val __variations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = GraphQLString.type.notNull()
    ).build(),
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

  /**
   * Copy of __pictures used under suggestions.
   */
  private val __pictures1: List<CompiledSelection> = listOf(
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
   * Copy of __localizedDescription used under suggestions.
   */
  private val __localizedDescription1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per-suggestion selection with the same fields and nullability as __variations, but built from
   * the suffixed lists.
   */
  private val __suggestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stylecolor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = ProductMedia.type.notNull().list()
    ).selections(__pictures1).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = ProductDescription.type
    ).selections(__localizedDescription1).build()
  )

  /**
   * Both fields are [Product!]!, so each list must be present and free of nulls, though an empty
   * list is accepted.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "variations",
      type = Product.type.notNull().list().notNull()
    ).selections(__variations).build(),
    CompiledField.Builder(
      name = "suggestions",
      type = Product.type.notNull().list().notNull()
    ).selections(__suggestions).build()
  )
}
