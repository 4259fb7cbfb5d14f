/*
 * Reads the certificate of one product, identified by a productUid variable, through the shared
 * certificate fragment.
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

object GetProductCertificateQuerySelections {
  /**
   * __typename is selected so the CertificateData fragment applies only when the returned object
   * has that type.
   */
  private val __getProductCertificate: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CertificateData", listOf("CertificateData")).selections(CertificateFragmentSelections.__root).build()
  )

  /**
   * CertificateData.type is nullable, so a product without a certificate can resolve to null;
   * productUid is a variable reference.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getProductCertificate", CertificateData.type).arguments(listOf(
          CompiledArgument.Builder("productUid", CompiledVariable("productUid")).build()
      )).selections(__getProductCertificate).build()
  )
}
