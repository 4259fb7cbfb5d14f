/*
 * Mirrors the BlockType schema enum, with UNKNOWN__ catching raw values this client does not know.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class BlockType(val rawValue: String) {
  TITLE("TITLE"),
  TEXT("TEXT"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("BlockType", listOf(
        "TITLE",
        "TEXT"
    ))

    /**
     * Excludes UNKNOWN__, so for this enum it returns exactly TITLE and TEXT.
     */
    fun knownValues(): Array<BlockType> = values().filter { it != UNKNOWN__ }.toTypedArray()

    fun safeValueOf(rawValue: String): BlockType {
      values().forEach {
        if (it.rawValue == rawValue) return it
      }
      return UNKNOWN__
    }
  }
}
