/*
 * Exposes RelatedContent as a GraphQL interface type, not an object type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.InterfaceType

class RelatedContent {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("RelatedContent").build()
  }
}
