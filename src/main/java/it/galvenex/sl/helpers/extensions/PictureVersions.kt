/*
 * Picks image URLs out of picture version lists by version type. The public helpers check for a
 * non-empty large version, take the first typed URL, or look up a type with a fixed cross-type
 * fallback, for both the model and the query fragment.
 */
package it.galvenex.sl.helpers.extensions

import it.galvenex.sl.model.Picture
import it.galvenex.sl.model.PictureElement
import it.galvenex.sl.query.GetUserLoveWallQuery
import it.galvenex.sl.query.fragment.PictureElement as PictureElementFragment

/**
 * The match on "large" here is case-sensitive, unlike the lookups below; a null list gives false.
 */
fun List<Picture>?.hasLargeVersionUrl(): Boolean =
    this?.any { picture ->
        picture.pictureElement.versions?.any { version ->
            version.type == "large" && !version.url.isNullOrEmpty()
        } == true
    } ?: false

/**
 * From each picture it takes the first version having both a type and a url, and returns that url
 * from the first picture that has one.
 */
fun List<Picture>?.firstVersionUrl(): String? =
    this?.firstNotNullOfOrNull { picture ->
        picture.pictureElement.versions?.firstOrNull { it.type != null && it.url != null }?.url
    }

private fun PictureElement.findVersionUrl(type: String): String? =
    versions?.firstOrNull { it.type?.equals(type, ignoreCase = true) == true }?.url

private fun PictureElementFragment.findFragmentVersionUrl(type: String): String? =
    versions?.firstOrNull { it.type?.equals(type, ignoreCase = true) == true }?.url

fun List<GetUserLoveWallQuery.Version>?.findVersionUrlByType(type: String): String? =
    this?.firstOrNull { it.type?.equals(type, ignoreCase = true) == true }?.url

/**
 * Returns the URL for [type] with a cross-type fallback if no non-empty exact match is found.
 * If type is "Medium": try "Medium" → "Large" → "Ecom".
 * If type is "Large": try "Large" → "Ecom" → "Medium".
 * If type is "Ecom": try "Ecom" → "Large" → "Medium".
 * For any other type: exact match only.
 */
fun PictureElement.getVersionUrlWithFallback(type: String): String? {
    if (versions.isNullOrEmpty()) return null
    // An exact match with an empty url falls through to the fallback, but fallback URLs are not
    // checked for emptiness; e.g. "medium" with Medium="" and Large="x" returns "x".
    return findVersionUrl(type)?.takeIf { it.isNotEmpty() }
        ?: when {
            type.equals("Medium", ignoreCase = true) ->
                findVersionUrl("Large") ?: findVersionUrl("Ecom")
            type.equals("Large", ignoreCase = true) ->
                findVersionUrl("Ecom") ?: findVersionUrl("Medium")
            type.equals("Ecom", ignoreCase = true) ->
                findVersionUrl("Large") ?: findVersionUrl("Medium")
            else -> findVersionUrl(type)
        }
}

/**
 * Here the fallback cases match type case-sensitively, and an unrecognised type gives null after
 * the exact lookup.
 */
fun PictureElementFragment.getFragmentVersionUrlWithFallback(type: String): String? {
    if (versions.isNullOrEmpty()) return null
    return findFragmentVersionUrl(type)?.takeIf { it.isNotEmpty() }
        ?: when (type) {
            "Medium" -> findFragmentVersionUrl("Large") ?: findFragmentVersionUrl("Ecom")
            "Ecom" -> findFragmentVersionUrl("Large") ?: findFragmentVersionUrl("Medium")
            "Large" -> findFragmentVersionUrl("Ecom") ?: findFragmentVersionUrl("Medium")
            else -> null
        }
}
