/*
 * Groups two optional ticket inputs; each defaults to Optional.Absent, which is distinct from an
 * explicit null.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional

data class TicketOptions(
    val tenthLifeEligible: Optional<Boolean?> = Optional.Absent,
    val tenthLifeProductCategory: Optional<String?> = Optional.Absent
)
