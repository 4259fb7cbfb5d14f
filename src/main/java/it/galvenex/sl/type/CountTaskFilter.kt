package it.galvenex.sl.type

import com.apollographql.apollo3.api.q0

/**
 * Both fields default to q0.a; data-class equality compares both.
 */
data class CountTaskFilter(
  val confirmed: q0<Boolean> = q0.a,
  val past: q0<Boolean> = q0.a
)
