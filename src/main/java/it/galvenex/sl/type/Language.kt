/*
 * Exposes the Language object type's descriptor as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Language {
  companion object {
    val type: ObjectType = ObjectType.Builder("Language").build()
  }
}
