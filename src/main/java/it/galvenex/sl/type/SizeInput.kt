/*
 * Holds a size as two strings, its type and its value.
 */
package it.galvenex.sl.type

data class SizeInput(
  val type: String,
  val value: String
)
