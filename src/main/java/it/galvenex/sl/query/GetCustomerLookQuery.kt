/*
 * Fetches one customer look by its id together with the look's products, their pictures and
 * localized description. Apollo calls serializeVariables to write lookid through the variables
 * adapter, sends the document text, then parses the reply with the response adapter into the
 * nested Data classes. rootField supplies the selection tree for reading that reply.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.GetCustomerLookQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetCustomerLookQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.PictureElement
import it.galvenex.sl.query.selections.GetCustomerLookQuerySelections

/**
 * lookid is sent as the non-null $lookid variable declared in the document.
 */
data class GetCustomerLookQuery(
  val lookid: String,
) : Query<GetCustomerLookQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() lets the Data adapter read the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      GetCustomerLookQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
  .selections(GetCustomerLookQuerySelections.__root).build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    GetCustomerLookQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * getCustomerLook is nullable, so a look the server does not return arrives as null.
   */
  data class Data(
    val getCustomerLook: GetCustomerLook?,
  ) : Query.Data

  data class GetCustomerLook(
    val customerLookId: String,
    val name: String?,
    val imageURL: String?,
    val products: List<Product>,
  )

  data class Product(
    val stylecolor: String,
    val description: String,
    val pictures: List<Picture>?,
    val localizedDescription: LocalizedDescription?,
  )

  /**
   * pictureElement holds the fields of the PictureElement fragment, which is spread on
   * ProductMedia in the document.
   */
  data class Picture(
    val __typename: String,
    val pictureElement: PictureElement,
  )

  data class LocalizedDescription(
    val description: String?,
  )

  companion object {
    const val OPERATION_ID: String = "837b840b9ad92938aa25db988b0bc3f5b1ac65c4bb33b16cc16c817a0360ac75"

    /**
     * ${'$'} puts a literal dollar sign in the Kotlin string, and the getter builds the text again
     * on every read.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCustomerLook(${'$'}lookid: String!) { getCustomerLook(customerLookId: ${'$'}lookid) { customerLookId name imageURL products { stylecolor description pictures { __typename ...PictureElement } localizedDescription { description } } } }  fragment PictureElement on ProductMedia { versions { type url } }"

    const val OPERATION_NAME: String = "GetCustomerLook"
  }
}
