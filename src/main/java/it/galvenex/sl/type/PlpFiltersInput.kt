/*
 * Takes a required categoryId and an optional filter list; the list and its entries may be null.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class PlpFiltersInput(
  val categoryId: String,
  val filters: Optional<List<PlpProductFilters?>?> = Optional.Absent
)
