/*
 * Describes the shape of the stores query for Apollo's runtime. It has one root field, stores,
 * whose ten arguments are each bound to the operation variable of the same name. Each store's
 * fields come from the shared store fragment. The root list refers to the private child list.
 * Object properties are initialised in textual order, so __stores must stay declared above __root;
 * otherwise __root would capture it before it is set.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import it.galvenex.sl.query.fragment.selections.StoreElementSelections
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Store

object StoresQuerySelections {
    /**
     * Selections applied to each store. __typename is requested next to the fragment so the
     * runtime can check each object's concrete type against the Store condition. Because
     * possibleTypes lists only Store, an object reporting any other typename does not match the
     * fragment, and only __typename is read from it.
     */
    private val __stores = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Store",
            possibleTypes = listOf("Store")
        ).selections(
            selections = StoreElementSelections.__root
        ).build()
    )

    /**
     * The type reads as [Store!]: the list itself may be null, but no element inside it may be.
     * Every argument value is a CompiledVariable, so the actual value is looked up in the
     * operation's variables at runtime rather than fixed here. Each variable name must therefore
     * match the one the operation declares. Here every argument and its variable share a name, for
     * example radius reads the variable radius.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "stores",
            type = CompiledListType(
                ofType = CompiledNotNullType(ofType = Store.type)
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "city",
                    value = CompiledVariable("city")
                ).build(),
                CompiledArgument.Builder(
                    name = "country",
                    value = CompiledVariable("country")
                ).build(),
                CompiledArgument.Builder(
                    name = "countryISO",
                    value = CompiledVariable("countryISO")
                ).build(),
                CompiledArgument.Builder(
                    name = "excludeOutletStores",
                    value = CompiledVariable("excludeOutletStores")
                ).build(),
                CompiledArgument.Builder(
                    name = "latitudeCenter",
                    value = CompiledVariable("latitudeCenter")
                ).build(),
                CompiledArgument.Builder(
                    name = "latitudeUser",
                    value = CompiledVariable("latitudeUser")
                ).build(),
                CompiledArgument.Builder(
                    name = "longitudeCenter",
                    value = CompiledVariable("longitudeCenter")
                ).build(),
                CompiledArgument.Builder(
                    name = "longitudeUser",
                    value = CompiledVariable("longitudeUser")
                ).build(),
                CompiledArgument.Builder(
                    name = "radius",
                    value = CompiledVariable("radius")
                ).build(),
                CompiledArgument.Builder(
                    name = "showOnlyStoresInRegion",
                    value = CompiledVariable("showOnlyStoresInRegion")
                ).build()
            )
        ).selections(
            selections = __stores
        ).build()
    )
}
