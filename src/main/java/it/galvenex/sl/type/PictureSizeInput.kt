package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out; Optional.Present(null) sends an explicit null.
 */
data class PictureSizeInput(
  val id: Optional<String?> = Optional.Absent,
  val size: Optional<Int?> = Optional.Absent,
  val scaleFactor: Optional<Int?> = Optional.Absent
)
