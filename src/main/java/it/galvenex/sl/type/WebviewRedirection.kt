/*
 * Exposes the GraphQL object type WebviewRedirection as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class WebviewRedirection {
  companion object {
    val type: ObjectType = ObjectType.Builder("WebviewRedirection")

        .build()
  }
}
