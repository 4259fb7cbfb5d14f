/*
 * Describes, as Apollo compiled selections, the lookbooks query response: the looks of each
 * lookbook, each with a small image URL and a component string. Child lists precede their parents
 * because object properties initialize in declaration order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Look
import it.galvenex.sl.type.Lookbook
import it.galvenex.sl.type.PictureSizeUrl

object GridLookBookQuerySelections {
  private val __imageURL =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("url", GraphQLString.type).build()
      )

  /**
   * imageURL uses the same filter literal as the other queries: one map with id "small", the size
   * variable and scaleFactor 1. Here the image id is selected as well.
   */
  private val __looks =
      listOf(
          CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
          CompiledField.Builder("imageURL",     PictureSizeUrl.type.list())
          .arguments(
              listOf(
                  CompiledArgument.Builder("filters",
                      listOf(
                          mapOf("id" to "small",
                      "size" to CompiledVariable("size"),
                      "scaleFactor" to 1))
                  ).build()
              )
          ).selections(__imageURL).build(),
          CompiledField.Builder("component", GraphQLString.type.notNull()).build()
      )

  private val __lookbooks =
      listOf(CompiledField.Builder("looks", Look.type.notNull().list().notNull())
      .selections(__looks).build()
      )

  /**
   * The uuids filter is a one-element list wrapping the uuid variable, so each call asks for one
   * lookbook by uuid, while the result is still a non-null list of non-null items.
   */
  val __root: List<CompiledSelection> =
      listOf(CompiledField.Builder("lookbooks",
          Lookbook.type.notNull().list().notNull())
          .arguments(
              listOf(
                  CompiledArgument.Builder("filters",
                      mapOf(
                          "uuids" to listOf(
                              CompiledVariable("uuid")
                          )
                      )
                  ).build()
              )
          ).selections(__lookbooks).build()
      )
}
