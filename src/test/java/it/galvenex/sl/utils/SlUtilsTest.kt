/*
 * Plain JUnit tests of SlUtils' date parsing and store-hours grouping, with no Android runner.
 */
package it.galvenex.sl.utils

import it.galvenex.sl.query.fragment.StoreElement
import org.junit.Assert.assertEquals
import org.junit.Test

class SlUtilsTest {

    @Test
    fun isoDateWithoutZoneIsReadAsGmtAndItsFractionIgnored() {
        // 1_709_288_130_000 ms is exactly 2024-03-01T10:15:30Z, so the .123 fraction adds no
        // milliseconds.
        assertEquals(1_709_288_130_000L, SlUtils.parseIsoDate("2024-03-01T10:15:30.123Z").time)
    }

    @Test
    fun daysShareARangeOnlyWhenTheDaysBetweenHaveTheSameHours() {
        val hours = listOf(
            StoreElement.Hour("MONDAY", "10:00", true, "19:00"),
            StoreElement.Hour("TUESDAY", "10:00", true, "18:00"),
            StoreElement.Hour("WEDNESDAY", "10:00", true, "18:00"),
            StoreElement.Hour("THURSDAY", "10:00", true, "19:00")
        )
        // Tuesday and Wednesday both run 10:00 to 18:00, so they merge into one range. Monday and
        // Thursday share 10:00 to 19:00, but they stay apart because the days between them differ.
        assertEquals(
            listOf("MON: 10:00 - 19:00", "TUE-WED: 10:00 - 18:00", "THU: 10:00 - 19:00"),
            SlUtils.formatWorkingHours(hours)
        )
    }
}
