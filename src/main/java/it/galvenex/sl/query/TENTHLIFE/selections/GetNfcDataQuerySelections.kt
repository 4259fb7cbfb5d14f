/*
 * Reads the data behind an NFC token: its uid and sku, plus an optional product with stylecolor,
 * description and a nested details object.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.NfcData
import it.galvenex.sl.type.ProductDetails
import it.galvenex.sl.type.ProductRetail

object GetNfcDataQuerySelections {
  /**
   * Only longDescription is read from details here; the certificate fragment's own details list
   * also selects compositionDetails, and the two lists are independent.
   */
  private val __details: List<CompiledSelection> = listOf(
      CompiledField.Builder("longDescription", GraphQLString.type).build()
  )

  private val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("details", ProductDetails.type).selections(__details).build()
  )

  /**
   * uid and sku are non-null, while product is nullable, so a token can resolve to data with no
   * product attached.
   */
  private val __getNfcData: List<CompiledSelection> = listOf(
      CompiledField.Builder("uid", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("product", ProductRetail.type).selections(__product).build()
  )

  /**
   * nfcToken is bound to the operation variable of the same name; the getNfcData result itself is
   * declared non-null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getNfcData", NfcData.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("nfcToken", CompiledVariable("nfcToken")).build()
      )).selections(__getNfcData).build()
  )
}
