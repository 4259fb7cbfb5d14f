/*
 * Describes one GraphQL query that fetches a page of customer looks, each with its products,
 * pictures and localized description. Callers build it with a page size and a page number, which
 * serializeVariables hands to the variables adapter. document() supplies the query text, and
 * adapter() turns the JSON response into the nested Data, GetCustomerLook, Product, Picture and
 * LocalizedDescription classes. rootField() ties the response root to the generated selection set.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import it.galvenex.sl.query.adapter.GetCustomerLooksQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.GetCustomerLooksQuery_VariablesAdapter
import it.galvenex.sl.query.selections.GetCustomerLooksQuerySelections
import it.galvenex.sl.type.Query

data class GetCustomerLooksQuery(
  val itemPerPage: Int,
  val page: Int
) : it.galvenex.sl.type.Query<GetCustomerLooksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetCustomerLooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      GetCustomerLooksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", Query.type).selections(GetCustomerLooksQuerySelections.__root).build()

  /**
   * Entries of getCustomerLooks are nullable even though the list itself is not, so callers must
   * skip or handle null looks.
   */
  data class Data(
    val getCustomerLooks: List<GetCustomerLook?>
  ) : it.galvenex.sl.type.Query.Data

  data class GetCustomerLook(
    val customerLookId: String,
    val name: String?,
    val imageURL: String?,
    val products: List<Product>
  )

  data class Product(
    val stylecolor: String,
    val description: String,
    val pictures: List<Picture>?,
    val localizedDescription: LocalizedDescription?
  )

  data class Picture(
    val url: String?
  )

  data class LocalizedDescription(
    val description: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "06f149a272525cf67503183f1dfe3ec1231eb2862cdce1028eb8d0a0a129dde6"

    /**
     * ${'$'} makes Kotlin emit a literal dollar sign instead of starting a string template; the
     * query passes itemPerPage on as the filter field itemsPerPage.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCustomerLooks(${'$'}itemPerPage: Int!, ${'$'}page: Int!) { getCustomerLooks(filters: { itemsPerPage: ${'$'}itemPerPage page: ${'$'}page } ) { customerLookId name imageURL products { stylecolor description pictures { url } localizedDescription { description } } } }"

    const val OPERATION_NAME: String = "GetCustomerLooks"
  }
}
