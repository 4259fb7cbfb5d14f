/*
 * Defines a GraphQL mutation that marks one notification as read by its id and receives the
 * updated user back through the UserElement fragment. A caller sets the optional id, and
 * serializeVariables passes this instance to the generated variables adapter to write it. The
 * response adapter parses the reply into Data, and the fragment fields end up in userElement. The
 * operation text carries the UserElement and StoreElement fragments because UserElement spreads
 * StoreElement inside preferredStore.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.MarkNotificationsAsReadByIdMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.MarkNotificationsAsReadByIdMutation_VariablesAdapter
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.query.selections.MarkNotificationsAsReadByIdMutationSelections

data class MarkNotificationsAsReadByIdMutation(
  val id: Optional<String?> = Optional.Absent
) : Mutation<MarkNotificationsAsReadByIdMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = MarkNotificationsAsReadByIdMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(MarkNotificationsAsReadByIdMutationSelections.__root).build()

  /**
   * The variables adapter writes only the single id variable, and only when it is present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkNotificationsAsReadByIdMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  data class Data(
    val markNotificationsAsReadById: MarkNotificationsAsReadById?
  ) : Mutation.Data

  /**
   * __typename is always returned; userElement carries the user fields selected by the
   * ...UserElement spread.
   */
  data class MarkNotificationsAsReadById(
    val __typename: String,
    val userElement: UserElement
  )

  companion object {
    const val OPERATION_ID: String =
        "fbbb0629f860df3c86e29ff6227b965815e3fb863537b8e0e57ca44a4c06c2df"

    /**
     * The server argument notificationIds takes a list, so the text wraps the single $id as [$id];
     * an id of "n1" is sent as the one-element list ["n1"]. ${'$'} stops Kotlin from treating the
     * dollar sign as a template.
     */
    val OPERATION_DOCUMENT: String =
        """
         mutation MarkNotificationsAsReadById(${'$'}id: String) { markNotificationsAsReadById(notificationIds: [${'$'}id]) { __typename ...UserElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }  fragment UserElement on User { id personContactId firstName lastName salutation notificationsActive notificationsEmailActive notificationsSMSActive birthday gender appLanguage segmentation lightSegmentation profilePhotoPresignedUrl getStreamUserId countryISO getStreamToken getStreamUserSAId emails { address primary typology registrationEmail } phones { prefix number primary type } addresses { name primary type typeEnum line1 line2 floorAptN building block district poBox zipCode city state province country } sizes { type value } country regionCode availableSections { addToTryOn loveWallSection myTickets newArrivals preferredStoreSelection skuAvailabilities chat trunkshow tenthLife } preferredStore { __typename ...StoreElement saleAssociates(preferred: true) { firstname lastname email saCode storeCode phoneNumber picture role title bio spokenLanguages departments isMyStylist preferred } } policyFlags typology }
        """.trimIndent()

    const val OPERATION_NAME: String = "MarkNotificationsAsReadById"
  }
}
