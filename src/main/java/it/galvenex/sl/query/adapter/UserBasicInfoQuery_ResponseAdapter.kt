/*
 * Converts the JSON of a user-info query response into UserBasicInfoQuery model objects and writes
 * those objects back to JSON, with one nested adapter object per response type. Data reads the
 * "user" key through User, which passes nested objects to AvailableSections, Size and
 * PreferredStore, and PreferredStore passes each entry of its list to SaleAssociate. Each fromJson
 * keeps one local variable per field, fills whichever keys selectName reports, and builds the
 * model once the loop ends, so keys may arrive in any order and absent nullable keys stay null.
 * Each toJson writes its keys in RESPONSE_NAMES order, with JSON null for null values.
 */
package it.galvenex.sl.query.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.UserBasicInfoQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.StoreElementImpl_ResponseAdapter
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.adapter.Gender_ResponseAdapter

public object UserBasicInfoQuery_ResponseAdapter {
  /**
   * Maps an object of nine optional flags. Every field is nullable, so an empty object, or one
   * with only some keys, gives a model whose remaining flags are null.
   */
  public object AvailableSections : Adapter<UserBasicInfoQuery.AvailableSections> {
    /**
     * A key's position in this list is the index selectName returns, so each when branch in
     * fromJson must use the same position as its key. Reordering entries without reordering the
     * branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "addToTryOn",
      "loveWallSection",
      "myTickets",
      "newArrivals",
      "preferredStoreSelection",
      "skuAvailabilities",
      "chat",
      "trunkshow",
      "tenthLife"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserBasicInfoQuery.AvailableSections {
      var _addToTryOn: Boolean? = null
      var _loveWallSection: Boolean? = null
      var _myTickets: Boolean? = null
      var _newArrivals: Boolean? = null
      var _preferredStoreSelection: Boolean? = null
      var _skuAvailabilities: Boolean? = null
      var _chat: Boolean? = null
      var _trunkshow: Boolean? = null
      var _tenthLife: Boolean? = null

      // selectName returns the list position of the next matching key, so "chat" gives 6 and fills
      // _chat. Any other result ends the loop through the else branch. If a key appears twice, the
      // last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _addToTryOn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _loveWallSection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _myTickets = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _newArrivals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _preferredStoreSelection = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _skuAvailabilities = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _chat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _trunkshow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _tenthLife = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserBasicInfoQuery.AvailableSections(addToTryOn = _addToTryOn,
          loveWallSection = _loveWallSection, myTickets = _myTickets, newArrivals = _newArrivals,
          preferredStoreSelection = _preferredStoreSelection, skuAvailabilities =
          _skuAvailabilities, chat = _chat, trunkshow = _trunkshow, tenthLife = _tenthLife)
    }

    /**
     * Writes all nine keys, emitting JSON null for a null flag rather than leaving the key out.
     * The surrounding object is opened and closed by the caller, here the obj() wrapper used in
     * User.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBasicInfoQuery.AvailableSections,
    ) {
      writer.name("addToTryOn")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addToTryOn)
      writer.name("loveWallSection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.loveWallSection)
      writer.name("myTickets")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.myTickets)
      writer.name("newArrivals")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newArrivals)
      writer.name("preferredStoreSelection")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferredStoreSelection)
      writer.name("skuAvailabilities")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.skuAvailabilities)
      writer.name("chat")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.chat)
      writer.name("trunkshow")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.trunkshow)
      writer.name("tenthLife")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.tenthLife)
    }
  }

  /**
   * Reads a store object whose model draws on two sources: its own __typename and saleAssociates
   * keys, and the StoreElement fragment that shares the same JSON object.
   */
  public object PreferredStore : Adapter<UserBasicInfoQuery.PreferredStore> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "saleAssociates"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserBasicInfoQuery.PreferredStore {
      var _typename: String? = null
      var _saleAssociates: List<UserBasicInfoQuery.SaleAssociate?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its entries may be JSON null. Each non-null entry is an object
          // decoded by SaleAssociate.
          1 -> _saleAssociates =
              SaleAssociate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the StoreElement fragment fields
      reader.rewind()
      // The fragment adapter reads from the start of the object again, so it meets __typename and
      // saleAssociates as well as its own keys. This depends on the reader being rewindable, which
      // User arranges by wrapping this adapter with obj(true).
      val storeElement: StoreElement =
        StoreElementImpl_ResponseAdapter.StoreElement.fromJson(reader, customScalarAdapters)

