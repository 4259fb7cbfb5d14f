package it.galvenex.sl.utils

import android.content.Context
import java.util.Locale

/**
 * Locale, string and e-mail helpers as some callers name them; each is the SlUtils one.
 */
object Utils {
    fun currentLocale(): Locale = SlUtils.getUserLocale()
    fun appLocale(): Locale = SlUtils.getUserLocale()
    fun getUserLocale(): Locale = SlUtils.getUserLocale()
    fun lookupString(stringId: String, context: Context, fallback: String): String =
        SlUtils.lookupString(stringId, context, fallback)
    fun isValidEmail(email: CharSequence?): Boolean = SlUtils.matchesPattern(email)
}
