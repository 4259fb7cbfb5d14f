/*
 * Holds the paging and status filters for tasks, each defaulting to Absent, which differs from an
 * explicit Present(null).
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class TaskFilter(
  val page: Optional<Int?> = Optional.Absent,
  val itemsPerPage: Optional<Int?> = Optional.Absent,
  val confirmed: Optional<Boolean?> = Optional.Absent,
  val past: Optional<Boolean?> = Optional.Absent
)
