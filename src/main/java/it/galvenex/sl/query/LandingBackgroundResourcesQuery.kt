/*
 * Defines a GraphQL query with no variables that lists landing background resources, each with
 * url, title and three enum fields for theme, type and resolution. A Kotlin data class needs at
 * least one constructor parameter, so this is a plain class that supplies its own equality.
 * Parsing goes through the generated response adapter and the root selections.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.LandingBackgroundResourcesQuery_ResponseAdapter
import it.galvenex.sl.query.selections.LandingBackgroundResourcesQuerySelections
import it.galvenex.sl.type.LandingResourceResolution
import it.galvenex.sl.type.LandingResourceTheme
import it.galvenex.sl.type.LandingResourceType

class LandingBackgroundResourcesQuery() : Query<LandingBackgroundResourcesQuery.Data> {
    data class Data(
        val landingBackgroundResources: List<LandingBackgroundResource>
    ) : Query.Data

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> =
            LandingBackgroundResourcesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(LandingBackgroundResourcesQuerySelections.__root)
      .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // this operation does not have any variables
    }

    data class LandingBackgroundResource(
        val url: String,
        val title: String,
        val theme: LandingResourceTheme,
        val type: LandingResourceType,
        val resolution: LandingResourceResolution
    )

    /**
     * Any two instances are equal because the query has no state, and the class check returns
     * false for null and for any other type.
     */
    override fun equals(other: Any?): Boolean = other?.let { it::class == LandingBackgroundResourcesQuery::class } ?: false

    /**
     * Returns the class's hash so that every instance hashes alike, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int = LandingBackgroundResourcesQuery::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "335c52d98fdd98f21786ecf47acdc2cd84df3c2effb961a9906736811bc712fa"

        const val OPERATION_NAME: String = "LandingBackgroundResourcesQuery"

        // The filters argument is an empty input object, so no filter values are sent.
        val OPERATION_DOCUMENT: String
            get() = "query LandingBackgroundResourcesQuery { landingBackgroundResources(filters: {  } ) { url title theme type resolution } }"
    }
}
