/*
 * Defines a GraphQL mutation that sends one nfcToken and receives a certificate, carried as a
 * __typename plus the CertificateFragment fields. It follows the same shape as the queries:
 * companion constants back id(), name() and document(). serializeVariables() writes the token
 * through the variables adapter, and adapter() parses the reply into Data.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetOrCreateCertificateByNfcMutation_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetOrCreateCertificateByNfcMutation_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment
import it.galvenex.sl.query.TENTHLIFE.selections.GetOrCreateCertificateByNfcMutationSelections

/**
 * As a data class, its equality and hashing depend only on nfcToken.
 */
data class GetOrCreateCertificateByNfcMutation(
    val nfcToken: String
) : Mutation<GetOrCreateCertificateByNfcMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "85f4901c289076741e4a7d94dfb9bec7f89cc3c2aef0251f49a71773d15a148b"
        /**
         * The fragment text matches the one in GetMyCertificatesQuery word for word, so both
         * operations fill the same CertificateFragment class. Any change to the fragment has to
         * keep both documents and that class in agreement.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation GetOrCreateCertificateByNfc(\$nfcToken: String!) { getOrCreateCertificateByNfc(nfcToken: \$nfcToken) { __typename ...CertificateFragment } }  fragment CertificateFragment on CertificateData { id productUid transactionId clientId createdAt sku isMine justCreated history { date eventType } product { description environmentalCharacteristics localizedDescription { name longDescription description } localizedDescriptions { longDescription name description } stylecolor details { longDescription compositionDetails } pictures { versions { url } } colorDescription madeIn { countryName countryCode } } }"
        const val OPERATION_NAME: String = "GetOrCreateCertificateByNfc"
    }

    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Built on Mutation.type rather than Query.type, so the root "data" field is described as a
     * mutation result.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type)
            .selections(GetOrCreateCertificateByNfcMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetOrCreateCertificateByNfcMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetOrCreateCertificateByNfcMutation_ResponseAdapter.Data.obj()

    /**
     * The result may be null, so callers must check it before reading the certificate.
     */
    data class Data(
        val getOrCreateCertificateByNfc: GetOrCreateCertificateByNfc?
    ) : Mutation.Data

    data class GetOrCreateCertificateByNfc(
        val __typename: String,
        val certificateFragment: CertificateFragment
    )
}
