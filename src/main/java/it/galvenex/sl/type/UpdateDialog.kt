/*
 * Exposes the GraphQL object type UpdateDialog as a companion constant.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class UpdateDialog {
  companion object {
    val type: ObjectType = ObjectType.Builder("UpdateDialog")

        .build()
  }
}
