/*
 * Describes the configuration query as Apollo compiled selections. The leaf lists for countries,
 * prefixes, sizes, password policy and app remote config nest under config, which __root exposes
 * as a nullable Config field. Each private list is declared before the list that refers to it,
 * because object properties initialize top to bottom. No field here takes a variable, so the
 * selections and their arguments are the same on every run.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AppRemoteParameters
import it.galvenex.sl.type.Config
import it.galvenex.sl.type.CountryStatesProvinces
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PasswordPolicy
import it.galvenex.sl.type.Prefix
import it.galvenex.sl.type.SizeTypology

object ConfigQuerySelections {
  /**
   * provinces and states are non-null lists of non-null strings, so a country with none yields an
   * empty list rather than null; code and showStates may be null.
   */
  private val countriesStatesProvinces: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "provinces",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "states",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showStates",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Both fields are required, pairing each country string with its prefix string.
   */
  private val prefixes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "prefix",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each size typology has a required type name and a non-null list of non-null value strings.
   */
  private val sizes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * All seven policy fields are nullable, even though config declares the passwordPolicy object
   * itself non-null. excludeAttributes is a nullable list whose items may also be null.
   */
  private val passwordPolicy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "minLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minLowerCase",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minUpperCase",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "minSymbol",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "excludeUsername",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "excludeAttributes",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Every remote parameter here is nullable, and config declares appRemoteConfig nullable too. A
   * missing parameter can therefore show up either as a null field or as a null object.
   */
  private val appRemoteConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "oktaLoginRedirectUriAndroid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "oktaLoginRedirectUriIos",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "oktaApplicationScheme",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "oktaClientId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "oktaIssuer",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "showOnlyStoresInRegionAppointments",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "ipStackAccessKey",
      type = GraphQLString.type
    ).build()
  )

  /**
   * countriesStatesProvinces carries a fixed filters argument with forRegistration set to true; it
   * is written into the selection rather than taken from a variable, so changing it means editing
   * this map. The three list fields are non-null lists of non-null items. passwordPolicy and
   * loveWallIdentifierSeparator are required, and appRemoteConfig may be null.
   */
  private val config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "countriesStatesProvinces",
      type = CountryStatesProvinces.type.notNull().list().notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = mapOf("forRegistration" to true)
        ).build()
      ))
      .selections(countriesStatesProvinces)
      .build(),
    CompiledField.Builder(
      name = "prefixes",
      type = Prefix.type.notNull().list().notNull()
    )
      .selections(prefixes)
      .build(),
    CompiledField.Builder(
      name = "sizes",
      type = SizeTypology.type.notNull().list().notNull()
    )
      .selections(sizes)
      .build(),
    CompiledField.Builder(
      name = "passwordPolicy",
      type = PasswordPolicy.type.notNull()
    )
      .selections(passwordPolicy)
      .build(),
    CompiledField.Builder(
      name = "appRemoteConfig",
      type = AppRemoteParameters.type
    )
      .selections(appRemoteConfig)
      .build(),
    CompiledField.Builder(
      name = "loveWallIdentifierSeparator",
      type = GraphQLString.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "config",
      type = Config.type
    )
      .selections(config)
      .build()
  )
}
