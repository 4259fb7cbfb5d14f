/*
 * Holds a fragment's SKU fields; only alternativeSize may be null.
 */
package it.galvenex.sl.query.fragment

import com.apollographql.apollo3.api.Fragment

data class SkuInfoElement(
  val sku: String,
  val size: String,
  val alternativeSize: String?
) : Fragment.Data
