/*
 * Describes the GraphQL query for a store's new arrivals as an Apollo Kotlin operation. The
 * constructor holds the variables, and the companion holds the query text, its name and a fixed
 * identifier, which the overrides hand to the Apollo runtime. Variables are written out through
 * NewArrivalsQuery_VariablesAdapter. The JSON reply is read by NewArrivalsQuery_ResponseAdapter
 * into the nested Data, GetNewArrivals and Content classes.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.NewArrivalsQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.NewArrivalsQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.ProductElement
import it.galvenex.sl.query.selections.NewArrivalsQuerySelections

data class NewArrivalsQuery(
    val storeCode: String,
    val cursor: Optional<Int?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val categoryIds: Optional<List<String>?> = Optional.Absent,
    val genders: Optional<List<String>?> = Optional.Absent,
    val materials: Optional<List<String>?> = Optional.Absent,
    val colors: Optional<List<String>?> = Optional.Absent,
    val sizes: Optional<List<String>?> = Optional.Absent,
) : Query<NewArrivalsQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "df0b5748a116b7a716a424432ef4f7ef71c967f8f7edd65c840fa1bcbfe8e091"
        /**
         * The text puts storeCode, cursor and limit directly in the filters argument and the five
         * list variables under productFilter; ProductElement uses SkuInfoElement and
         * PictureElement, so all three fragments must sit in this one string.
         */
        val OPERATION_DOCUMENT: String = """query NewArrivalsQuery(${'$'}storeCode: String!, ${'$'}cursor: Int, ${'$'}limit: Int, ${'$'}categoryIds: [String!], ${'$'}genders: [String!], ${'$'}materials: [String!], ${'$'}colors: [String!], ${'$'}sizes: [String!]) { getNewArrivals(filters: { storeCode: ${'$'}storeCode cursor: ${'$'}cursor limit: ${'$'}limit productFilter: { genders: ${'$'}genders materials: ${'$'}materials colors: ${'$'}colors sizes: ${'$'}sizes categoryIds: ${'$'}categoryIds }  } ) { contents { __typename ...ProductElement } cursor } }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }"""

        const val OPERATION_NAME: String = "NewArrivalsQuery"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NewArrivalsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NewArrivalsQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as Query, and its selections come from
     * NewArrivalsQuerySelections.__root, so they must describe the same fields as the document
     * text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
        .selections(NewArrivalsQuerySelections.__root)
        .build()

    data class Data(
        val getNewArrivals: GetNewArrivals?,
    ) : Query.Data

    /**
     * Both contents and cursor are nullable, so a reply may carry no list, no cursor, or neither;
     * cursor has the same Int type as the cursor variable.
     */
    data class GetNewArrivals(
        val contents: List<Content>?,
        val cursor: Int?,
    )

    /**
     * Each entry in contents is read as its __typename plus the fields of the ProductElement
     * fragment, following the selection { __typename ...ProductElement }.
     */
    data class Content(
        val __typename: String,
        val productElement: ProductElement,
    )
}
