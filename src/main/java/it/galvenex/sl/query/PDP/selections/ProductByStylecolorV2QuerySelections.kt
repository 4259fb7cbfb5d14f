/*
 * Describes the full product-page selection for productByStylecolorV2 as a tree of compiled
 * fields, each with its GraphQL type, nullability, arguments and nested selections. The private
 * lists are built first and referenced by the ones declared after them, ending in __root, the only
 * public member. Three variables are referenced: productType and stylecolor on the root field, and
 * store on the nested price field and on each SKU's isAvailable field, so one store value is used
 * for both.
 */
package it.galvenex.sl.query.PDP.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.CTA
import it.galvenex.sl.type.CTA_Action
import it.galvenex.sl.type.EcomURLs
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLInt
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.MadeIn
import it.galvenex.sl.type.PDPSustainabilityLink
import it.galvenex.sl.type.Price
import it.galvenex.sl.type.ProductDetails
import it.galvenex.sl.type.ProductInterface
import it.galvenex.sl.type.ProductMedia
import it.galvenex.sl.type.ProductMediaVersion
import it.galvenex.sl.type.SkuInventory
import it.galvenex.sl.type.URL

object ProductByStylecolorV2QuerySelections {
    /**
     * compositionDetails is GraphQLString.type.notNull().list(), a nullable list whose items are
     * non-null strings, that is [String!] in schema terms.
     */
    private val __details: List<CompiledSelection> = listOf(
        CompiledField.Builder("compositionDetails", GraphQLString.type.notNull().list()).build(),
        CompiledField.Builder("longDescription", GraphQLString.type).build()
    )

    private val __madeIn: List<CompiledSelection> = listOf(
        CompiledField.Builder("countryCode", GraphQLString.type).build(),
        CompiledField.Builder("countryName", GraphQLString.type).build()
    )

    private val __versions: List<CompiledSelection> = listOf(
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("type", GraphQLString.type).build()
    )

    /**
     * Each picture carries its own versions list, whose entries use the __versions selection of
     * url and type.
     */
    private val __pictures: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLString.type).build(),
        CompiledField.Builder("position", GraphQLInt.type).build(),
        CompiledField.Builder("url", GraphQLString.type).build(),
        CompiledField.Builder("editorial", GraphQLBoolean.type).build(),
        CompiledField.Builder("versions", ProductMediaVersion.type.notNull().list()).selections(__versions).build()
    )

    /**
     * The cta selection for each SKU; unlike __cta1 it also asks for redirectUrl.
     */
    private val __cta: List<CompiledSelection> = listOf(
        CompiledField.Builder("action", CTA_Action.type.notNull()).build(),
        CompiledField.Builder("redirectUrl", GraphQLString.type).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build()
    )

    /**
     * One entry per item of skusInventory; isAvailable is the only field here with an argument,
     * and it is requested with whatever store value the query carries.
     */
    private val __skusInventory: List<CompiledSelection> = listOf(
        CompiledField.Builder("sku", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isAvailable", GraphQLBoolean.type.notNull()).arguments(listOf(
            CompiledArgument.Builder("store", CompiledVariable("store")).build()
        )).build(),
        CompiledField.Builder("size", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isPreferredSize", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("localizedSize", GraphQLString.type).build(),
        CompiledField.Builder("cta", CTA.type).selections(__cta).build()
    )

    private val __ecomUrls: List<CompiledSelection> = listOf(
        CompiledField.Builder("addToCart", GraphQLString.type).build(),
        CompiledField.Builder("preOrder", GraphQLString.type).build()
    )

    private val __price: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", GraphQLFloat.type.notNull()).build(),
        CompiledField.Builder("currency", GraphQLString.type.notNull()).build()
    )

    /**
     * The product-level cta selection: the same CTA type as __cta, but only action and enabled.
     */
    private val __cta1: List<CompiledSelection> = listOf(
        CompiledField.Builder("action", CTA_Action.type.notNull()).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build()
    )

    private val __sustainabilityLink: List<CompiledSelection> = listOf(
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("url", URL.type).build()
    )

    /**
     * stylecolor and colorDescription are non-null, as are the items of pictures and
     * skusInventory; the lists themselves and every other field here may be null, except
     * sustainabilityLink. price takes the same store variable as each SKU's isAvailable.
     */
    private val __productByStylecolorV2: List<CompiledSelection> = listOf(
        CompiledField.Builder("stylecolor", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("isInLoveWall", GraphQLBoolean.type).build(),
        CompiledField.Builder("description", GraphQLString.type).build(),
        CompiledField.Builder("colorDescription", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("details", ProductDetails.type).selections(__details).build(),
        CompiledField.Builder("madeIn", MadeIn.type).selections(__madeIn).build(),
        CompiledField.Builder("pictures", ProductMedia.type.notNull().list()).selections(__pictures).build(),
        CompiledField.Builder("skusInventory", SkuInventory.type.notNull().list()).selections(__skusInventory).build(),
        CompiledField.Builder("ecomUrls", EcomURLs.type).selections(__ecomUrls).build(),
        CompiledField.Builder("price", Price.type).arguments(listOf(
            CompiledArgument.Builder("store", CompiledVariable("store")).build()
        )).selections(__price).build(),
        CompiledField.Builder("cta", CTA.type).selections(__cta1).build(),
        CompiledField.Builder("sustainabilityLink", PDPSustainabilityLink.type.notNull()).selections(__sustainabilityLink).build()
    )

    /**
     * productType and stylecolor are bound by name to the query's variables through
     * CompiledVariable, matching the keys written by ProductByStylecolorV2Query_VariablesAdapter.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("productByStylecolorV2", ProductInterface.type).arguments(listOf(
            CompiledArgument.Builder("productType", CompiledVariable("productType")).build(),
            CompiledArgument.Builder("stylecolor", CompiledVariable("stylecolor")).build()
        )).selections(__productByStylecolorV2).build()
    )
}
