/*
 * Holds a fragment's data listing a product's variations and suggestions, each a stylecolor with
 * optional pictures, a required description and an optional localized description.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

data class ProductRelatedElement(
    val variations: List<Variation>,
    val suggestions: List<Suggestion>
) : Fragment.Data {
    /**
     * Same shape as Suggestion, but it uses Picture and LocalizedDescription, which are separate
     * types from Picture1 and LocalizedDescription1.
     */
    data class Variation(
        val stylecolor: String,
        val pictures: List<Picture>?,
        val description: String,
        val localizedDescription: LocalizedDescription?
    )

    data class Picture(
        val __typename: String,
        val pictureElement: PictureElement
    )

    data class LocalizedDescription(
        val description: String?
    )

    data class Suggestion(
        val stylecolor: String,
        val pictures: List<Picture1>?,
        val description: String,
        val localizedDescription: LocalizedDescription1?
    )

    data class Picture1(
        val __typename: String,
        val pictureElement: PictureElement
    )

    data class LocalizedDescription1(
        val description: String?
    )
}
