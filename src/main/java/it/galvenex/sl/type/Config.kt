/*
 * Declares the GraphQL object type named Config for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Config {
  companion object {
    val type: ObjectType = ObjectType.Builder("Config").build()
  }
}
