/*
 * Pairs a filter id with its selected option ids; both fields are required and non-null.
 */
package it.galvenex.sl.type

data class PlpProductFilters(
  val filterId: String,
  val optionIds: List<String>
)
