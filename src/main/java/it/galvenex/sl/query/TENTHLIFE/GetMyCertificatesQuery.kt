/*
 * Defines a GraphQL query that takes no variables and asks for the caller's certificates, each
 * returned as a __typename plus the CertificateFragment fields. The companion constants supply the
 * identifier, text and name returned by id(), document() and name(). rootField() pairs the root
 * "data" field with the generated selections, and adapter() turns the JSON response into Data.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetMyCertificatesQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment
import it.galvenex.sl.query.TENTHLIFE.selections.GetMyCertificatesQuerySelections

class GetMyCertificatesQuery() : Query<GetMyCertificatesQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "c685bd205d1ccfc758d8f44be9d2faea5d08056afb3fab9c2b3af4b579195ee6"
        /**
         * The fragment definition follows the query in the same string, so the single document
         * sent to the server can resolve the ...CertificateFragment spread.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetMyCertificates { getMyCertificates { __typename ...CertificateFragment } }  fragment CertificateFragment on CertificateData { id productUid transactionId clientId createdAt sku isMine justCreated history { date eventType } product { description environmentalCharacteristics localizedDescription { name longDescription description } localizedDescriptions { longDescription name description } stylecolor details { longDescription compositionDetails } pictures { versions { url } } colorDescription madeIn { countryName countryCode } } }"
        const val OPERATION_NAME: String = "GetMyCertificates"
    }

    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
            .selections(GetMyCertificatesQuerySelections.__root).build()

    /**
     * Left empty because the operation declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = GetMyCertificatesQuery_ResponseAdapter.Data.obj()

    /**
     * Both the list and each of its elements may be null, so callers must handle a missing list as
     * well as null entries.
     */
    data class Data(
        val getMyCertificates: List<GetMyCertificate?>?
    ) : Query.Data

    data class GetMyCertificate(
        val __typename: String,
        val certificateFragment: CertificateFragment
    )

    /**
     * The class has no properties, so every instance is interchangeable. Equality therefore checks
     * the class alone, and hashCode returns the class hash to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class == GetMyCertificatesQuery::class
    }

    override fun hashCode(): Int {
        return GetMyCertificatesQuery::class.hashCode()
    }
}
