package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A fragment called [it.galvenex.sl.query.fragment.PriceElement]
 */
public data class PriceElement(
  public val currency: String,
  public val `value`: Double,
) : Fragment.Data