      // __typename is required. If the key never appeared, _typename stays null and the !! throws
      // NullPointerException.
      return UserBasicInfoQuery.PreferredStore(
        __typename = _typename!!,
        saleAssociates = _saleAssociates,
        storeElement = storeElement
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBasicInfoQuery.PreferredStore,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("saleAssociates")
      SaleAssociate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.saleAssociates)
      // Written with no key of its own, so the fragment's fields land inside the same JSON object
      // after saleAssociates, matching how fromJson reads them from one object.
      StoreElementImpl_ResponseAdapter.StoreElement.toJson(writer, customScalarAdapters,
          value.storeElement)
    }
  }

  /**
   * Reads one sales-associate entry. All fourteen fields are nullable, including the two string
   * lists whose entries may themselves be null.
   */
  public object SaleAssociate : Adapter<UserBasicInfoQuery.SaleAssociate> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "firstname",
      "lastname",
      "email",
      "saCode",
      "storeCode",
      "phoneNumber",
      "picture",
      "role",
      "title",
      "bio",
      "spokenLanguages",
      "departments",
      "isMyStylist",
      "preferred"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserBasicInfoQuery.SaleAssociate {
      var _firstname: String? = null
      var _lastname: String? = null
      var _email: String? = null
      var _saCode: String? = null
      var _storeCode: String? = null
      var _phoneNumber: String? = null
      var _picture: String? = null
      var _role: String? = null
      var _title: String? = null
      var _bio: String? = null
      var _spokenLanguages: List<String?>? = null
      var _departments: List<String?>? = null
      var _isMyStylist: Boolean? = null
      var _preferred: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _saCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _storeCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _picture = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // spokenLanguages and departments accept a null list or a list with null entries, so
          // ["it", null] stays a two-element list with a null second entry.
          10 -> _spokenLanguages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          11 -> _departments = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _isMyStylist = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _preferred = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserBasicInfoQuery.SaleAssociate(firstname = _firstname, lastname = _lastname, email =
          _email, saCode = _saCode, storeCode = _storeCode, phoneNumber = _phoneNumber, picture =
          _picture, role = _role, title = _title, bio = _bio, spokenLanguages = _spokenLanguages,
          departments = _departments, isMyStylist = _isMyStylist, preferred = _preferred)
    }

