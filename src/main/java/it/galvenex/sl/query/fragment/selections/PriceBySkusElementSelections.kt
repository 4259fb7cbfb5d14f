/*
 * Describes a price-by-SKU fragment made of one required SKU and a required list of store prices.
 * The SKU is read through a SkuInfo fragment spread of SkuInfoElementSelections.__root, so any
 * change to that object also changes what is read here.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SkuInfo
import it.galvenex.sl.type.Store
import it.galvenex.sl.type.StorePrice

public object PriceBySkusElementSelections {
  /**
   * __typename is read next to the fragment so that it can be tested against the SkuInfo type
   * condition before the shared SKU fields apply.
   */
  private val __skuInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SkuInfo",
      possibleTypes = listOf("SkuInfo")
    ).selections(SkuInfoElementSelections.__root).build()
  )

  private val __store: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jdacode",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each price needs currency and value. store may be null, and when present it gives only its
   * jdacode.
   */
  private val __prices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "store",
      type = Store.type
    ).selections(__store).build()
  )

  /**
   * prices is [StorePrice!]!, so an empty list is allowed but null entries are not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "skuInfo",
      type = SkuInfo.type.notNull()
    ).selections(__skuInfo).build(),
    CompiledField.Builder(
      name = "prices",
      type = StorePrice.type.notNull().list().notNull()
    ).selections(__prices).build()
  )
}
