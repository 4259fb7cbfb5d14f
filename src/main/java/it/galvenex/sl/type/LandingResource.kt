/*
 * Exposes the LandingResource object type's descriptor as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class LandingResource {
  companion object {
    val type: ObjectType = ObjectType.Builder("LandingResource").build()
  }
}
