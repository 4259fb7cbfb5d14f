package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the input, while Present(null) sends an explicit null.
 */
data class EditTask(
  val id: String,
  val status: Optional<Any?> = Optional.Absent,
  val appointmentDate: Optional<Any?> = Optional.Absent,
  val saCode: Optional<Any?> = Optional.Absent,
  val storeCode: Optional<Any?> = Optional.Absent,
  val skus: Optional<Any?> = Optional.Absent,
  val message: Optional<Any?> = Optional.Absent
)
