/*
 * Declares, as Apollo CompiledSelection trees, the fields requested for a user element. These are
 * scalar profile fields plus nested emails, phones, addresses and sizes, an available-sections
 * flag object and a preferred store. Each private list is the sub-selection of one object field,
 * and rootFields attaches it to the matching CompiledField through selections(...), so the nesting
 * of the lists mirrors the nesting of the response. Only __root is public, so other selection
 * trees reuse this shape through it. The lists are built once, when the object is first accessed,
 * and nothing here changes them afterwards.
 */
package it.galvenex.sl.query.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Address
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.type.AvailableSections
import it.galvenex.sl.type.ClientEmail
import it.galvenex.sl.type.ClientPhone
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.type.SalesAssociate
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.Size
import it.galvenex.sl.type.Store

/**
 * The lists are properties of a Kotlin object, so they initialize in textual order on first
 * access. Any list that rootFields or preferredStore embeds must therefore stay declared above the
 * property that uses it.
 */
object UserElementSelections {
  /**
   * Fields of each ClientEmail entry. notNull() makes address, primary and registrationEmail
   * non-null in the response shape, while typology may be null.
   */
  private val emails: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "address",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "primary",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "typology",
          type = EmailTypology.type
      ).build(),
      CompiledField.Builder(
          name = "registrationEmail",
          type = GraphQLBoolean.type.notNull()
      ).build()
  )

  /**
   * Fields of each ClientPhone entry. Unlike the email selection, all four fields are nullable
   * here, primary included, so a phone can arrive with no primary flag at all.
   */
  private val phones: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "prefix",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "number",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "primary",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = PhoneTypology.type
      ).build()
  )

  /**
   * Fields of each Address entry. Both a plain string type and the AddressTypology enum typeEnum
   * are selected. name, primary, type, line1, line2, zipCode, city and country are non-null.
   * typeEnum, floorAptN, building, block, district, poBox, state and province may be null.
   */
  private val addresses: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "primary",
          type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "typeEnum",
          type = AddressTypology.type
      ).build(),
      CompiledField.Builder(
          name = "line1",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "line2",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "floorAptN",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "building",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "block",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "district",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "poBox",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "zipCode",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "city",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "state",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "province",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "country",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Each Size entry carries two required strings, type and value, so sizes come back as string
   * pairs rather than an enum.
   */
  private val sizes: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "type",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "value",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * Nine nullable booleans of the AvailableSections object. A flag the response leaves null
   * arrives as null rather than false, so callers must choose their own default.
   */
  private val availableSections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "addToTryOn",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "loveWallSection",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "myTickets",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "newArrivals",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "preferredStoreSelection",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "skuAvailabilities",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "chat",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "trunkshow",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "tenthLife",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Fields of each associate under preferredStore.saleAssociates. All are nullable.
   * spokenLanguages and departments use list() without notNull(), so both the list and its entries
   * may be null, which is [String] in GraphQL terms.
   */
  private val saleAssociates: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "firstname",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "lastname",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "email",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "saCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "storeCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "phoneNumber",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "picture",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "role",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "bio",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "spokenLanguages",
          type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
          name = "departments",
          type = GraphQLString.type.list()
      ).build(),
      CompiledField.Builder(
          name = "isMyStylist",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "preferred",
          type = GraphQLBoolean.type
      ).build()
  )

  /**
   * Selection on the Store object. __typename is requested so the response can be matched against
   * the inline fragment. The fragment's fields, taken from StoreElementSelections.__root, apply
   * only when __typename is in possibleTypes, which here holds just Store. saleAssociates carries
   * the literal argument preferred = true. That value is fixed in the selection rather than read
   * from a variable, so no caller can change it.
   */
  private val preferredStore: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "Store",
          possibleTypes = listOf("Store")
      ).selections(
          selections = StoreElementSelections.__root
      ).build(),
      CompiledField.Builder(
          name = "saleAssociates",
          type = SalesAssociate.type.list()
      ).arguments(listOf(
        CompiledArgument.Builder("preferred", true).build()
      )).selections(
          selections = saleAssociates
      ).build()
  )

  /**
   * Top-level fields of the user element. Object fields attach their sub-selection list. For
   * example, emails has type ClientEmail.type.notNull().list(), which is [ClientEmail!]: the list
   * may be null, but no entry can be. policyFlags follows the same pattern for booleans,
   * [Boolean!], and has no sub-selection because its items are scalars.
   */
  private val rootFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "personContactId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "firstName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "lastName",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "salutation",
          type = Salutation.type
      ).build(),
      CompiledField.Builder(
          name = "notificationsActive",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "notificationsEmailActive",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "notificationsSMSActive",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "birthday",
          type = DateTime.type
      ).build(),
      CompiledField.Builder(
          name = "gender",
          type = Gender.type
      ).build(),
      CompiledField.Builder(
          name = "appLanguage",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "segmentation",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "lightSegmentation",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "profilePhotoPresignedUrl",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "getStreamUserId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "countryISO",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "getStreamToken",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "getStreamUserSAId",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "emails",
          type = ClientEmail.type.notNull().list()
      ).selections(
          selections = emails
      ).build(),
      CompiledField.Builder(
          name = "phones",
          type = ClientPhone.type.notNull().list()
      ).selections(
          selections = phones
      ).build(),
      CompiledField.Builder(
          name = "addresses",
          type = Address.type.notNull().list()
      ).selections(
          selections = addresses
      ).build(),
      CompiledField.Builder(
          name = "sizes",
          type = Size.type.notNull().list()
      ).selections(
          selections = sizes
      ).build(),
      CompiledField.Builder(
          name = "country",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "regionCode",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "availableSections",
          type = AvailableSections.type
      ).selections(
          selections = availableSections
      ).build(),
      CompiledField.Builder(
          name = "preferredStore",
          type = Store.type
      ).selections(
          selections = preferredStore
      ).build(),
      CompiledField.Builder(
          name = "policyFlags",
          type = GraphQLBoolean.type.notNull().list()
      ).build(),
      CompiledField.Builder(
          name = "typology",
          type = GraphQLString.type
      ).build()
  )

  /**
   * The getter returns the same rootFields instance on every access, so all callers share the one
   * list built at initialization.
   */
  val __root: List<CompiledSelection>
    get() = rootFields
}
