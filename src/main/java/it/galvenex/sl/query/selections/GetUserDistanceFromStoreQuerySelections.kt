/*
 * Describes the field tree of a query that asks for stores around a centre point along with each
 * one's distance from the user. __root passes four coordinate arguments from variables and nests
 * __stores for the code and distance read back. The Apollo runtime uses this tree to map and cache
 * the response.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.GraphQLFloat
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Store

object GetUserDistanceFromStoreQuerySelections {
    /**
     * jdacode is required; distanceFromUser is a nullable float.
     */
    private val __stores: List<CompiledSelection> = listOf(
        CompiledField.Builder("jdacode",
        GraphQLString.type.notNull()).build(),
        CompiledField.Builder("distanceFromUser",
        GraphQLFloat.type).build()
    )

    /**
     * The user coordinates are argument names that differ from their variable names: latitudeUser
     * reads userLatitude and longitudeUser reads userLongitude, so renaming a variable means
     * changing the string here, not the argument name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("stores",
        Store.type.notNull().list()).arguments(listOf(
            CompiledArgument.Builder("latitudeCenter",
            CompiledVariable("latitudeCenter")).build(),
            CompiledArgument.Builder("latitudeUser",
            CompiledVariable("userLatitude")).build(),
            CompiledArgument.Builder("longitudeCenter",
            CompiledVariable("longitudeCenter")).build(),
            CompiledArgument.Builder("longitudeUser",
            CompiledVariable("userLongitude")).build()
        )).selections(__stores).build()
    )
}
