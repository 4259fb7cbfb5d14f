/*
 * Describes one GraphQL query operation for Apollo Kotlin: it carries a single `options` variable
 * and turns the server's JSON reply into the nested data classes below. When a request is built,
 * `serializeVariables` writes `options` through the variables adapter. The reply is parsed by
 * `adapter()`, following the selection tree from `rootField()`. The query text, the selections
 * object and these classes must list the same fields, or parsing will not line up.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetManualCertificationRequestRecapQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.GetManualCertificationRequestRecapQuery_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetManualCertificationRequestRecapQuerySelections
import it.galvenex.sl.type.ManualCertificationRequestOptions

import java.util.Date

/**
 * Two queries with equal `options` compare equal, since this is a data class.
 */
data class GetManualCertificationRequestRecapQuery(
  val options: ManualCertificationRequestOptions
) : Query<GetManualCertificationRequestRecapQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * `options` is non-null here, matching the `!` on `$options` in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetManualCertificationRequestRecapQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * `obj()` makes the `Data` adapter read a whole JSON object.
   */
  override fun adapter(): Adapter<Data> =
      GetManualCertificationRequestRecapQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Query.type
  )
      .selections(GetManualCertificationRequestRecapQuerySelections.__root)
      .build()

  data class Data(
    val getManualCertificationRequestRecap: GetManualCertificationRequestRecap
  ) : Query.Data

  /**
   * Only `boutiqueName`, the `proofOfPurchases` list and each list element may be null, so callers
   * must check both levels of the list.
   */
  data class GetManualCertificationRequestRecap(
    val id: String,
    val customerId: String,
    val user: User,
    val phone: Phone,
    val email: Email,
    val dateOfCreation: Date,
    val category: Category,
    val purchaseChannel: PurchaseChannel,
    val dateOfPurchase: Date,
    val productInCloset: Boolean,
    val productName: String,
    val boutiqueName: String?,
    val proofOfPurchases: List<ProofOfPurchase?>?
  )

  data class User(
    val salutation: String,
    val firstName: String,
    val lastName: String
  )

  data class Phone(
    val prefix: String,
    val number: String
  )

  data class Email(
    val address: String
  )

  data class Category(
    val name: String,
    val label: String
  )

  data class PurchaseChannel(
    val name: String,
    val label: String
  )

  data class ProofOfPurchase(
    val url: String,
    val fileName: String,
    val isImage: Boolean
  )

  companion object {
    /**
     * Returned by `id()` as a fixed identifier for this operation.
     */
    const val OPERATION_ID: String =
	    "5e1d7b226c20c981e5a0c6bd4c984966b054eb3acc58e5c1505708306a428622"

    const val OPERATION_NAME: String = "GetManualCertificationRequestRecap"

    /**
     * The getter rebuilds the string on each read, and `${'$'}` yields a literal dollar sign so
     * `$options` stays a GraphQL variable rather than a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetManualCertificationRequestRecap(${'$'}options: ManualCertificationRequestOptions!) { getManualCertificationRequestRecap(options: ${'$'}options) { id customerId user { salutation firstName lastName } phone { prefix number } email { address } dateOfCreation category { name label } purchaseChannel { name label } dateOfPurchase productInCloset productName boutiqueName proofOfPurchases { url fileName isImage } } }"
  }
}
