/*
 * Holds the pictures, description and localizedDescription of a product as fragment data; each
 * Picture wraps a PictureElement with its __typename.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The part of a type matching a GraphQL fragment
 */
data class ProductElementService(
        val pictures: List<Picture>?,
        val description: String,
        val localizedDescription: LocalizedDescription?
) : Fragment.Data {

    data class Picture(val __typename: String,
                       val pictureElement: PictureElement)

    /**
     * Carries only code, name and description, all of them nullable.
     */
    data class LocalizedDescription(val code: String?,
                                    val name: String?,
                                    val description: String?)
}
