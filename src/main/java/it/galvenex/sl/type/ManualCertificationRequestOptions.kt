/*
 * Request options in which formUid and stylecolor each default to Optional.Absent when not given.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class ManualCertificationRequestOptions(
  val formUid: Optional<String?> = Optional.Absent,
  val stylecolor: Optional<String?> = Optional.Absent
)
