/*
 * Carries a user's salutation, first name and last name, all required strings.
 */
package it.galvenex.sl.type

data class ManualCertificationUserInput(
  val salutation: String,
  val firstName: String,
  val lastName: String
)