    /**
     * Emits every key in RESPONSE_NAMES order, writing explicit nulls rather than skipping fields.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBasicInfoQuery.SaleAssociate,
    ) {
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("saCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.saCode)
      writer.name("storeCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeCode)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("picture")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.picture)
      writer.name("role")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("bio")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
      writer.name("spokenLanguages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.spokenLanguages)
      writer.name("departments")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.departments)
      writer.name("isMyStylist")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMyStylist)
      writer.name("preferred")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferred)
    }
  }

  /**
   * Reads one size entry whose two string fields are both required.
   */
  public object Size : Adapter<UserBasicInfoQuery.Size> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "type",
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBasicInfoQuery.Size {
      var _type: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"type":"S","value":"M"} yields Size(type = "S", value = "M"). If either key
      // is missing, its variable stays null and the !! throws NullPointerException, so a sizes
      // list cannot hold a partial entry.
      return UserBasicInfoQuery.Size(type = _type!!, value = _value!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBasicInfoQuery.Size,
    ) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the user object. Its scalar fields are all nullable, while its nested parts are handed
   * to the sibling adapters, each wrapped for object, list and null handling.
   */
  public object User : Adapter<UserBasicInfoQuery.User> {
    /**
     * Twenty keys. Each key's index must equal the number of its when branch in fromJson, so
     * "preferredStore" is 17 and "typology" is 19.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "personContactId",
      "firstName",
      "lastName",
      "notificationsActive",
      "getStreamUserId",
      "getStreamToken",
      "getStreamUserSAId",
      "notificationsEmailActive",
      "notificationsSMSActive",
      "gender",
      "appLanguage",
      "sizes",
      "country",
      "regionCode",
      "countryISO",
      "availableSections",
      "preferredStore",
      "policyFlags",
      "typology"
    )

    /**
     * Each field starts null and is set only when its key appears, so a response without typology
     * gives a User with typology = null rather than an error. Nested Size and PreferredStore
     * values can still throw when their required keys are missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBasicInfoQuery.User {
      var _id: String? = null
      var _personContactId: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _notificationsActive: Boolean? = null
      var _getStreamUserId: String? = null
      var _getStreamToken: String? = null
      var _getStreamUserSAId: String? = null
      var _notificationsEmailActive: Boolean? = null
      var _notificationsSMSActive: Boolean? = null
      var _gender: Gender? = null
      var _appLanguage: String? = null
      var _sizes: List<UserBasicInfoQuery.Size>? = null
      var _country: String? = null
      var _regionCode: String? = null
      var _countryISO: String? = null
      var _availableSections: UserBasicInfoQuery.AvailableSections? = null
      var _preferredStore: UserBasicInfoQuery.PreferredStore? = null
      var _policyFlags: List<Boolean>? = null
      var _typology: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _personContactId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _notificationsActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _getStreamUserId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _getStreamToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _getStreamUserSAId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _notificationsEmailActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _notificationsSMSActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Gender is decoded by Gender_ResponseAdapter, and nullable() turns a JSON null into a
          // null Gender before that adapter is reached.
          10 -> _gender = Gender_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          11 -> _appLanguage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The sizes list itself may be null, but each entry must be a non-null object, because
          // nullable() is applied only after list().
          12 -> _sizes = Size.obj().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _regionCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _countryISO = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _availableSections =
              AvailableSections.obj().nullable().fromJson(reader, customScalarAdapters)
          // The true flag passed to obj lets the rewind inside PreferredStore.fromJson read the
          // same store object a second time for the StoreElement fragment.
          17 -> _preferredStore =
              PreferredStore.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // policyFlags may be a null list, but BooleanAdapter requires each entry to be an actual
          // boolean rather than null.
          18 -> _policyFlags = BooleanAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          19 -> _typology = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserBasicInfoQuery.User(id = _id, personContactId = _personContactId, firstName =
          _firstName, lastName = _lastName, notificationsActive = _notificationsActive,
          getStreamUserId = _getStreamUserId, getStreamToken = _getStreamToken, getStreamUserSAId =
          _getStreamUserSAId, notificationsEmailActive = _notificationsEmailActive,
          notificationsSMSActive = _notificationsSMSActive, gender = _gender, appLanguage =
          _appLanguage, sizes = _sizes, country = _country, regionCode = _regionCode, countryISO =
          _countryISO, availableSections = _availableSections, preferredStore = _preferredStore,
          policyFlags = _policyFlags, typology = _typology)
    }

    /**
     * Mirrors fromJson, writing the twenty keys in the same order with the same wrappers,
     * including obj(true) for preferredStore.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBasicInfoQuery.User,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("personContactId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personContactId)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("notificationsActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsActive)
      writer.name("getStreamUserId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreamUserId)
      writer.name("getStreamToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreamToken)
      writer.name("getStreamUserSAId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getStreamUserSAId)
      writer.name("notificationsEmailActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsEmailActive)
      writer.name("notificationsSMSActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsSMSActive)
      writer.name("gender")
      Gender_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.gender)
      writer.name("appLanguage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.appLanguage)
      writer.name("sizes")
      Size.obj().list().nullable().toJson(writer, customScalarAdapters, value.sizes)
      writer.name("country")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
      writer.name("regionCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.regionCode)
      writer.name("countryISO")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryISO)
      writer.name("availableSections")
      AvailableSections.obj().nullable().toJson(writer, customScalarAdapters, value.availableSections)
      writer.name("preferredStore")
      PreferredStore.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferredStore)
      writer.name("policyFlags")
      BooleanAdapter.list().nullable().toJson(writer, customScalarAdapters, value.policyFlags)
      writer.name("typology")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.typology)
    }
  }

  /**
   * Top level of the response data. Its only key is "user", and a null or absent user gives a Data
   * whose user is null.
   */
  public object Data : Adapter<UserBasicInfoQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "user"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBasicInfoQuery.Data {
      var _user: UserBasicInfoQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserBasicInfoQuery.Data(user = _user)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserBasicInfoQuery.Data,
    ) {
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
