/*
 * Carries a single address string as input, with data-class equality and copy.
 */
package it.galvenex.sl.type

data class ManualCertificationEmailInput(
  val address: String
)
