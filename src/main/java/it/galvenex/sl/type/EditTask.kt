/*
 * Holds a task edit as input data: only id is required, and every other field stays
 * Optional.Absent unless set, which keeps it apart from Present(null).
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class EditTask(
  val id: String,
  val status: Optional<TaskStatus?> = Optional.Absent,
  val appointmentDate: Optional<Date?> = Optional.Absent,
  val saCode: Optional<String?> = Optional.Absent,
  val storeCode: Optional<String?> = Optional.Absent,
  val skus: Optional<List<String>?> = Optional.Absent,
  val message: Optional<String?> = Optional.Absent
)
