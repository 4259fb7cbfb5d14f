/*
 * Carries a phone number as a required prefix and number pair.
 */
package it.galvenex.sl.type

data class ManualCertificationPhoneInput(
  val prefix: String,
  val number: String
)
