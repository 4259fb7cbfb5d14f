/*
 * Describes one GraphQL mutation that sends a transaction id and a token to verifyEmailCode and
 * decodes the returned user profile with its email list. The Apollo runtime calls
 * serializeVariables to write both values, sends the query text or its id under the operation
 * name, and reads the reply through adapter() into Data. rootField supplies the compiled selection
 * tree for the same fields.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.VerifyEmailConfirmationCodeMutation_ResponseAdapter
import it.galvenex.sl.query.adapter.VerifyEmailConfirmationCodeMutation_VariablesAdapter
import it.galvenex.sl.query.selections.VerifyEmailConfirmationCodeMutationSelections
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Mutation
import it.galvenex.sl.type.Salutation

import java.util.Date

data class VerifyEmailConfirmationCodeMutation(val transactionId: String, val token: String) : it.galvenex.sl.type.Mutation<VerifyEmailConfirmationCodeMutation.Data> {
    companion object {
        /**
         * The text is rebuilt on each access, and its dollar signs are escaped so Kotlin does not
         * read the variables as string templates; the field list must stay in step with
         * VerifyEmailCode and Email.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation VerifyEmailConfirmationCodeMutation(\$transactionId: String!, \$token: String!) { verifyEmailCode(transactionId: \$transactionId, token: \$token) { __typename firstName lastName salutation birthday gender country regionCode policyFlags profilePhotoPresignedUrl notificationsActive notificationsSMSActive notificationsEmailActive appLanguage updateDate countryISO emails { primary registrationEmail address } } }"
        const val OPERATION_ID: String = "11584bb4a046081bd89e4cbcc3efafab4af2b179f8280fc992ce986daa621eb7"
        const val OPERATION_NAME: String = "VerifyEmailConfirmationCodeMutation"
    }
    /**
     * verifyEmailCode is nullable, so callers must handle a null result.
     */
    data class Data(val verifyEmailCode: VerifyEmailCode?) : it.galvenex.sl.type.Mutation.Data
    /**
     * Only __typename is non-null; every profile field, and the emails list itself, may be absent.
     */
    data class VerifyEmailCode(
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
        val emails: List<Email>?
    )
    /**
     * Each entry's flags mark whether the address is the primary one and whether it was used at
     * registration.
     */
    data class Email(val primary: Boolean, val registrationEmail: Boolean, val address: String)
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    /**
     * Only the constructor's transactionId and token are written, through the generated variables
     * adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = VerifyEmailConfirmationCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    /**
     * obj() turns the generated Data adapter into one that reads the nested response object.
     */
    override fun adapter(): Adapter<Data> = VerifyEmailConfirmationCodeMutation_ResponseAdapter.Data.obj()
    /**
     * The root is named data and typed as Mutation, and its children come from the generated
     * selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(VerifyEmailConfirmationCodeMutationSelections.__root).build()
}
