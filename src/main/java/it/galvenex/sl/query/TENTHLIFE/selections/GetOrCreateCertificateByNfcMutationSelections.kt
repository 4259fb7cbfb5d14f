/*
 * Describes a mutation that takes an NFC token and returns a certificate, reading it through the
 * same shared fragment as the certificate queries so all of them parse identical fields.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.TENTHLIFE.fragment.selections.CertificateFragmentSelections
import it.galvenex.sl.type.CertificateData
import it.galvenex.sl.type.GraphQLString

object GetOrCreateCertificateByNfcMutationSelections {
  /**
   * __typename lets the fragment's type condition, CertificateData, be checked against each
   * returned object before its fields are read.
   */
  private val __getOrCreateCertificateByNfc: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CertificateData", listOf("CertificateData")).selections(CertificateFragmentSelections.__root).build()
  )

  /**
   * The result is nullable CertificateData, so the mutation may return null; nfcToken comes from
   * the operation variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getOrCreateCertificateByNfc", CertificateData.type).arguments(listOf(
          CompiledArgument.Builder("nfcToken", CompiledVariable("nfcToken")).build()
      )).selections(__getOrCreateCertificateByNfc).build()
  )
}
