/*
 * Describes one GraphQL query that fetches a user's profile, notification settings, sizes, enabled
 * app sections and preferred store with its sale associates. The class carries the two optional
 * variables, and serializeVariables passes them to the variables adapter. adapter() supplies the
 * response adapter that parses the result into the nested Data, User, Size, AvailableSections,
 * PreferredStore and SaleAssociate types. id(), name() and document() return the companion
 * constants, and rootField() describes the "data" root with its selection set.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserBasicInfoQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.UserBasicInfoQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.selections.UserBasicInfoQuerySelections
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Query

/**
 * Both variables default to Optional.Absent, which is distinct from Optional.Present(null), an
 * explicit null; updateDate is typed Any? because it maps to the DateTime variable in the
 * document.
 */
data class UserBasicInfoQuery(
    val clientId: Optional<String?> = Optional.Absent,
    val updateDate: Optional<Any?> = Optional.Absent,
) : it.galvenex.sl.type.Query<UserBasicInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands this instance and customScalarAdapters to the variables adapter, which writes clientId
   * and updateDate into writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserBasicInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = UserBasicInfoQuery_ResponseAdapter.Data.obj()

  /**
   * Returns an object that describes the root field of an operation.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Query.type).selections(UserBasicInfoQuerySelections.__root).build()

  data class Data(
    val user: User?,
  ) : it.galvenex.sl.type.Query.Data

  /**
   * Fields follow the user selection in OPERATION_DOCUMENT. Every field is nullable, so callers
   * must handle null for each one.
   */
  data class User(
    val id: String?,
    val personContactId: String?,
    val firstName: String?,
    val lastName: String?,
    val notificationsActive: Boolean?,
    val getStreamUserId: String?,
    val getStreamToken: String?,
    val getStreamUserSAId: String?,
    val notificationsEmailActive: Boolean?,
    val notificationsSMSActive: Boolean?,
    val gender: Gender?,
    val appLanguage: String?,
    val sizes: List<Size>?,
    val country: String?,
    val regionCode: String?,
    val countryISO: String?,
    val availableSections: AvailableSections?,
    val preferredStore: PreferredStore?,
    val policyFlags: List<Boolean>?,
    val typology: String?,
  )

  data class Size(
    val type: String,
    val value: String,
  )

  data class AvailableSections(
    val addToTryOn: Boolean?,
    val loveWallSection: Boolean?,
    val myTickets: Boolean?,
    val newArrivals: Boolean?,
    val preferredStoreSelection: Boolean?,
    val skuAvailabilities: Boolean?,
    val chat: Boolean?,
    val trunkshow: Boolean?,
    val tenthLife: Boolean?,
  )

  /**
   * __typename is non-null and is needed alongside the ...StoreElement spread, whose fields are
   * held in storeElement; saleAssociates reflects the preferred: true argument given in the
   * document.
   */
  data class PreferredStore(
    val __typename: String,
    val saleAssociates: List<SaleAssociate?>?,
    val storeElement: StoreElement,
  )

  data class SaleAssociate(
    val firstname: String?,
    val lastname: String?,
    val email: String?,
    val saCode: String?,
    val storeCode: String?,
    val phoneNumber: String?,
    val picture: String?,
    val role: String?,
    val title: String?,
    val bio: String?,
    val spokenLanguages: List<String?>?,
    val departments: List<String?>?,
    val isMyStylist: Boolean?,
    val preferred: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "5f67213c1d2c3b212b9e67b16eca57a2b62ad32e128b0415a68308038fb35f69"

    const val OPERATION_NAME: String = "UserBasicInfoQuery"

    // The \$ escapes keep $clientId and $updateDate as literal GraphQL variables instead of Kotlin
    // string templates. The StoreElement fragment is defined in the same text because the query
    // spreads it into preferredStore.
    val OPERATION_DOCUMENT: String
      get() = "query UserBasicInfoQuery(\$clientId: String, \$updateDate: DateTime) { user(clientId: \$clientId, updateDate: \$updateDate) { id personContactId firstName lastName notificationsActive getStreamUserId getStreamToken getStreamUserSAId notificationsEmailActive notificationsSMSActive gender appLanguage sizes { type value } country regionCode countryISO availableSections { addToTryOn loveWallSection myTickets newArrivals preferredStoreSelection skuAvailabilities chat trunkshow tenthLife } preferredStore { __typename ...StoreElement saleAssociates(preferred: true) { firstname lastname email saCode storeCode phoneNumber picture role title bio spokenLanguages departments isMyStylist preferred } } policyFlags typology } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }"
  }
}
