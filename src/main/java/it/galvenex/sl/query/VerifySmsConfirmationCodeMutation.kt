/*
 * Models one GraphQL mutation as an operation object: the three constructor values are its
 * variables, written out by the variables adapter in serializeVariables, and the reply is parsed
 * into Data by the adapter that adapter() returns. rootField pairs the Mutation type with the
 * generated selection tree. The companion holds the query text, the operation name and a fixed id,
 * which the overrides return unchanged.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.VerifySmsConfirmationCodeMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.VerifySmsConfirmationCodeMutation_VariablesAdapter
import it.galvenex.sl.query.selections.VerifySmsConfirmationCodeMutationSelections
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Mutation
import it.galvenex.sl.type.Salutation

import java.util.Date

data class VerifySmsConfirmationCodeMutation(
    val transactionId: String,
    val code: String,
    val country: String,
) : it.galvenex.sl.type.Mutation<VerifySmsConfirmationCodeMutation.Data> {
    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the field-by-field Data adapter so it reads and writes a whole JSON object.
     */
    override fun adapter(): Adapter<Data> =
        VerifySmsConfirmationCodeMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as Mutation, with the generated root selections
     * beneath it.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
        Mutation.type).selections(VerifySmsConfirmationCodeMutationSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VerifySmsConfirmationCodeMutation_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)
    }

    /**
     * verifySmsCode is nullable, so a null value for that field in the reply still decodes.
     */
    data class Data(
        val verifySmsCode: VerifySmsCode?,
    ) : it.galvenex.sl.type.Mutation.Data

    /**
     * Every field is nullable except __typename. Adding one means changing OPERATION_DOCUMENT and
     * the response adapter as well.
     */
    data class VerifySmsCode(
        val __typename: String,
        val firstName: String?,
        val lastName: String?,
        val salutation: Salutation?,
        val birthday: Date?,
        val gender: Gender?,
        val country: String?,
        val regionCode: String?,
        val policyFlags: List<Boolean>?,
        val profilePhotoPresignedUrl: String?,
        val notificationsActive: Boolean?,
        val notificationsSMSActive: Boolean?,
        val notificationsEmailActive: Boolean?,
        val appLanguage: String?,
        val updateDate: Date?,
        val countryISO: String?,
        val emails: List<Email>?,
    )

    /**
     * Unlike the profile fields, all three email fields are non-null.
     */
    data class Email(
        val primary: Boolean,
        val registrationEmail: Boolean,
        val address: String,
    )

    companion object {
        const val OPERATION_ID: String =
            "af4cbde322d594e5af74e7f70f181464019c874ecc3dc86d78282a0dc7f0dadb"

        /**
         * The getter builds the string on each access. Each \$ keeps a literal dollar sign in the
         * GraphQL variable names instead of starting a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation VerifySmsConfirmationCodeMutation(\$transactionId: String!, \$code: String!, \$country: String!) { verifySmsCode(transactionId: \$transactionId, code: \$code, country: \$country) { __typename firstName lastName salutation birthday gender country regionCode policyFlags profilePhotoPresignedUrl notificationsActive notificationsSMSActive notificationsEmailActive appLanguage updateDate countryISO emails { primary registrationEmail address } } }"

        const val OPERATION_NAME: String = "VerifySmsConfirmationCodeMutation"
    }
}
