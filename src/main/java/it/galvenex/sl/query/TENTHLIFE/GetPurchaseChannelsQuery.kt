/*
 * Defines a variable-free GraphQL query that lists the purchase channels from the add-certificate
 * form options. Its operation name, GetPurchaseChannels, differs from the root field it reads,
 * getAddCertificateFormOptions, and the Data classes follow the field name. The generated adapter
 * parses the response into Data, GetAddCertificateFormOptions and PurchaseChannel.
 */
package it.galvenex.sl.query.TENTHLIFE

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TENTHLIFE.adapter.GetPurchaseChannelsQuery_ResponseAdapter
import it.galvenex.sl.query.TENTHLIFE.selections.GetPurchaseChannelsQuerySelections

class GetPurchaseChannelsQuery() : Query<GetPurchaseChannelsQuery.Data> {
  override fun adapter(): Adapter<Data> = GetPurchaseChannelsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Compares by class only, so all instances are equal and share the class hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetPurchaseChannelsQuery::class

  override fun hashCode(): Int = GetPurchaseChannelsQuery::class.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder("data", type = it.galvenex.sl.type.Query.type)
      .selections(selections = GetPurchaseChannelsQuerySelections.__root).build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val getAddCertificateFormOptions: GetAddCertificateFormOptions,
  ) : Query.Data

  /**
   * The list is non-null but its entries may be null, so code reading it has to handle null
   * channels. Each channel that is present has a non-null name and label.
   */
  data class GetAddCertificateFormOptions(
    val purchaseChannel: List<PurchaseChannel?>,
  )

  data class PurchaseChannel(
    val name: String,
    val label: String,
  )

  companion object {
    const val OPERATION_ID: String = "dc14f046db48a7a537d5e50e33a3d0dc58f7bb1812413f6fff2f331dc032db41"

    val OPERATION_DOCUMENT: String =
        "query GetPurchaseChannels { getAddCertificateFormOptions { purchaseChannel { name label } } }"

    const val OPERATION_NAME: String = "GetPurchaseChannels"
  }
}
