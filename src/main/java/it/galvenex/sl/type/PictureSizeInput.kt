package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

/**
 * Fields cannot hold null; leave one out with Optional.Absent instead.
 */
data class PictureSizeInput(
  val id: Optional<String> = Optional.Absent,
  val size: Optional<Int> = Optional.Absent,
  val scaleFactor: Optional<Int> = Optional.Absent
)
