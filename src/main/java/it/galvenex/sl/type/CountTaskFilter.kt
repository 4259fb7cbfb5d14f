package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

/**
 * Both fields default to Optional.Absent; data-class equality compares both.
 */
data class CountTaskFilter(
  val confirmed: Optional<Boolean?> = Optional.Absent,
  val past: Optional<Boolean?> = Optional.Absent
)
