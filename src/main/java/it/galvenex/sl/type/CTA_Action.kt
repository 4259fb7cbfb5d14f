/*
 * Mirrors the CTA_Action schema enum of seven actions. Parsing through safeValueOf turns an action
 * added on the server into UNKNOWN__.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class CTA_Action(val rawValue: String) {
  CREATE_OUTFIT("CREATE_OUTFIT"),
  TRY_ON("TRY_ON"),
  SHOP("SHOP"),
  PRE_ORDER("PRE_ORDER"),
  NOTIFY_ME("NOTIFY_ME"),
  FIND_IN_STORE("FIND_IN_STORE"),
  CONTACT_US("CONTACT_US"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CTA_Action", listOf(
        "CREATE_OUTFIT",
        "TRY_ON",
        "SHOP",
        "PRE_ORDER",
        "NOTIFY_ME",
        "FIND_IN_STORE",
        "CONTACT_US"
    ))

    fun knownValues(): Array<CTA_Action> = values().filter { it != UNKNOWN__ }.toTypedArray()

    /**
     * Scans all eight constants in turn. An empty or misspelled string returns UNKNOWN__, and so
     * does the literal "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): CTA_Action {
      values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }
  }
}
