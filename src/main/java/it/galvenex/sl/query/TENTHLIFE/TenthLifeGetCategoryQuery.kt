/*
 * Describes a GraphQL query with no variables that asks for the name and label of each category in
 * the add-certificate form options, and ties it to the adapter and selection tree that turn the
 * reply into Data. document(), id() and name() return the companion constants. rootField() roots
 * the selections at a "data" field of the Query type. serializeVariables writes nothing.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.TenthLifeGetCategoryQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.TenthLifeGetCategoryQuerySelections

class TenthLifeGetCategoryQuery() : Query<TenthLifeGetCategoryQuery.Data> {

    companion object {
        const val OPERATION_ID = "fa11d6a2e2867380e7b676447f4313fb9d9456845e33313d633be0ad0c143709"
        const val OPERATION_NAME = "TenthLifeGetCategory"

        val OPERATION_DOCUMENT: String
            get() = "query TenthLifeGetCategory { getAddCertificateFormOptions { category { name label } } }"
    }

    override fun adapter(): Adapter<Data> = TenthLifeGetCategoryQuery_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The class holds no state, so every instance equals every other, and hashCode returns the
     * class hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == TenthLifeGetCategoryQuery::class
    }

    override fun hashCode(): Int {
        return TenthLifeGetCategoryQuery::class.hashCode()
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
        .selections(TenthLifeGetCategoryQuerySelections.__root)
        .build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    data class Data(
        val getAddCertificateFormOptions: GetAddCertificateFormOptions
    ) : Query.Data

    /**
     * The category list itself is required, but its entries may be null, and each present entry
     * must carry both name and label.
     */
    data class GetAddCertificateFormOptions(
        val category: List<Category?>
    )

    data class Category(
        val name: String,
        val label: String
    )
}
