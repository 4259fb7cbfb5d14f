/*
 * Lists the response shape of a query that reads the contactService entries for one country under
 * the nullable config root. The lists build from the inside out: contactService holds the leaf
 * fields, config wraps them with the countryISO argument, and __root wraps config. Each private
 * list stays above the list that uses it, because object properties initialize top to bottom.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Config
import it.galvenex.sl.type.CountryContact
import it.galvenex.sl.type.GraphQLString

object ClientServiceQuerySelections {
  /**
   * Only country and countryCode are non-null. Every other contact field, including email, phone
   * and the opening and closing day and hour, may come back null.
   */
  private val contactService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "openingDay",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "openingHour",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "closingDay",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "closingHour",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The type reads inside out as a non-null list of non-null CountryContact items, so an empty
   * list is allowed but null entries are not.
   */
  private val config: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contactService",
      type = CountryContact.type.notNull().list().notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(
          name = "countryISO",
          value = CompiledVariable("countryISO")
        ).build()
      ))
      .selections(contactService)
      .build()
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
