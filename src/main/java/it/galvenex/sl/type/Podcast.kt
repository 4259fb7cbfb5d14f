/*
 * Holds the schema description of the GraphQL object type named Podcast.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class Podcast {
  companion object {
    val type: ObjectType = ObjectType.Builder("Podcast").build()
  }
}
