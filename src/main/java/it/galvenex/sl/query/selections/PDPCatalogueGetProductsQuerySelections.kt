/*
 * Describes the fields a catalogue query reads: one page of products chosen by cursor, category
 * ids, limit and store, each with its stylecolor and pictures. The selections nest inward. __root
 * holds catalogue, whose contents use __contents, whose pictures use __pictures. Each inner list
 * must stay declared above the list that uses it, because object properties initialize top to
 * bottom.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.query.fragment.selections.PictureElementSelections
import it.galvenex.sl.type.CatalogueResult
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.ProductMedia

object PDPCatalogueGetProductsQuerySelections {
  private val __pictures: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ProductMedia", listOf("ProductMedia")).selections(PictureElementSelections.__root).build()
  )

  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("pictures", ProductMedia.type.notNull().list()).selections(__pictures).build()
  )

  private val __catalogue: List<CompiledSelection> = listOf(
    CompiledField.Builder("contents", Product.type.notNull().list()).selections(__contents).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("catalogue", CatalogueResult.type).arguments(listOf(
      CompiledArgument.Builder("cursor", CompiledVariable("cursor")).build(),
      CompiledArgument.Builder("filter", mapOf<String, Any>(
        "categoryIds" to CompiledVariable("categoryIds")
      )).build(),
      CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
      CompiledArgument.Builder("store", CompiledVariable("store")).build()
    )).selections(__catalogue).build()
  )
}
