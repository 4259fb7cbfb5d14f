/*
 * Robolectric tests of PriceFormatter's output under an Italian default locale, so that decimals
 * are written with a comma.
 */
package it.galvenex.sl.utils

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatterTest {

    private val defaultLocale = Locale.getDefault()

    @Before
    fun useACommaLocale() {
        Locale.setDefault(Locale.ITALY)
    }

    @After
    fun restoreLocale() {
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun pricesShowTheMappedSymbolFirst() {
        // 12.0 prints with no decimals at all, while 12.5 prints as "12,50", with two digits.
        assertEquals("A$ 12", PriceFormatter.formatByType(12.0, "AUD"))
        assertEquals("€ 12,50", PriceFormatter.formatByType(12.5, "EUR"))
    }

    @Test
    fun dashFormatMarksWhatIsMissing() {
        assertEquals("€ -", PriceFormatter.formatByType(null, "EUR", PriceFormatter.FormatType.CURRENCY_FIRST_OR_DASH))
        assertEquals("-", PriceFormatter.formatByType(12.0, null, PriceFormatter.FormatType.CURRENCY_FIRST_OR_DASH))
    }

    @Test
    fun wholeAmountsLoseTheirDecimals() {
        assertEquals("5", PriceFormatter.formatAmount(5.0))
    }
}
