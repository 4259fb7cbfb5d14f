/*
 * Describes the field tree of the user basic-info query. It has a root user field that takes the
 * clientId and updateDate variables and holds identity, notification and stream fields, sizes, a
 * block of section flags and a preferred store. The store is read through the
 * StoreElementSelections fragment plus a saleAssociates list filtered by a literal preferred
 * argument. Sub-lists are declared before the lists that reference them, because the object's
 * properties are initialized in declaration order and a later one would still be null when read.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.query.fragment.selections.StoreElementSelections
import it.galvenex.sl.type.AvailableSections
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.SalesAssociate
import it.galvenex.sl.type.Size
import it.galvenex.sl.type.Store
import it.galvenex.sl.type.User

object UserBasicInfoQuerySelections {
  /**
   * Each size entry is a pair of non-null strings: type and value.
   */
  private val __sizes: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build()
  )

  /**
   * The section flags are all nullable booleans, so a null flag is valid data and is distinct from
   * false.
   */
  private val __availableSections: List<CompiledSelection> = listOf(
    CompiledField.Builder("addToTryOn", GraphQLBoolean.type).build(),
    CompiledField.Builder("loveWallSection", GraphQLBoolean.type).build(),
    CompiledField.Builder("myTickets", GraphQLBoolean.type).build(),
    CompiledField.Builder("newArrivals", GraphQLBoolean.type).build(),
    CompiledField.Builder("preferredStoreSelection", GraphQLBoolean.type).build(),
    CompiledField.Builder("skuAvailabilities", GraphQLBoolean.type).build(),
    CompiledField.Builder("chat", GraphQLBoolean.type).build(),
    CompiledField.Builder("trunkshow", GraphQLBoolean.type).build(),
    CompiledField.Builder("tenthLife", GraphQLBoolean.type).build()
  )

  /**
   * Every sales associate field is nullable. For spokenLanguages and departments, both the list
   * and its items may be null, because neither wrapper adds notNull.
   */
  private val __saleAssociates: List<CompiledSelection> = listOf(
    CompiledField.Builder("firstname", GraphQLString.type).build(),
    CompiledField.Builder("lastname", GraphQLString.type).build(),
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("saCode", GraphQLString.type).build(),
    CompiledField.Builder("storeCode", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
    CompiledField.Builder("picture", GraphQLString.type).build(),
    CompiledField.Builder("role", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("bio", GraphQLString.type).build(),
    CompiledField.Builder("spokenLanguages", GraphQLString.type.list()).build(),
    CompiledField.Builder("departments", GraphQLString.type.list()).build(),
    CompiledField.Builder("isMyStylist", GraphQLBoolean.type).build(),
    CompiledField.Builder("preferred", GraphQLBoolean.type).build()
  )

  /**
   * __typename is requested next to the Store fragment because that fragment has Store as its type
   * condition and possible type, and the returned typename decides whether its fields apply. The
   * saleAssociates field passes preferred as the fixed literal true rather than a variable, so
   * this selection only asks for that argument value, and any argument-based key for the field
   * includes it.
   */
  private val __preferredStore: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Store", listOf("Store")).selections(StoreElementSelections.__root).build(),
    CompiledField.Builder("saleAssociates", SalesAssociate.type.list())
      .arguments(listOf(
        CompiledArgument.Builder("preferred", true).build()
      ))
      .selections(__saleAssociates)
      .build()
  )

  /**
   * Sizes is a nullable list of non-null Size items. AvailableSections and preferredStore are
   * single nullable objects, each read with its sub-selection above.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("personContactId", GraphQLString.type).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("notificationsActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("getStreamUserId", GraphQLString.type).build(),
    CompiledField.Builder("getStreamToken", GraphQLString.type).build(),
    CompiledField.Builder("getStreamUserSAId", GraphQLString.type).build(),
    CompiledField.Builder("notificationsEmailActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("notificationsSMSActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("gender", Gender.type).build(),
    CompiledField.Builder("appLanguage", GraphQLString.type).build(),
    CompiledField.Builder("sizes", Size.type.notNull().list()).selections(__sizes).build(),
    CompiledField.Builder("country", GraphQLString.type).build(),
    CompiledField.Builder("regionCode", GraphQLString.type).build(),
    CompiledField.Builder("countryISO", GraphQLString.type).build(),
    CompiledField.Builder("availableSections", AvailableSections.type).selections(__availableSections).build(),
    CompiledField.Builder("preferredStore", Store.type).selections(__preferredStore).build(),
    CompiledField.Builder("policyFlags", GraphQLBoolean.type.notNull().list()).build(),
    CompiledField.Builder("typology", GraphQLString.type).build()
  )

  /**
   * Both arguments are CompiledVariable, so clientId and updateDate are filled from the
   * operation's variables. Together with the field name, they form the argument set that
   * identifies this user field.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
      .arguments(listOf(
        CompiledArgument.Builder("clientId", CompiledVariable("clientId")).build(),
        CompiledArgument.Builder("updateDate", CompiledVariable("updateDate")).build()
      ))
      .selections(__user)
      .build()
  )
}
