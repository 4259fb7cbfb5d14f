/*
 * Describes the field tree of a query that pages through a sales associate's love wall. __root
 * sends saCode, cursor and limit in one filter map and reads back contents plus a cursor. Each
 * content entry selects __typename so the runtime can tell whether the LoveWallProduct fragment
 * applies, and that fragment reads the product through the shared ProductElementSelections tree
 * together with its available SKUs. Nested lists are declared above their users because object
 * properties initialise in order.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.ProductElementSelections
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LoveWallContent
import it.galvenex.sl.type.LoveWallResult
import it.galvenex.sl.type.Product
import it.galvenex.sl.type.SkuAvailability
import it.galvenex.sl.type.SkuInfo

object GetSALoveWallQuerySelections {
    /**
     * sku and size are always present, while alternativeSize is optional.
     */
    private val __skuInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder("sku",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("size",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("alternativeSize",
        GraphQLString.type
        ).build()
    )

    /**
     * Only skuInfo is read from each availability entry.
     */
    private val __skuAvailabilities: List<CompiledSelection> = listOf(
        CompiledField.Builder("skuInfo",
        SkuInfo.type.notNull()
        ).selections(__skuInfo).build()
    )

    /**
     * __typename comes first so the runtime can test the Product fragment against the object's
     * concrete type; the fragment's fields come from ProductElementSelections and merge with
     * skuAvailabilities. The availability arguments fix isAvailable to true, pass size as an
     * explicit null and take store from a variable, and the cache keys the field by all three.
     */
    private val __product: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename",
        GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder("Product", listOf("Product")
          ).selections(ProductElementSelections.__root).build(),
        CompiledField.Builder("skuAvailabilities",
        SkuAvailability.type.notNull().list().notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("isAvailable",
            true
            ).build(),
            CompiledArgument.Builder("size",
            null
            ).build(),
            CompiledArgument.Builder("store",
            CompiledVariable("store")
            ).build()
        )).selections(__skuAvailabilities).build()
    )

    /**
     * product is nullable, so a wall item can come back with no product.
     */
    private val __onLoveWallProduct: List<CompiledSelection> = listOf(
        CompiledField.Builder("product",
        Product.type
        ).selections(__product).build()
    )

    /**
     * Every entry yields __typename, contentId and addDate; the product is read only when the type
     * is LoveWallProduct, and entries of any other type keep just these common fields.
     */
    private val __contents: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("contentId",
        GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder("addDate",
        DateTime.type.notNull()
        ).build(),
        CompiledFragment.Builder("LoveWallProduct", listOf("LoveWallProduct")
          ).selections(__onLoveWallProduct).build()
    )

    /**
     * cursor is returned next to contents as a nullable Int, separate from the cursor variable
     * sent in the filter.
     */
    private val __getSaleAssociateLoveWall: List<CompiledSelection> = listOf(
        CompiledField.Builder("contents",
        LoveWallContent.type.notNull().list()
        ).selections(__contents).build(),
        CompiledField.Builder("cursor",
        GraphQLInt.type
        ).build()
    )

    /**
     * The three variables share a single filter map, so they are passed as fields of one input
     * rather than as separate arguments.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("getSaleAssociateLoveWall",
        LoveWallResult.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder("filter",
            mapOf(
                "saCode" to CompiledVariable("saCode"),"cursor" to CompiledVariable("cursor"),"limit" to CompiledVariable("limit")
            )
            ).build()
        )).selections(__getSaleAssociateLoveWall).build()
    )
}
