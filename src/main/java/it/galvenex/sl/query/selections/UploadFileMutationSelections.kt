/*
 * Describes the profile photo upload mutation. uploadProfilePhoto takes the photo variable and
 * returns a nullable string scalar, so there is nothing beneath it to select.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.type.GraphQLString

object UploadFileMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "uploadProfilePhoto",
      type = GraphQLString.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "photo",
          value = CompiledVariable("photo")
        ).build()
      )
    ).build()
  )
}
