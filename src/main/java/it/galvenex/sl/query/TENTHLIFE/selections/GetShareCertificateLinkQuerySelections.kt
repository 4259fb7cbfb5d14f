/*
 * Requests a share link for the certificate of one product identified by a productUid variable.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString

object GetShareCertificateLinkQuerySelections {
  /**
   * The field returns a non-null scalar string, so it carries no sub-selection and the link is
   * read directly.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getShareCertificateLink", GraphQLString.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("productUid", CompiledVariable("productUid")).build()
      )).build()
  )
}
