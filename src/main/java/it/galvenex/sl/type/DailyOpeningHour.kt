package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class DailyOpeningHour {
  companion object {
    /**
     * This class holds nothing except the companion value below.
     */
    val type: n0 = n0.a("DailyOpeningHour").a()
  }
}
