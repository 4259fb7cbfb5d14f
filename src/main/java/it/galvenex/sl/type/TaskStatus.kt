/*
 * Maps GraphQL TaskStatus strings onto four known constants plus UNKNOWN__, which safeValueOf
 * returns for any unmatched string.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.EnumType

enum class TaskStatus(val rawValue: String) {
  OPEN("OPEN"),
  CLOSED("CLOSED"),
  ARCHIVED("ARCHIVED"),
  OVERDUE("OVERDUE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("TaskStatus", listOf("OPEN", "CLOSED", "ARCHIVED",
        "OVERDUE"))

    /**
     * Leaves out UNKNOWN__, so looping over this array covers only the four statuses named in the
     * type's value list.
     */
    fun knownValues(): Array<TaskStatus> = arrayOf(
        OPEN,
        CLOSED,
        ARCHIVED,
        OVERDUE
    )

    fun safeValueOf(rawValue: String): TaskStatus = values().find { it.rawValue == rawValue } ?:
        TaskStatus.UNKNOWN__
  }
}
