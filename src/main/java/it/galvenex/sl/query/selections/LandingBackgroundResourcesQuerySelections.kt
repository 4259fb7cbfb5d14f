/*
 * Describes the selection for a query field "landingBackgroundResources" that returns a non-null
 * list of non-null LandingResource objects, each with five required fields. __root wraps the
 * private field list and is the only member meant for outside use.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LandingResource
import it.galvenex.sl.type.LandingResourceResolution
import it.galvenex.sl.type.LandingResourceTheme
import it.galvenex.sl.type.LandingResourceType

object LandingBackgroundResourcesQuerySelections {
    /**
     * All five fields are non-null, so each resource in a response must carry url, title, theme,
     * type and resolution. The last three are typed by their own schema types rather than plain
     * strings.
     */
    private val landingBackgroundResources = listOf<CompiledSelection>(
      CompiledField.Builder(
        name = "url",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "title",
        type = CompiledNotNullType(ofType = GraphQLString.type)
      ).
      build(),
      CompiledField.Builder(
        name = "theme",
        type = CompiledNotNullType(ofType = LandingResourceTheme.type)
      ).
      build(),
      CompiledField.Builder(
        name = "type",
        type = CompiledNotNullType(ofType = LandingResourceType.type)
      ).
      build(),
      CompiledField.Builder(
        name = "resolution",
        type = CompiledNotNullType(ofType = LandingResourceResolution.type)
      ).
      build()
    )

    /**
     * filters is always passed as an empty input object and no variables are referenced, so the
     * request has the same shape on every call.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "landingBackgroundResources",
        type = CompiledNotNullType(ofType = CompiledListType(ofType =
            CompiledNotNullType(ofType = LandingResource.type)))
      ).arguments(listOf(
        CompiledArgument.Builder(
          name = "filters",
          value = emptyMap<String, Any>()
        ).build())).
      selections(landingBackgroundResources).
      build()
    )
}
