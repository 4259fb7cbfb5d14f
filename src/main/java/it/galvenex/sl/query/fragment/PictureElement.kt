/*
 * Holds a picture as an optional list of versions, each with a nullable type string and url.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A fragment called [it.galvenex.sl.query.fragment.PictureElement]
 */
public data class PictureElement(
  public val versions: List<Version>?,
) : Fragment.Data {
  public data class Version(
    public val type: String?,
    public val url: String?,
  )
}
