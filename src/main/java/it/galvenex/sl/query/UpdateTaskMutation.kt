/*
 * Sends a GraphQL mutation that edits a task from an EditTask input and returns the updated task
 * in the shape of the TaskElement fragment. The runtime serializes task through the variables
 * adapter and sends the document text. The response adapter builds Data, whose UpdateTask carries
 * __typename together with the fragment fields. TaskElement spreads StoreElement and
 * ProductElement, and ProductElement spreads SkuInfoElement and PictureElement, so the document
 * text bundles all five fragment definitions after the operation.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UpdateTaskMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.UpdateTaskMutation_VariablesAdapter
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.query.selections.UpdateTaskMutationSelections
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.Mutation

data class UpdateTaskMutation(
  val task: EditTask
) : Mutation<UpdateTaskMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateTaskMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UpdateTaskMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Mutation.type).selections(UpdateTaskMutationSelections.__root).build()

  data class Data(
    val updateTask: UpdateTask?
  ) : Mutation.Data

  /**
   * The document selects __typename explicitly beside the ...TaskElement spread. taskElement holds
   * the fragment's fields as their own object instead of flattening them into UpdateTask.
   */
  data class UpdateTask(
    val __typename: String,
    val taskElement: TaskElement
  )

  companion object {
    const val OPERATION_ID: String =
        "f8291718970d93b98fd5aa2eaeb55a1c74e05e6bfe7cfda29aba0ddec66ded96"

    const val OPERATION_NAME: String = "UpdateTask"

    /**
     * Every fragment spread, whether direct or reached through another fragment, is defined in
     * this one string, since the server gets nothing else. Removing a definition would leave a
     * spread with no matching fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateTask(\$task: EditTask!) { updateTask(task: \$task) { __typename ...TaskElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }  fragment TaskElement on Task { id status subject dueDate hasNotificationUnread sa { saCode firstname lastname email picture phoneNumber storeCode } store { __typename ...StoreElement } productsToTryOn { skuInfo { sku size } product { __typename ...ProductElement } } appointmentDate message confirmed past }"
  }
}
