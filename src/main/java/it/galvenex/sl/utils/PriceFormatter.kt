/*
 * Turns nullable prices and currency codes into display strings. formatByType picks one of two
 * layouts, each combining getCurrencySymbol with formatPrice. Errors are logged and turned into
 * empty strings instead of being thrown.
 */
package it.galvenex.sl.utils

import android.util.Log
import java.util.Currency
import java.util.Locale

object PriceFormatter {

    /**
     * Symbol overrides, looked up by the upper-cased code. Codes not listed fall back to
     * Currency.getSymbol in the default locale.
     */
    private val CURRENCY_SYMBOLS: Map<String, String> = mapOf(
        "USD" to "$",
        "CAD" to "CAD$",
        "HKD" to "HK$",
        "MOP" to "MOP$",
        "NZD" to "$",
        "CNY" to "¥",
        "AUD" to "A$",
        "SGD" to "S$",
        "TWD" to "NT$",
        "EUR" to "€",
        "GBP" to "£",
        "CHF" to "CHF",
        "AED" to "AED",
        "QAR" to "ر.ق",
        "KWD" to "KD",
        "JPY" to "¥",
        "BRL" to "R$",
        "THB" to "฿",
        "PAB" to "B/.",
        "KRW" to "₩",
        "MYR" to "RM",
        "PLN" to "zł",
        "HRK" to "kn",
        "NOK" to "kr",
        "MXN" to "MXN"
    )

    fun formatPrice(price: Double?): String {
        return try {

            if (price == null) {
                ""
            } else {
                Log.d("Price", price.toString())
                // The %.2f format uses the default locale, so the trailing ",00" is removed only
                // where the decimal separator is a comma. There 12.0 gives 12, but with a dot
                // separator it stays 12.00.
                val amount  = String.format("%.2f", price)
                amount.replace(",00", "")
            }
        } catch (e: Exception) {
            Log.e("formatPrice", e.message ?: "")
            ""
        }
    }

    fun getCurrencySymbol(currencyCode: String?): String {
        var symbol = ""

        try {
            // Currency.getInstance throws for a null or unknown code, and the catch then leaves
            // the symbol empty. The override map is therefore used only for codes the JDK
            // recognises.
            val defaultSymbol = Currency.getInstance(currencyCode).getSymbol();
            symbol = CURRENCY_SYMBOLS[currencyCode?.uppercase(Locale.ROOT)] ?: defaultSymbol
        } catch (e: Exception) {
            Log.e("formatCurrency", e.message ?: "")
        }

        return symbol
    }

    private fun formatWithSymbol(price: Double?, currencyCode: String?): String {
        var symbol = getCurrencySymbol(currencyCode)
        val rounded = formatPrice(price)

        // In a dot-decimal locale, 9.5 with EUR gives "€ 9.50", null with EUR gives "€", 9.5 with
        // an unknown code gives "9.50", and null with no symbol gives an empty string.
        return if (price == null && symbol.isNotEmpty()) {
            symbol
        } else if (price != null && symbol.isNotEmpty()) {
            "$symbol $rounded"
        } else if (price != null && symbol.isEmpty()) {
            rounded
        } else {
            ""
        }
    }

    private fun formatWithSymbolOrDash(price: Double?, currencyCode: String?): String {

        var symbol = getCurrencySymbol(currencyCode)
        val rounded = formatPrice(price)

        // A null or empty code yields "-", as does a code whose symbol lookup fails. A null price
        // with a found symbol gives, for example, "€ -".
        var finalCurrency = "-"
        if (!currencyCode.isNullOrEmpty()) {
            if (price == null && symbol.isNotEmpty()) {
                finalCurrency = "$symbol -"
            } else if (price != null && symbol.isNotEmpty()) {
                finalCurrency = "$symbol $rounded"
            }
        }
        return finalCurrency
    }

    fun formatByType(price: Double?, currencyCode: String?, formatType: FormatType = FormatType.DEFAULT): String {
        return when (formatType) {
            FormatType.CURRENCY_FIRST_OR_DASH -> formatWithSymbolOrDash(price, currencyCode)
            else -> formatWithSymbol(price, currencyCode)
        }
    }

    fun formatAmount(price: Double?): String{
        return price?.let {
            // Whole numbers are printed without decimals, so 5.0 gives 5. Other values go through
            // formatPrice, so 5.25 gives 5.25.
            if (price % 1.0 == 0.0) {
                String.format("%.0f", price)
            } else {
                formatPrice(price)
            }
        } ?: ""
    }

    enum class FormatType {
        DEFAULT, CURRENCY_FIRST_OR_DASH
    }
}
