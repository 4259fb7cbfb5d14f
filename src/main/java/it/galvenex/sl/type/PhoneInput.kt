/*
 * Carries phone input for a GraphQL operation, with every field defaulting to Absent so that only
 * fields the caller sets are sent.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class PhoneInput(
  val type: Optional<PhoneTypology?> = Optional.Absent,
  val prefix: Optional<String?> = Optional.Absent,
  val number: Optional<String?> = Optional.Absent,
  val primary: Optional<Boolean?> = Optional.Absent
)
