/*
 * Defines a GraphQL mutation that marks notifications as read by a key and a notification type,
 * and receives the updated user back through the UserElement fragment. The caller builds an
 * instance with the two Optional arguments, and serializeVariables passes this instance to the
 * generated variables adapter to write them. The response adapter turns the reply into Data, and
 * the shared fragment data ends up in userElement. The operation text also includes StoreElement
 * because UserElement's preferredStore spreads it. Because the class is a data class, equality and
 * hashing depend on key and type.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.MarkNotificationsAsReadByCustomDataMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.MarkNotificationsAsReadByCustomDataMutation_VariablesAdapter
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.query.selections.MarkNotificationsAsReadByCustomDataMutationSelections
import it.galvenex.sl.type.NotificationType

data class MarkNotificationsAsReadByCustomDataMutation(
  val key: Optional<String?> = Optional.Absent,
  val type: Optional<NotificationType?> = Optional.Absent
) : Mutation<MarkNotificationsAsReadByCustomDataMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = MarkNotificationsAsReadByCustomDataMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type).selections(MarkNotificationsAsReadByCustomDataMutationSelections.__root).build()

  /**
   * The variables adapter decides which of key and type to write, based on whether each one is
   * present.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    MarkNotificationsAsReadByCustomDataMutation_VariablesAdapter.toJson(writer, customScalarAdapters
        , this)
  }

  data class Data(
    val markNotificationsAsReadByCustomData: MarkNotificationsAsReadByCustomData?
  ) : Mutation.Data

  /**
   * __typename is always read from the response; userElement holds the fields selected by the
   * ...UserElement spread on the same object.
   */
  data class MarkNotificationsAsReadByCustomData(
    val __typename: String,
    val userElement: UserElement
  )

  companion object {
    const val OPERATION_ID: String =
        "b68dcbb69dbcd3c7fb36a711534102331d683ac7a46c59af22092a9554a1af61"

    /**
     * ${'$'} puts a literal dollar sign into the text so that Kotlin does not treat $key and $type
     * as string templates. trimIndent strips the blank first and last lines and the shared
     * indentation.
     */
    val OPERATION_DOCUMENT: String =
        """
         mutation MarkNotificationsAsReadByCustomData(${'$'}key: String, ${'$'}type: NotificationType) { markNotificationsAsReadByCustomData(key: ${'$'}key, type: ${'$'}type) { __typename ...UserElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }  fragment UserElement on User { id personContactId firstName lastName salutation notificationsActive notificationsEmailActive notificationsSMSActive birthday gender appLanguage segmentation lightSegmentation profilePhotoPresignedUrl getStreamUserId countryISO getStreamToken getStreamUserSAId emails { address primary typology registrationEmail } phones { prefix number primary type } addresses { name primary type typeEnum line1 line2 floorAptN building block district poBox zipCode city state province country } sizes { type value } country regionCode availableSections { addToTryOn loveWallSection myTickets newArrivals preferredStoreSelection skuAvailabilities chat trunkshow tenthLife } preferredStore { __typename ...StoreElement saleAssociates(preferred: true) { firstname lastname email saCode storeCode phoneNumber picture role title bio spokenLanguages departments isMyStylist preferred } } policyFlags typology }
        """.trimIndent()

    const val OPERATION_NAME: String = "MarkNotificationsAsReadByCustomData"
  }
}
