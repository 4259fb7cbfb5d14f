/*
 * Exposes the schema ObjectType for AppRemoteParameters; the class has no members.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class AppRemoteParameters {
  companion object {
    val type: ObjectType = ObjectType.Builder("AppRemoteParameters").build()
  }
}
