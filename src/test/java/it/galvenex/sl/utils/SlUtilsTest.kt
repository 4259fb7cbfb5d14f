package it.galvenex.sl.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class SlUtilsTest {

    @Test
    fun isoDateWithoutZoneIsReadAsGmtAndItsFractionIgnored() {
        assertEquals(1_709_288_130_000L, SlUtils.parseIsoDate("2024-03-01T10:15:30.123Z").time)
    }
}
