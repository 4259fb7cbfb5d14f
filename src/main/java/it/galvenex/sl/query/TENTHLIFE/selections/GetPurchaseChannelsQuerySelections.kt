/*
 * Reads the purchase channel options offered by the add-certificate form, each with a non-null
 * name and label.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AddCertificateFormOption
import it.galvenex.sl.type.AddCertificateFormOptions
import it.galvenex.sl.type.GraphQLString

object GetPurchaseChannelsQuerySelections {
  private val __purchaseChannel: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build()
  )

  /**
   * Only purchaseChannel is selected from the form options; it is [AddCertificateFormOption]!, a
   * non-null list whose entries may be null.
   */
  private val __getAddCertificateFormOptions: List<CompiledSelection> = listOf(
      CompiledField.Builder("purchaseChannel", AddCertificateFormOption.type.list().notNull()).selections(__purchaseChannel).build()
  )

  /**
   * The form options object itself is non-null and the field takes no arguments.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getAddCertificateFormOptions", AddCertificateFormOptions.type.notNull()).selections(__getAddCertificateFormOptions).build()
  )
}
