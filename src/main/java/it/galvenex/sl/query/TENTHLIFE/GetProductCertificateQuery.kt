/*
 * Defines the GraphQL query that fetches the certificate of one product, chosen by productUid.
 * Because this is a data class, two instances are equal exactly when their productUid values
 * match, unlike the variable-free queries that compare by class. serializeVariables hands
 * productUid to the variables adapter. adapter() reads the response into Data, whose certificate
 * keeps the type name next to the fields of CertificateFragment.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetProductCertificateQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetProductCertificateQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.fragment.CertificateFragment
import it.galvenex.sl.query.TENTHLIFE.selections.GetProductCertificateQuerySelections

data class GetProductCertificateQuery(
  val productUid: String,
) : Query<GetProductCertificateQuery.Data> {
  override fun adapter(): Adapter<Data> = GetProductCertificateQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", type = it.galvenex.sl.type.Query.type)
      .selections(selections = GetProductCertificateQuerySelections.__root).build()

  /**
   * Delegates to the generated variables adapter and passes this query, so the adapter can read
   * productUid.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetProductCertificateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The certificate is nullable, so callers have to handle Data holding no certificate.
   */
  data class Data(
    val getProductCertificate: GetProductCertificate?,
  ) : Query.Data

  /**
   * __typename is requested next to the fragment spread. The fragment's fields are then reached
   * through certificateFragment rather than directly on this class.
   */
  data class GetProductCertificate(
    val __typename: String,
    val certificateFragment: CertificateFragment,
  )

  companion object {
    const val OPERATION_ID: String = "09686b0d28689dd238c9d562fef00d089d4286c0728d9cd82618d63f63581dad"

    /**
     * The fragment definition follows the query in the same string, because GraphQL requires every
     * spread fragment to be defined in the document. ${'$'} puts a literal dollar sign into the
     * Kotlin string.
     */
    val OPERATION_DOCUMENT: String =
      "query GetProductCertificate(${'$'}productUid: String!) { getProductCertificate(productUid: ${'$'}productUid) { __typename ...CertificateFragment } }  fragment CertificateFragment on CertificateData { id productUid transactionId clientId createdAt sku isMine justCreated history { date eventType } product { description environmentalCharacteristics localizedDescription { name longDescription description } localizedDescriptions { longDescription name description } stylecolor details { longDescription compositionDetails } pictures { versions { url } } colorDescription madeIn { countryName countryCode } } }"

    const val OPERATION_NAME: String = "GetProductCertificate"
  }
}
