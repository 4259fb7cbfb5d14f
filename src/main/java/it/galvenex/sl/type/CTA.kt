/*
 * Exposes the schema ObjectType for CTA; the class has no members.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CTA {
  companion object {
    val type: ObjectType = ObjectType.Builder("CTA").build()
  }
}
