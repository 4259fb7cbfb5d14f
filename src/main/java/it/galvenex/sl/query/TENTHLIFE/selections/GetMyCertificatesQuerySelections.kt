/*
 * Reads the current user's certificates, expanding each entry through the shared certificate
 * fragment so it carries the same fields as the other certificate operations.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.TENTHLIFE.fragment.selections.CertificateFragmentSelections
import it.galvenex.sl.type.CertificateData
import it.galvenex.sl.type.GraphQLString

object GetMyCertificatesQuerySelections {
  /**
   * __typename is selected next to the fragment so each entry's concrete type can be checked
   * against the fragment's possible types, here only CertificateData.
   */
  private val __getMyCertificates: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CertificateData", listOf("CertificateData")).selections(CertificateFragmentSelections.__root).build()
  )

  /**
   * CertificateData.type.list() leaves both the list and its entries nullable, and this field
   * takes no arguments.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getMyCertificates", CertificateData.type.list()).selections(__getMyCertificates).build()
  )
}
