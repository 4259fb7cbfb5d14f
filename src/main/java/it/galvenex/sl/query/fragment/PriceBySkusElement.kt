/*
 * Models prices for a SKU. It holds the SKU's __typename together with its SkuInfoElement
 * fragment, and a required list of prices, each with a currency, an amount and an optional store.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * A fragment called [it.galvenex.sl.query.fragment.PriceBySkusElement]
 */
public data class PriceBySkusElement(
  public val skuInfo: SkuInfo,
  public val prices: List<Price>,
) : Fragment.Data {
  public data class SkuInfo(
    public val __typename: String,
    public val skuInfoElement: SkuInfoElement,
  )

  public data class Price(
    public val currency: String,
    public val `value`: Double,
    public val store: Store?,
  )

  public data class Store(
    public val jdacode: String,
  )
}
