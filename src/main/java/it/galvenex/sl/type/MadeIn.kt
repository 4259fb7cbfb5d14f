/*
 * Exposes the MadeIn object type's descriptor as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class MadeIn {
  companion object {
    val type: ObjectType = ObjectType.Builder("MadeIn").build()
  }
}
