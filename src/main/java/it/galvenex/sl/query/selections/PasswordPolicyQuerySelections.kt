/*
 * Describes the fields a query reads for the password policy, reached through the root config
 * object. Config is nullable and its passwordPolicy is non-null. Six of the policy's fields are
 * nullable scalars, and excludeAttributes is a nullable list of nullable strings.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PasswordPolicy

object PasswordPolicyQuerySelections {
  private val __passwordPolicy: List<CompiledSelection> = listOf(
    CompiledField.Builder("minLength", GraphQLInt.type).build(),
    CompiledField.Builder("minLowerCase", GraphQLInt.type).build(),
    CompiledField.Builder("minUpperCase", GraphQLInt.type).build(),
    CompiledField.Builder("minNumber", GraphQLInt.type).build(),
    CompiledField.Builder("minSymbol", GraphQLInt.type).build(),
    CompiledField.Builder("excludeUsername", GraphQLBoolean.type).build(),
    CompiledField.Builder("excludeAttributes", GraphQLString.type.list()).build()
  )

  private val __config: List<CompiledSelection> = listOf(
    CompiledField.Builder("passwordPolicy", PasswordPolicy.type.notNull()).selections(__passwordPolicy).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("config", Config.type).selections(__config).build()
  )
}
