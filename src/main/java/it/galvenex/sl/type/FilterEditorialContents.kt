/*
 * Filter input: categoryId is required, and page and itemsPerPage stay Absent unless given,
 * holding non-null Ints when present.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class FilterEditorialContents(
  /**
   * Identificativo categoria di appartenenza
   */
  val categoryId: String,
  val page: Optional<Int> = Optional.Absent,
  val itemsPerPage: Optional<Int> = Optional.Absent
)
