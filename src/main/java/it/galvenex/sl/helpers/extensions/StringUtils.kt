package it.galvenex.sl.helpers.extensions

import android.content.Context
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.helpers.encryption.StringCipher
import it.galvenex.sl.utils.SlUtils
import java.text.Normalizer
import java.util.Locale

/**
 * Extract a substring defined by start/end offsets.
 * Returns the original string if it is shorter than the end offset.
 */
fun String.substringSafe(start: Int, end: Int): String =
    if (length >= end) substring(start, end) else this

/**
 * Check whether the text includes simple underline tags.
 */
fun String.containsUnderlineTag(): Boolean = this.contains("<u>") and this.contains("</u>")

/**
 * Check whether the text includes simple anchor tags.
 */
fun String.containsAnchorTag(): Boolean = this.contains("<a") and this.contains("</a>")

/**
 * Decrypt the username part of an email address using StringCipher.
 */
fun String.decryptEmailAddress(): String {
    val parts = this.split("@").toMutableList()
    parts[0] = parts.firstOrNull()?.let { StringCipher.decrypt(it) } ?: ""
    return parts.joinToString("@")
}

/**
 * Parse a Locale from a language-country string such as `en-US`,
 * falling back to the default locale when either part is not a valid ISO code.
 */
fun String?.parseLocale(): Locale {
    val defaultLocale = Locale.getDefault()
    if (this == null) return defaultLocale
    // Language is taken from indices 0–1 and country from 3–4, e.g. "en-US" gives en and US. Input
    // that is too short yields null and falls back to the default. The separator is not checked,
    // and "EN-us" falls back because the ISO lists are lowercase languages and uppercase
    // countries.
    val language = kotlin.runCatching { substring(0, 2) }.getOrNull()
    val country = kotlin.runCatching { substring(3, 5) }.getOrNull()
    return if (Locale.getISOLanguages().contains(language)) {
        if (Locale.getISOCountries().contains(country)) {
            Locale.Builder()
                .setLanguage(language)
                .setRegion(country)
                .build()
        } else defaultLocale
    } else defaultLocale
}

/**
 * Wrap text at word boundaries so that lines do not exceed the given width.
 */
fun String.wrapText(width: Int): String {
    val sb = StringBuilder()
    var currentWidth = 0

    val words = this.split(" ")
    for (word in words) {
        // The +1 reserves room for a space even before a line's first word. A first word longer
        // than width - 1 therefore gets a leading newline, and overlong words are never split.
        // Example: "aa bb cc" with width 5 gives "aa bb\ncc".
        if (currentWidth + word.length + 1 > width) {
            sb.append("\n")
            currentWidth = 0
        } else if (currentWidth > 0) {
            sb.append(" ")
            currentWidth++
        }

        sb.append(word)
        currentWidth += word.length
    }

    return sb.toString()
}

/**
 * Check whether a URL starts with the HTTPS scheme.
 */
fun startsWithHttps(url: String?): Boolean {
    return if (url.isNullOrEmpty()) {
        false
    } else {
        // The scheme match ignores case, so "HTTPS:" also passes.
        url.startsWith("https:", ignoreCase = true)
    }
}

/**
 * Remove diacritics and replace a leading ligature (œ, ß, æ) with its base letter.
 *
 * @return the normalized string.
 */
fun CharSequence.capitalize(): String {
    val stripDiacritics = stripDiacritics()
    return if (!stripDiacritics.isEmpty()) {
        // Only the first character is replaced, and the letter case is left unchanged. Ligatures
        // are not split by NFD, so they survive stripping, e.g. "œuvre" becomes "ouvre".
        val m = ligatureReplacements.getOrDefault(stripDiacritics[0], stripDiacritics[0])
        "$m${stripDiacritics.substring(1)}"
    } else {
        stripDiacritics
    }
}

fun String.translateKey(requireContext: Context): String {
    return SlUtils.instance.lookupString(
        `$InternalALPlugin`.getStringNoDefaultValue(requireContext, R.string.country_sydalio_key_placeholder, this),
        requireContext,
        this
    )
}

/**
 * Remove all diacritics (accents) from a string.
 *
 * @return the normalized string.
 */
fun CharSequence.stripDiacritics(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD).replace(regex = diacriticsRegex, replacement = "")

private val ligatureReplacements: Map<Char, Char> = mapOf(
    '\u0153' to 'o', // œ
    '\u00DF' to 's', // ß
    '\u00E6' to 'a'  // æ
)
/**
 * NFD splits an accented letter into its base letter plus combining marks, and this regex removes
 * the marks, e.g. "é" becomes "e".
 */
private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * The helpers above, for callers that pass the string as the first argument.
 */
object StringUtils {
    fun substringSafe(text: String, start: Int, end: Int): String = text.substringSafe(start, end)
    fun translateKey(text: String, context: Context): String = text.translateKey(context)
    fun wrapText(text: String, width: Int): String = text.wrapText(width)
    fun parseLocale(text: String?): Locale = text.parseLocale()
    fun containsUnderlineTag(text: String): Boolean = text.containsUnderlineTag()
}
