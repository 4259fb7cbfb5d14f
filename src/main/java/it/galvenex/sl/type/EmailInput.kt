/*
 * Email input: address and primary are required, while typology defaults to Absent.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class EmailInput(
  val address: String,
  val primary: Boolean,
  val typology: Optional<EmailTypology?> = Optional.Absent
)
