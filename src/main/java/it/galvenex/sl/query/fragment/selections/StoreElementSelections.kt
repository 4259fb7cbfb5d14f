/*
 * Selects the full store record: identity, contact details, address, coordinates, opening
 * information, pictures, distance from the user and several flags tied to the user or the current
 * time. Only jdacode, name, street, city, zip and country are non-null, and every other field may
 * be absent. The nested __hours list gives the schedule for each day, and TaskElementSelections
 * spreads __root for a task's store.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.DailyOpeningHour
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString

public object StoreElementSelections {
  /**
   * Entry for one day of hours. dayOfWeek, from and to are plain strings, not a date or time
   * scalar, and all four fields may be null.
   */
  private val __hours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dayOfWeek",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "from",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isOpen",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "to",
      type = GraphQLString.type
    ).build()
  )

  /**
   * __hours must stay declared above this val because object properties initialize from top to
   * bottom. pictures is [String!], a nullable list of non-null strings, whereas hours is
   * [DailyOpeningHour], where both the list and its entries may be null. latitude, longitude and
   * distanceFromUser are nullable floats.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jdacode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fax",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "zip",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "countryISO",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "openingHours",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "closingHours",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "pictures",
      type = GraphQLString.type.notNull().list()
    ).build(),
    CompiledField.Builder(
      name = "distanceFromUser",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "hours",
      type = DailyOpeningHour.type.list()
    ).selections(__hours).build(),
    CompiledField.Builder(
      name = "isMyStore",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "preferred",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "isOpenNow",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "requestAppointmentForToday",
      type = GraphQLBoolean.type
    ).build()
  )
}
