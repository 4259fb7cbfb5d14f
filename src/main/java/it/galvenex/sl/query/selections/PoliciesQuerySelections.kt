/*
 * Describes the fields a query reads for the privacy policies of one country: two text blocks, a
 * list of checkboxes and the policy uuid.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Checkbox
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PrivacyPolicy

object PoliciesQuerySelections {
  private val __checkboxes: List<CompiledSelection> = listOf(
    CompiledField.Builder("mandatory", GraphQLBoolean.type).build(),
    CompiledField.Builder("text", GraphQLString.type).build()
  )

  private val __privacyPolicies: List<CompiledSelection> = listOf(
    CompiledField.Builder("text_1", GraphQLString.type).build(),
    CompiledField.Builder("checkboxes", Checkbox.type.notNull().list().notNull()).selections(__checkboxes).build(),
    CompiledField.Builder("text_2", GraphQLString.type).build(),
    CompiledField.Builder("uuid", GraphQLString.type).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("privacyPolicies", PrivacyPolicy.type.notNull().list().notNull()).arguments(listOf(
      CompiledArgument.Builder("filters", mapOf<String, Any>(
        "country" to CompiledVariable("country")
      )).build()
    )).selections(__privacyPolicies).build()
  )
}
