/*
 * Defines a variable-free GraphQL query for Apollo Kotlin that fetches app configuration:
 * registration countries with their states and provinces, phone prefixes, size tables, password
 * rules and remote settings. The client sends the document or its id, then decodes the JSON reply
 * through ConfigQuery_ResponseAdapter into the nested data classes below. Field names in the
 * document, selections and classes must stay in step.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.ConfigQuery_ResponseAdapter
import it.galvenex.sl.query.selections.ConfigQuerySelections
import it.galvenex.sl.type.Query

class ConfigQuery : it.galvenex.sl.type.Query<ConfigQuery.Data> {
    companion object {
        /**
         * Returned by id() as this operation's identifier.
         */
        const val OPERATION_ID: String = "f13c0342c2c369aa289797d1ee2122a6de4fd7c560c4d05664ac93aa62d3e936"

        const val OPERATION_NAME: String = "ConfigQuery"

        /**
         * A getter, so the text is rebuilt on each access; the registration filter is fixed inside
         * it rather than passed as a variable.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ConfigQuery { config { countriesStatesProvinces(filters: { forRegistration: true } ) { country provinces states code showStates } prefixes { country prefix } sizes { type values } passwordPolicy { minLength minLowerCase minUpperCase minNumber minSymbol excludeUsername excludeAttributes } appRemoteConfig { oktaLoginRedirectUriAndroid oktaLoginRedirectUriIos oktaApplicationScheme oktaClientId oktaIssuer showOnlyStoresInRegionAppointments ipStackAccessKey } loveWallIdentifierSeparator } }"
    }

    // The query has no variables, so all instances are equal
    override fun equals(other: Any?): Boolean = other != null && other::class == ConfigQuery::class

    /**
     * Matches equals: every instance has the class's hash, so all ConfigQuery objects act as one
     * map key.
     */
    override fun hashCode(): Int = ConfigQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Empty because the document declares no variables, so nothing is written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<Data> = ConfigQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at the Query type under "data", the shape the cache uses to read
     * and write this response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type).selections(ConfigQuerySelections.__root).build()

    /**
     * config is nullable, so a reply with a null config still decodes and callers must check it.
     */
    data class Data(
        val config: Config?,
    ) : it.galvenex.sl.type.Query.Data

    data class Config(
        val countriesStatesProvinces: List<CountriesStatesProvince>,
        val prefixes: List<Prefix>,
        val sizes: List<Size>,
        val passwordPolicy: PasswordPolicy,
        val appRemoteConfig: AppRemoteConfig?,
        val loveWallIdentifierSeparator: String,
    )

    data class CountriesStatesProvince(
        val country: String,
        val provinces: List<String>,
        val states: List<String>,
        val code: String?,
        val showStates: Boolean?,
    )

    data class Prefix(
        val country: String,
        val prefix: String,
    )

    data class Size(
        val type: String,
        val values: List<String>,
    )

    /**
     * Every rule is nullable, and excludeAttributes may be null or hold null entries.
     */
    data class PasswordPolicy(
        val minLength: Int?,
        val minLowerCase: Int?,
        val minUpperCase: Int?,
        val minNumber: Int?,
        val minSymbol: Int?,
        val excludeUsername: Boolean?,
        val excludeAttributes: List<String?>?,
    )

    data class AppRemoteConfig(
        val oktaLoginRedirectUriAndroid: String?,
        val oktaLoginRedirectUriIos: String?,
        val oktaApplicationScheme: String?,
        val oktaClientId: String?,
        val oktaIssuer: String?,
        val showOnlyStoresInRegionAppointments: Boolean?,
        val ipStackAccessKey: String?,
    )
}
