/*
 * Describes the field tree that the user about-me query asks for, in the form the Apollo runtime
 * reads. There is one root user field, which takes the updateDate variable and holds scalar
 * profile fields plus three nested lists: emails, phones and addresses. The type wrappers on each
 * CompiledField mirror the schema's nullability, so a response can be walked and checked against
 * them. The private sub-lists sit above the lists that use them because the object initializes its
 * properties top to bottom, and a list declared later would still be null when read.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.Address
import it.galvenex.sl.type.AddressTypology
import it.galvenex.sl.type.ClientEmail
import it.galvenex.sl.type.ClientPhone
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.EmailTypology
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.PhoneTypology
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.User

object UserAboutMeInfoQuerySelections {
  /**
   * In each ClientEmail entry, address, primary and registrationEmail are non-null and typology is
   * nullable. A null typology is therefore valid data, but a missing address is not.
   */
  private val __emails: List<CompiledSelection> = listOf(
    CompiledField.Builder("address", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("primary", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("typology", EmailTypology.type).build(),
    CompiledField.Builder("registrationEmail", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * All four phone fields are nullable, so a phone entry may arrive with any of them null.
   */
  private val __phones: List<CompiledSelection> = listOf(
    CompiledField.Builder("prefix", GraphQLString.type).build(),
    CompiledField.Builder("number", GraphQLString.type).build(),
    CompiledField.Builder("primary", GraphQLBoolean.type).build(),
    CompiledField.Builder("type", PhoneTypology.type).build()
  )

  /**
   * Name, primary, type, line1, line2, zipCode, city and country are non-null. The rest may be
   * null, including the typeEnum enum that sits beside the string type.
   */
  private val __addresses: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("primary", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("type", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("typeEnum", AddressTypology.type).build(),
    CompiledField.Builder("line1", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("line2", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("floorAptN", GraphQLString.type).build(),
    CompiledField.Builder("building", GraphQLString.type).build(),
    CompiledField.Builder("block", GraphQLString.type).build(),
    CompiledField.Builder("district", GraphQLString.type).build(),
    CompiledField.Builder("poBox", GraphQLString.type).build(),
    CompiledField.Builder("zipCode", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("city", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("state", GraphQLString.type).build(),
    CompiledField.Builder("province", GraphQLString.type).build(),
    CompiledField.Builder("country", GraphQLString.type.notNull()).build()
  )

  /**
   * Emails, phones and addresses use notNull().list(), which is a nullable list of non-null items.
   * The list itself may be null, but no element in it may be null.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("salutation", Salutation.type).build(),
    CompiledField.Builder("birthday", DateTime.type).build(),
    CompiledField.Builder("gender", Gender.type).build(),
    CompiledField.Builder("appLanguage", GraphQLString.type).build(),
    CompiledField.Builder("profilePhotoPresignedUrl", GraphQLString.type).build(),
    CompiledField.Builder("emails", ClientEmail.type.notNull().list()).selections(__emails).build(),
    CompiledField.Builder("phones", ClientPhone.type.notNull().list()).selections(__phones).build(),
    CompiledField.Builder("addresses", Address.type.notNull().list()).selections(__addresses).build(),
    CompiledField.Builder("policyFlags", GraphQLBoolean.type.notNull().list()).build(),
    CompiledField.Builder("typology", GraphQLString.type).build()
  )

  /**
   * The updateDate argument is a CompiledVariable, so its value is taken from the operation's
   * variables when the argument is resolved and is not fixed here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
      .arguments(listOf(
        CompiledArgument.Builder("updateDate", CompiledVariable("updateDate")).build()
      ))
      .selections(__user)
      .build()
  )
}
