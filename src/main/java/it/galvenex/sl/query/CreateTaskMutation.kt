/*
 * Describes the CreateTask GraphQL mutation for the Apollo runtime. An instance holds the NewTask
 * input. serializeVariables hands it to CreateTaskMutation_VariablesAdapter, and adapter()
 * supplies the response adapter that reads the reply into Data. rootField() pairs the Mutation
 * root type with the selection tree from CreateTaskMutationSelections, and the companion constants
 * supply the operation's id, text and name. Because it is a data class, two instances with equal
 * task values are equal and hash alike.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import it.galvenex.sl.query.adapter.CreateTaskMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.CreateTaskMutation_VariablesAdapter
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.query.selections.CreateTaskMutationSelections
import it.galvenex.sl.type.NewTask

data class CreateTaskMutation(
  val task: NewTask
) : Mutation<CreateTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the adapter can read task, and the key it writes has to match the
    // $task variable declared in OPERATION_DOCUMENT.
    CreateTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Passing false to obj picks the unbuffered object adapter, so response fields are read as they
   * stream in rather than collected first.
   */
  override fun adapter(): Adapter<Data> = CreateTaskMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = it.galvenex.sl.type.Mutation.type
  ).
      selections(CreateTaskMutationSelections.__root).
      build()

  /**
   * createTask is nullable, so callers must handle a reply whose createTask field is null.
   */
  data class Data(
    val createTask: CreateTask?
  ) : it.galvenex.sl.type.Mutation.Data

  /**
   * __typename is selected next to the TaskElement spread, and taskElement holds that fragment's
   * fields read from the same response object.
   */
  data class CreateTask(
    val __typename: String,
    val taskElement: TaskElement
  )

  companion object {
    const val OPERATION_ID: String = "921e39ae23d930f6f00b5f75716fb24724abd30537f25f90882bf666c691ee3e"

    /**
     * A getter rebuilds the string on each access instead of storing a const. Each ${'$'} emits a
     * literal dollar sign, giving $task in the text. Every fragment TaskElement reaches, directly
     * or through ProductElement, is appended so the document stands on its own.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateTask(${'$'}task: NewTask!) { createTask(task: ${'$'}task) { __typename ...TaskElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }  fragment TaskElement on Task { id status subject dueDate hasNotificationUnread sa { saCode firstname lastname email picture phoneNumber storeCode } store { __typename ...StoreElement } productsToTryOn { skuInfo { sku size } product { __typename ...ProductElement } } appointmentDate message confirmed past }"

    const val OPERATION_NAME: String = "CreateTask"
  }
}
