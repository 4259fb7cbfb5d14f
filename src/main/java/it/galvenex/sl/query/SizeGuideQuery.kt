/*
 * Defines a GraphQL query that reads size guides under config, filtered by an optional size type,
 * gender, default size and country code. Apollo sends document() or id(), writes the variables
 * through serializeVariables, and parses the reply with adapter() into the nested Data classes
 * below.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.SizeGuideQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.SizeGuideQuery_VariablesAdapter
import it.galvenex.sl.query.selections.SizeGuideQuerySelections
import it.galvenex.sl.type.SizeGender

/**
 * Each variable defaults to Optional.Absent, which differs from Optional.Present(null): the first
 * means the variable is not given, the second an explicit null.
 */
data class SizeGuideQuery(
    val sizeType: Optional<String?> = Optional.Absent,
    val gender: Optional<SizeGender?> = Optional.Absent,
    val siebelDefaultSize: Optional<String?> = Optional.Absent,
    val countryISO: Optional<String?> = Optional.Absent
) : Query<SizeGuideQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
                "7260afd07abda2c9e498ae240209791de49fd3b553bb312f1b1af464903c7c67"

        /**
         * All four variables feed one filter object on sizeGuide; this selection set must match
         * the response adapter and the data classes below, field for field.
         */
        val OPERATION_DOCUMENT: String = "query SizeGuideQuery(\$sizeType: String, \$gender: SizeGender, \$siebelDefaultSize: String, \$countryISO: String) { config { sizeGuide(filter: { sizeType: \$sizeType gender: \$gender siebelDefaultSize: \$siebelDefaultSize countryISO: \$countryISO } ) { id gender sizesByTypes { type sizes { defaultSize existInSiebelLOV localeMap { key value } } } } } }"

        const val OPERATION_NAME: String = "SizeGuideQuery"
    }

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = SizeGuideQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type).selections(SizeGuideQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SizeGuideQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * config is nullable, so a reply without it gives Data(null), not an empty list.
     */
    data class Data(
        val config: Config?,
    ) : Query.Data

    data class Config(
        val sizeGuide: List<SizeGuide>,
    )

    data class SizeGuide(
        val id: String?,
        val gender: SizeGender?,
        val sizesByTypes: List<SizesByType>,
    )

    data class SizesByType(
        val type: String?,
        val sizes: List<Size>,
    )

    data class Size(
        val defaultSize: String?,
        val existInSiebelLOV: Boolean?,
        val localeMap: List<LocaleMap>,
    )

    /**
     * Both parts may be null, and repeated keys are all kept because this is a list, not a map.
     */
    data class LocaleMap(
        val key: String?,
        val value: String?,
    )
}
