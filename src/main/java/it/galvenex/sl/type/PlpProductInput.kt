package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent defaults leave a field out of the sent input entirely, unlike
 * Optional.Present(null).
 */
data class PlpProductInput(
  val categoryId: String,
  val cursor: Optional<Any> = Optional.Absent,
  val limit: Optional<Any> = Optional.Absent,
  val filters: Optional<Any> = Optional.Absent,
  val sortingRuleName: Optional<Any> = Optional.Absent
)
