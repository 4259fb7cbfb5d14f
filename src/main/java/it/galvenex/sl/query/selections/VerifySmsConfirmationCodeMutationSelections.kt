/*
 * Describes the fields returned by the verifySmsCode mutation: a User with the same profile,
 * notification, locale and email fields that VerifyEmailConfirmationCodeMutationSelections
 * selects. Here the mutation is reached with the code, country and transactionId variables. The
 * emails sub-list is declared before __verifySmsCode because the object initializes its properties
 * top to bottom and the later list reads the earlier one.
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

object VerifySmsConfirmationCodeMutationSelections {
  /**
   * Each email entry needs primary, registrationEmail and address, all non-null.
   */
  private val __emails: List<CompiledSelection> = listOf(
    CompiledField.Builder("primary", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("registrationEmail", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("address", GraphQLString.type.notNull()).build()
  )

  /**
   * On the returned User, updateDate and birthday are DateTime scalars. policyFlags holds non-null
   * booleans in a list that may itself be null, and every other scalar here is nullable apart from
   * __typename.
   */
  private val __verifySmsCode: List<CompiledSelection> = listOf(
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
   * The three arguments are each bound to a variable of the same name, so code, country and
   * transactionId are filled from the operation's variables. verifySmsCode may itself return null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("verifySmsCode", User.type)
      .arguments(listOf(
        CompiledArgument.Builder("code", CompiledVariable("code")).build(),
        CompiledArgument.Builder("country", CompiledVariable("country")).build(),
        CompiledArgument.Builder("transactionId", CompiledVariable("transactionId")).build()
      ))
      .selections(__verifySmsCode)
      .build()
  )
}
