/*
 * Describes the fields returned by the verifyEmailCode mutation. The result is a User carrying
 * profile, consent, notification and locale fields, an updateDate timestamp and a list of emails.
 * The token and transactionId arguments come from the operation's variables. The emails sub-list
 * is declared first because the object initializes its properties in order, and __verifyEmailCode
 * reads that list while it is being built.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import it.galvenex.sl.type.ClientEmail
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.type.User

object VerifyEmailConfirmationCodeMutationSelections {
  /**
   * Each email requires three non-null fields, so an email entry missing any of them does not
   * match this shape.
   */
  private val __emails: List<CompiledSelection> = listOf(
    CompiledField.Builder("primary", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("registrationEmail", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("address", GraphQLString.type.notNull()).build()
  )

  /**
   * __typename is non-null on the returned User. policyFlags is a nullable list of non-null
   * booleans, and emails is a nullable list of non-null ClientEmail items.
   */
  private val __verifyEmailCode: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("firstName", GraphQLString.type).build(),
    CompiledField.Builder("lastName", GraphQLString.type).build(),
    CompiledField.Builder("salutation", Salutation.type).build(),
    CompiledField.Builder("birthday", DateTime.type).build(),
    CompiledField.Builder("gender", Gender.type).build(),
    CompiledField.Builder("country", GraphQLString.type).build(),
    CompiledField.Builder("regionCode", GraphQLString.type).build(),
    CompiledField.Builder("policyFlags", GraphQLBoolean.type.notNull().list()).build(),
    CompiledField.Builder("profilePhotoPresignedUrl", GraphQLString.type).build(),
    CompiledField.Builder("notificationsActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("notificationsSMSActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("notificationsEmailActive", GraphQLBoolean.type).build(),
    CompiledField.Builder("appLanguage", GraphQLString.type).build(),
    CompiledField.Builder("updateDate", DateTime.type).build(),
    CompiledField.Builder("countryISO", GraphQLString.type).build(),
    CompiledField.Builder("emails", ClientEmail.type.notNull().list()).selections(__emails).build()
  )

  /**
   * verifyEmailCode returns a nullable User, so a null result is valid data for this mutation
   * rather than a shape mismatch. Token and transactionId are each bound to a variable of the same
   * name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("verifyEmailCode", User.type)
      .arguments(listOf(
        CompiledArgument.Builder("token", CompiledVariable("token")).build(),
        CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build()
      ))
      .selections(__verifyEmailCode)
      .build()
  )
}
