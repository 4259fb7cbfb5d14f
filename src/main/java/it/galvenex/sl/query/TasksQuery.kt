/*
 * Describes a GraphQL query that lists tasks, optionally narrowed by a TaskFilter input. The
 * client writes the filter through serializeVariables and sends document() or id(). The JSON reply
 * is decoded through adapter() into Data, a list of Task objects, each wrapping the shared
 * TaskElement fragment fields. rootField() gives the same selection tree, rooted at "data". It
 * shares that fragment text with the single-task query, so both decode tasks the same way.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import it.galvenex.sl.type.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.TasksQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.TasksQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.query.selections.TasksQuerySelections
import it.galvenex.sl.type.TaskFilter

data class TasksQuery(
  val filter: Optional<TaskFilter?> = Optional.Absent,
) : Query<TasksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TasksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Parses the data object; obj(false) wraps the field parser as an unbuffered object adapter.
   */
  override fun adapter(): Adapter<Data> = TasksQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Query.type)
      .selections(TasksQuerySelections.__root)
      .build()

  data class Data(
    val tasks: List<Task>,
  ) : Query.Data

  /**
   * The fragment spread is on a Task-typed field and always matches, which is why taskElement is
   * never null here.
   */
  data class Task(
    val __typename: String,
    val taskElement: TaskElement,
  )

  companion object {
    /**
     * Sent in place of the document when persisted queries are used; editing the document without
     * this identifier breaks that lookup.
     */
    const val OPERATION_ID: String =
        "0406ba0b31feff001ee05803d9e1a34768122e15096e8352cf8942c0d1b14172"

    /**
     * The fragments after the query are the ones TaskElement reaches, directly or through
     * StoreElement and ProductElement; all must ship in the same text.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TasksQuery(\$filter: TaskFilter) { tasks(filter: \$filter) { __typename ...TaskElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }  fragment SkuInfoElement on SkuInfo { sku size alternativeSize }  fragment PictureElement on ProductMedia { versions { type url } }  fragment ProductElement on Product { stylecolor catalogueCategoryId description model modelDescription color ecomUrls { productDetail } colorDescription skuSizes { __typename ...SkuInfoElement isDefaultSize } function isInLoveWall pictures { __typename ...PictureElement } localizedDescription { code name description colorDescription materialDescription departmentDescription subdepartmentDescription longDescription } type purchaseURL ecomUrls { productDetail } }  fragment TaskElement on Task { id status subject dueDate hasNotificationUnread sa { saCode firstname lastname email picture phoneNumber storeCode } store { __typename ...StoreElement } productsToTryOn { skuInfo { sku size } product { __typename ...ProductElement } } appointmentDate message confirmed past }"

    const val OPERATION_NAME: String = "TasksQuery"
  }
}
