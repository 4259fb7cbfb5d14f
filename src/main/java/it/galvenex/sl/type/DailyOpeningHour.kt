/*
 * Declares the GraphQL object type named DailyOpeningHour for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class DailyOpeningHour {
  companion object {
    val type: ObjectType = ObjectType.Builder("DailyOpeningHour").build()
  }
}
