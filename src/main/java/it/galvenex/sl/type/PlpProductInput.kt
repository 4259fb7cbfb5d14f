/*
 * Input object for a product listing query: only categoryId is required, and any field left as
 * Optional.Absent is omitted from the request.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class PlpProductInput(
  val categoryId: String,
  val cursor: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val filters: Optional<List<PlpProductFilters?>?> = Optional.Absent,
  val sortingRuleName: Optional<String?> = Optional.Absent
)
