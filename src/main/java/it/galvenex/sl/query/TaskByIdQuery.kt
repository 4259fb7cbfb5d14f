/*
 * Describes a GraphQL query that fetches one task by its id, bundling the request text, the
 * variable writer and the reply parser. The client writes taskId through serializeVariables and
 * sends document() or id(). It then decodes the JSON through adapter() into Data, whose Task
 * carries the TaskElement fragment fields. rootField() exposes the same selection tree, starting
 * at "data". Apart from the immutable taskId, no state is held.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.TaskByIdQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.TaskByIdQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.query.selections.TaskByIdQuerySelections

data class TaskByIdQuery(
  val taskId: Optional<String?> = Optional.Absent,
) : Query<TaskByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TaskByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the response's data object field by field; obj(false) wraps that parser as an
   * unbuffered object adapter.
   */
  override fun adapter(): Adapter<Data> = TaskByIdQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(TaskByIdQuerySelections.__root)
      .build()

  data class Data(
    val task: Task?,
  ) : Query.Data

  /**
   * The TaskElement spread sits directly on a Task-typed field, so it always applies; that is why
   * taskElement is non-null, with __typename kept beside it.
   */
  data class Task(
    val __typename: String,
    val taskElement: TaskElement,
  )

  companion object {
    /**
     * Identifier the client can send instead of the full text when persisted queries are in use,
     * so it must stay paired with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "d1314dedeb117aa5fd2c734c299449e5d386226654f49f1d7723657df318792c"

    /**
     * Holds the query plus every fragment it reaches, because TaskElement spreads StoreElement and
     * ProductElement, and ProductElement spreads SkuInfoElement and PictureElement; the server
     * needs all of them in a single text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TaskByIdQuery(\$taskId: String) { task(id: \$taskId) { __typename ...TaskElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }  fragment TaskElement on Task { id status subject dueDate hasNotificationUnread sa { saCode firstname lastname email picture phoneNumber storeCode } store { __typename ...StoreElement } productsToTryOn { skuInfo { sku size } product { __typename ...ProductElement } } appointmentDate message confirmed past }"

    const val OPERATION_NAME: String = "TaskByIdQuery"
  }
}
