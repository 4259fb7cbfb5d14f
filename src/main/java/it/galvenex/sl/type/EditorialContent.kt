/*
 * Exposes the GraphQL object type EditorialContent as a companion ObjectType.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Editorial contents
 */
class EditorialContent {
  companion object {
    val type: ObjectType = ObjectType.Builder("EditorialContent").build()
  }
}
