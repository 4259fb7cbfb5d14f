/*
 * Describes the fields read for a certificate as a tree of compiled selections: identifiers and
 * flags at the top, a history of dated events, and an optional product with localized texts,
 * details, pictures and origin. Each private list is the sub-selection of one object-typed field
 * and is attached to it with selections(), so the tree is assembled from the leaves up to __root.
 * Only __root is public, and the certificate-returning operations reuse it through a fragment so
 * they all read the same field set. In every type expression notNull() marks a non-null value and
 * list() wraps whatever was built before it.
 */
package it.galvenex.sl.query.TENTHLIFE.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.CertifiedProductEventEnum
import it.galvenex.sl.type.CertifiedProductHistory
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.MadeIn
import it.galvenex.sl.type.ProductDescription
import it.galvenex.sl.type.ProductDetails
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.ProductRetail

object CertificateFragmentSelections {
  /**
   * Each child list is declared above the list that references it, because an object's properties
   * are initialized in declaration order.
   */
  private val __history: List<CompiledSelection> = listOf(
      CompiledField.Builder("date", DateTime.type.notNull()).build(),
      CompiledField.Builder("eventType", CertifiedProductEventEnum.type.notNull()).build()
  )

  private val __localizedDescription: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("longDescription", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * Same three fields as __localizedDescription in a different order; each list belongs to its own
   * field, so editing one leaves the other unchanged.
   */
  private val __localizedDescriptions: List<CompiledSelection> = listOf(
      CompiledField.Builder("longDescription", GraphQLString.type).build(),
      CompiledField.Builder("name", GraphQLString.type).build(),
      CompiledField.Builder("description", GraphQLString.type).build()
  )

  /**
   * compositionDetails applies notNull() before list(), giving [String!]: the list itself may be
   * null, but none of its entries may be.
   */
  private val __details: List<CompiledSelection> = listOf(
      CompiledField.Builder("longDescription", GraphQLString.type).build(),
      CompiledField.Builder("compositionDetails", GraphQLString.type.notNull().list()).build()
  )

  private val __versions: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * Pictures nest two levels deep: each picture carries a list of versions, and each version
   * carries only a nullable url.
   */
  private val __pictures: List<CompiledSelection> = listOf(
      CompiledField.Builder("versions", ProductMediaVersion.type.notNull().list()).selections(__versions).build()
  )

  private val __madeIn: List<CompiledSelection> = listOf(
      CompiledField.Builder("countryName", GraphQLString.type).build(),
      CompiledField.Builder("countryCode", GraphQLString.type).build()
  )

  /**
   * localizedDescriptions is [ProductDescription!]!, so both the list and every entry are
   * non-null, while the single localizedDescription may be null; the string fields description,
   * stylecolor and colorDescription are non-null, the rest nullable.
   */
  private val __product: List<CompiledSelection> = listOf(
      CompiledField.Builder("description", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("environmentalCharacteristics", GraphQLString.type).build(),
      CompiledField.Builder("localizedDescription", ProductDescription.type).selections(__localizedDescription).build(),
      CompiledField.Builder("localizedDescriptions", ProductDescription.type.notNull().list().notNull()).selections(__localizedDescriptions).build(),
      CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("details", ProductDetails.type).selections(__details).build(),
      CompiledField.Builder("pictures", ProductMedia.type.notNull().list()).selections(__pictures).build(),
      CompiledField.Builder("colorDescription", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("madeIn", MadeIn.type).selections(__madeIn).build()
  )

  /**
   * history is [CertifiedProductHistory]!, so the list is always present but its entries may be
   * null; product is nullable, so a certificate can arrive with no product subtree at all.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("productUid", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("transactionId", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("clientId", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
      CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("isMine", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("justCreated", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("history", CertifiedProductHistory.type.list().notNull()).selections(__history).build(),
      CompiledField.Builder("product", ProductRetail.type).selections(__product).build()
  )
}
