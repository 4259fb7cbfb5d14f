package it.galvenex.sl.type

import com.apollographql.apollo3.api.x

class DateTime {
  companion object {
    /**
     * The Java class is named by a string, so renames aren't compile-checked.
     */
    val type: x = x("DateTime", "java.util.Date")
  }
}
