/*
 * Describes the fields read for the recap of one manual certification request chosen by an options
 * variable: the requester's name, phone and email, the product category and purchase channel,
 * purchase and creation dates, product details and the uploaded proofs of purchase. Each private
 * list is the sub-selection of one object field and is attached to it through selections() inside
 * __getManualCertificationRequestRecap, which __root places under the single top-level field.
 * Nearly every field is non-null, so a response missing one of them fails the declared
 * nullability.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AddCertificateFormOption
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ManualCertificationEmail
import it.galvenex.sl.type.ManualCertificationPhone
import it.galvenex.sl.type.ManualCertificationRequest
import it.galvenex.sl.type.ManualCertificationUser
import it.galvenex.sl.type.ProofOfPurchase

object GetManualCertificationRequestRecapQuerySelections {
  /**
   * Each sub-selection is declared above the list that uses it, because an object's properties are
   * initialized in declaration order.
   */
  private val __user: List<CompiledSelection> = listOf(
      CompiledField.Builder("salutation", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("lastName", GraphQLString.type.notNull()).build()
  )

  private val __phone: List<CompiledSelection> = listOf(
      CompiledField.Builder("prefix", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("number", GraphQLString.type.notNull()).build()
  )

  private val __email: List<CompiledSelection> = listOf(
      CompiledField.Builder("address", GraphQLString.type.notNull()).build()
  )

  /**
   * category and purchaseChannel share the AddCertificateFormOption type and the same name and
   * label fields, but each keeps its own list, so changing one selection does not alter the other.
   */
  private val __category: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build()
  )

  private val __purchaseChannel: List<CompiledSelection> = listOf(
      CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("label", GraphQLString.type.notNull()).build()
  )

  /**
   * Each proof carries its url, fileName and an isImage flag, all non-null, so a consumer can tell
   * image proofs from other files without inspecting the name.
   */
  private val __proofOfPurchases: List<CompiledSelection> = listOf(
      CompiledField.Builder("url", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("fileName", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("isImage", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * boutiqueName is the only nullable scalar; proofOfPurchases is [ProofOfPurchase], so both the
   * list and its entries may be null, unlike every other object field here, which is non-null.
   */
  private val __getManualCertificationRequestRecap: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("customerId", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("user", ManualCertificationUser.type.notNull()).selections(__user).build(),
      CompiledField.Builder("phone", ManualCertificationPhone.type.notNull()).selections(__phone).build(),
      CompiledField.Builder("email", ManualCertificationEmail.type.notNull()).selections(__email).build(),
      CompiledField.Builder("dateOfCreation", DateTime.type.notNull()).build(),
      CompiledField.Builder("category", AddCertificateFormOption.type.notNull()).selections(__category).build(),
      CompiledField.Builder("purchaseChannel", AddCertificateFormOption.type.notNull()).selections(__purchaseChannel).build(),
      CompiledField.Builder("dateOfPurchase", DateTime.type.notNull()).build(),
      CompiledField.Builder("productInCloset", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("productName", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("boutiqueName", GraphQLString.type).build(),
      CompiledField.Builder("proofOfPurchases", ProofOfPurchase.type.list()).selections(__proofOfPurchases).build()
  )

  /**
   * The result type is non-null, and options is forwarded as a variable reference that is resolved
   * from the operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("getManualCertificationRequestRecap", ManualCertificationRequest.type.notNull()).arguments(listOf(
          CompiledArgument.Builder("options", CompiledVariable("options")).build()
      )).selections(__getManualCertificationRequestRecap).build()
  )
}
