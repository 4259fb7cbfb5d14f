/*
 * Describes, as Apollo compiled selections, the fields requested for one sales associate looked up
 * by the saCode variable. The runtime reads __root, whose single field carries the saCode argument
 * and nests the private field list below it. The argument's value is taken from the operation's
 * variables when the selections are walked.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SalesAssociate

/** Selection set of the SalesAssociateDetails query. */
object SalesAssociateDetailsQuerySelections {
  

          /**
           * Every field here is nullable, so a missing value in the response yields null instead
           * of failing. spokenLanguages and departments are lists whose string items may also be
           * null.
           */
          private val salesAssociateDetails: List<CompiledSelection> = listOf(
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
            CompiledField.Builder("preferred", GraphQLBoolean.type).build()
          )
  

          /**
           * Declared after salesAssociateDetails because an object's properties are initialized in
           * declaration order and this list embeds that one. The associate returned may itself be
           * null.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("salesAssociateDetails", SalesAssociate.type).arguments(listOf(CompiledArgument.Builder("saCode", CompiledVariable("saCode")).build())
            ).selections(salesAssociateDetails)
            .build()
          )
}
