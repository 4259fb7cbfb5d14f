/*
 * Describes one GraphQL query that fetches category rows, optionally under a parent category, for
 * the Apollo runtime. Apollo calls id, document and name to send the operation, serializeVariables
 * to write parentCategoryId into the request, and adapter to parse the JSON reply into Data, whose
 * list holds one CategoryListing per row.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.CatalogueCategoriesQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.CatalogueCategoriesQuery_VariablesAdapter
import it.galvenex.sl.query.selections.CatalogueCategoriesQuerySelections
import it.galvenex.sl.type.Query

/**
 * Absent, the default, leaves the variable unset, which differs from Optional.Present(null); the
 * document declares the variable as a nullable String, so both forms are accepted.
 */
data class CatalogueCategoriesQuery(
    val parentCategoryId: Optional<String?> = Optional.Absent
) : it.galvenex.sl.type.Query<CatalogueCategoriesQuery.Data> {

    companion object {
        const val OPERATION_ID = "86f14fdbd5acad2b2ef2163d68e7b8ca7669c7de8ccb1c29f06c1fa98f9d54ac"
        const val OPERATION_NAME = "CatalogueCategories"
        val OPERATION_DOCUMENT =
            "query CatalogueCategories(${'$'}parentCategoryId: String) { categoryListing(parentCategoryId: ${'$'}parentCategoryId) { categoryId displayName hasSonCategories level path parentCategoryId sortingRank } }"
    }

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun adapter() = CatalogueCategoriesQuery_ResponseAdapter.Data.obj()

    /**
     * Builds a field named data of the root Query type that carries the same selection tree as the
     * document, so Apollo can walk the reply field by field.
     */
    override fun rootField() =
        CompiledField.Builder("data", Query.type).selections(CatalogueCategoriesQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        CatalogueCategoriesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val categoryListing: List<CategoryListing>
    ) : it.galvenex.sl.type.Query.Data

    /**
     * Every property is nullable, so a row parses even when the server omits a value; properties
     * follow the same order as the fields in the document.
     */
    data class CategoryListing(
        val categoryId: String?,
        val displayName: String?,
        val hasSonCategories: Boolean?,
        val level: Int?,
        val path: String?,
        val parentCategoryId: String?,
        val sortingRank: Int?
    )
}
