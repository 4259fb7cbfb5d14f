/*
 * Describes one GraphQL mutation that sends a manual certification input with optional file
 * uploads and gets the stored request back. The runtime takes the document, name and id from the
 * companion constants. It writes both variables through the generated variables adapter and parses
 * the reply into the nested Data classes with the response adapter. Those classes must keep the
 * fields and nullability of the document's selection set, or parsing will not line up.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.StoreManualCertificationRequestMutation_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.adapter.StoreManualCertificationRequestMutation_VariablesAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.StoreManualCertificationRequestMutationSelections
import it.galvenex.sl.type.ManualCertificationInput
import it.galvenex.sl.type.Mutation

import java.util.Date

data class StoreManualCertificationRequestMutation(
  val input: ManualCertificationInput,
  val files: Optional<List<Upload?>?> = Optional.Absent,
) : it.galvenex.sl.type.Mutation<StoreManualCertificationRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = StoreManualCertificationRequestMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      StoreManualCertificationRequestMutation_ResponseAdapter.Data.obj()

  /**
   * Gives the runtime the response root, a field named data of the Mutation type carrying the
   * generated selection set.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = Mutation.type
      )
      .selections(StoreManualCertificationRequestMutationSelections.__root)
      .build()

  data class Data(
    val storeManualCertificationRequest: StoreManualCertificationRequest,
  ) : it.galvenex.sl.type.Mutation.Data

  /**
   * Only boutiqueName and proofOfPurchases, whose entries may also be null, can come back null;
   * every other field is required.
   */
  data class StoreManualCertificationRequest(
    val id: String,
    val customerId: String,
    val user: User,
    val phone: Phone,
    val dateOfPurchase: Date,
    val productInCloset: Boolean,
    val productName: String,
    val boutiqueName: String?,
    val email: Email,
    val dateOfCreation: Date,
    val category: Category,
    val purchaseChannel: PurchaseChannel,
    val proofOfPurchases: List<ProofOfPurchase?>?,
  )

  data class User(
    val salutation: String,
    val firstName: String,
    val lastName: String,
  )

  data class Phone(
    val prefix: String,
    val number: String,
  )

  data class Email(
    val address: String,
  )

  data class Category(
    val name: String,
    val label: String,
  )

  data class PurchaseChannel(
    val name: String,
    val label: String,
  )

  data class ProofOfPurchase(
    val url: String,
    val fileName: String,
    val isImage: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "f6988cdb35fb5d8303765ce9f9de917034b6ca60c8881a95639e901fd19cc09b"

    /**
     * The ${'$'} template emits a literal dollar sign, so the text reads $input and $files as
     * GraphQL variables; its selection set lists the same fields as the classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation StoreManualCertificationRequest(${'$'}input: ManualCertificationInput!, ${'$'}files: [Upload]) { storeManualCertificationRequest(manualCertificationInput: ${'$'}input, files: ${'$'}files) { id customerId user { salutation firstName lastName } phone { prefix number } dateOfPurchase productInCloset productName boutiqueName email { address } dateOfCreation category { name label } purchaseChannel { name label } proofOfPurchases { url fileName isImage } } }"

    const val OPERATION_NAME: String = "StoreManualCertificationRequest"
  }
}
