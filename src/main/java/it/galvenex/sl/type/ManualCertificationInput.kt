/*
 * Describes the input a manual certification request sends, built from nested user, phone and
 * email inputs; boutiqueName defaults to Optional.Absent, so callers may leave it unset.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class ManualCertificationInput(
  val user: ManualCertificationUserInput,
  val phone: ManualCertificationPhoneInput,
  val email: ManualCertificationEmailInput,
  val purchaseChannel: AddCertificateFormOptionInput,
  val category: AddCertificateFormOptionInput,
  val dateOfPurchase: Date,
  val productInCloset: Boolean,
  val productName: String,
  val stylecolor: String,
  val boutiqueName: Optional<String?> = Optional.Absent
)
