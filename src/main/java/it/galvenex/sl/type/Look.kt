/*
 * Exposes the Look object type's descriptor as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Look {
  companion object {
    val type: ObjectType = ObjectType.Builder("Look").build()
  }
}
