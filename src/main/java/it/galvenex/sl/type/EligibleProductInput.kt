/*
 * Input value holding a single required category name and nothing else.
 */
package it.galvenex.sl.type

data class EligibleProductInput(
  val categoryName: String
)
