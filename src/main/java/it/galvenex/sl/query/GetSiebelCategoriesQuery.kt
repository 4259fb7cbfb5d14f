/*
 * Describes a GraphQL query, taking no arguments, that reads product size settings under config.
 * document() and id() supply the query text and its identifier, rootField() builds the compiled
 * root from the generated selections, and adapter() parses the reply into Data.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters

import it.galvenex.sl.query.adapter.GetSiebelCategoriesQuery_ResponseAdapter
import it.galvenex.sl.query.selections.GetSiebelCategoriesQuerySelections
import it.galvenex.sl.type.Query

class GetSiebelCategoriesQuery : Query<GetSiebelCategoriesQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "8c679f62b8da83e7b48bc968604f70333d2d9ee28d29b57569e8bfb012a3b0f7"

        val OPERATION_DOCUMENT: String =
            "query GetSiebelCategories { config { productSizes { productFunction siebelSizeType } } }"

        const val OPERATION_NAME: String = "GetSiebelCategories"
    }

    override fun adapter(): Adapter<Data> = GetSiebelCategoriesQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Equality rests only on the runtime class, so any two instances are equal; hashCode returns
     * the class hash to match.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetSiebelCategoriesQuery::class

    override fun hashCode(): Int = GetSiebelCategoriesQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetSiebelCategoriesQuerySelections.__root).build()

    /**
     * Empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * config can be null, yet a present config has a non-null productSizes list whose entries hold
     * two nullable strings.
     */
    data class Data(val config: Config?) : Query.Data
    data class Config(val productSizes: List<ProductSize>)
    data class ProductSize(val productFunction: String?, val siebelSizeType: String?)
}
