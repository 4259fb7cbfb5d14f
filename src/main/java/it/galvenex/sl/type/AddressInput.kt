/*
 * Carries an address as a GraphQL input object for the Apollo client. Every field except country
 * defaults to Optional.Absent, so a caller sets only the fields it means to send.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.Optional
import java.util.Date

/**
 * Absent fields are left out of the serialized input, while Optional.Present(null) sends an
 * explicit null. Country has no default and must always be supplied.
 */
data class AddressInput(
  val name: Optional<String?> = Optional.Absent,
  val primary: Optional<Boolean?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
  val typeEnum: Optional<AddressTypology?> = Optional.Absent,
  val mailValFlag: Optional<Boolean?> = Optional.Absent,
  val mailValReas: Optional<String?> = Optional.Absent,
  val mailReturn: Optional<Int?> = Optional.Absent,
  val startDt: Optional<Date?> = Optional.Absent,
  val endDt: Optional<Date?> = Optional.Absent,
  val line1: Optional<String?> = Optional.Absent,
  val line2: Optional<String?> = Optional.Absent,
  val floorAptN: Optional<String?> = Optional.Absent,
  val building: Optional<String?> = Optional.Absent,
  val block: Optional<String?> = Optional.Absent,
  val district: Optional<String?> = Optional.Absent,
  val poBox: Optional<String?> = Optional.Absent,
  val zipCode: Optional<String?> = Optional.Absent,
  val city: Optional<String?> = Optional.Absent,
  val state: Optional<String?> = Optional.Absent,
  val province: Optional<String?> = Optional.Absent,
  val country: String
)
