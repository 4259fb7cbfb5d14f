/*
 * Describes a query that reads profilePhotoPresignedUrl from the root user field.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.User

object UserPictureProfileQuerySelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("profilePhotoPresignedUrl", GraphQLString.type).build()
  )

  /**
   * updateDate is passed as a literal null rather than a variable, so this selection always sends
   * that argument as null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
      .arguments(listOf(
        CompiledArgument.Builder("updateDate", null).build()
      ))
      .selections(__user)
      .build()
  )
}
