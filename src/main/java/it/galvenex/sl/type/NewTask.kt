/*
 * Task creation input; saCode may stay Absent, while date, store code, SKUs and message are
 * required.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

data class NewTask(
  val appointmentDate: Date,
  val saCode: Optional<String?> = Optional.Absent,
  val storeCode: String,
  val skus: List<String>,
  val message: String
)
