/*
 * Describes a query that lists the sales associates of the store given by the storeCode variable,
 * with their contact details, profile text, spoken languages, departments and two Boolean flags.
 * The associate fields are held in salesAssociatesByStore, which is declared before __root so that
 * the root field does not capture it before it is initialized.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SalesAssociate

/**
 * A set of pre-computed GraphQL selections.
 */
public object SalesAssociateByStoreQuerySelections {
  /**
   * Every field here is nullable, so any of them may come back absent. spokenLanguages and
   * departments are typed [String], which allows both a null list and null entries, and
   * isMyStylist and preferred are nullable Booleans.
   */
  private val salesAssociatesByStore: List<CompiledSelection> = listOf(
      CompiledField.Builder("firstname", GraphQLString.type).build(),
      CompiledField.Builder("lastname", GraphQLString.type).build(),
      CompiledField.Builder("email", GraphQLString.type).build(),
      CompiledField.Builder("saCode", GraphQLString.type).build(),
      CompiledField.Builder("storeCode", GraphQLString.type).build(),
      CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
      CompiledField.Builder("picture", GraphQLString.type).build(),
      CompiledField.Builder("role", GraphQLString.type).build(),
      CompiledField.Builder("title", GraphQLString.type).build(),
      CompiledField.Builder("bio", GraphQLString.type).build(),
      CompiledField.Builder("spokenLanguages", GraphQLString.type.list()).build(),
      CompiledField.Builder("departments", GraphQLString.type.list()).build(),
      CompiledField.Builder("isMyStylist", GraphQLBoolean.type).build(),
      CompiledField.Builder("preferred", GraphQLBoolean.type).build(),
  )

  /**
   * The list itself is [SalesAssociate!]!: it is never null and never holds a null associate, even
   * though each associate's own fields are all nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("salesAssociatesByStore", SalesAssociate.type.notNull().list().notNull())
          .arguments(listOf(CompiledArgument.Builder("storeCode", CompiledVariable("storeCode")).build()))
          .selections(salesAssociatesByStore).build(),
  )
}
