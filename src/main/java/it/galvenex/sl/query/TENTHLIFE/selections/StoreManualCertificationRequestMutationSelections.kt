/*
 * Lists the fields returned after storing a manual certification request. Small leaf lists for
 * user, phone, email, category, purchase channel and proofs of purchase are nested under one
 * request object, which the public __root attaches to the mutation field. Children are declared
 * before the list that uses them because object initializers run top-down, and a later child would
 * still be null when read. The mutation binds two arguments to variables, and one of them maps to
 * a variable with a different name.
 */
package it.galvenex.sl.query.TENTHLIFE.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.AddCertificateFormOption
import it.galvenex.sl.type.DateTime
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.ManualCertificationEmail
import it.galvenex.sl.type.ManualCertificationPhone
import it.galvenex.sl.type.ManualCertificationRequest
import it.galvenex.sl.type.ManualCertificationUser
import it.galvenex.sl.type.ProofOfPurchase

object StoreManualCertificationRequestMutationSelections {
    /**
     * The three name parts are all required strings.
     */
    private val __user = listOf(
        CompiledField.Builder("salutation", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("firstName", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("lastName", GraphQLString.type.notNull())
            .build()
    )

    /**
     * The phone is split into a required prefix and a required number, both strings.
     */
    private val __phone = listOf(
        CompiledField.Builder("prefix", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("number", GraphQLString.type.notNull())
            .build()
    )

    /**
     * The email object carries just its required address.
     */
    private val __email = listOf(
        CompiledField.Builder("address", GraphQLString.type.notNull())
            .build()
    )

    /**
     * Category and purchaseChannel both use AddCertificateFormOption with the same name and label
     * pair. They are kept as separate lists, one per parent field.
     */
    private val __category = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("label", GraphQLString.type.notNull())
            .build()
    )

    private val __purchaseChannel = listOf(
        CompiledField.Builder("name", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("label", GraphQLString.type.notNull())
            .build()
    )

    /**
     * Each proof carries a required url, fileName and an isImage flag.
     */
    private val __proofOfPurchases = listOf(
        CompiledField.Builder("url", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("fileName", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("isImage", GraphQLBoolean.type.notNull())
            .build()
    )

    /**
     * Every field here is non-null except boutiqueName and proofOfPurchases. The latter is a
     * nullable list whose elements may also be null, because only list() is applied.
     */
    private val __storeManualCertificationRequest = listOf(
        CompiledField.Builder("id", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("customerId", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("user", ManualCertificationUser.type.notNull())
            .selections(__user)
            .build(),
        CompiledField.Builder("phone", ManualCertificationPhone.type.notNull())
            .selections(__phone)
            .build(),
        CompiledField.Builder("dateOfPurchase", DateTime.type.notNull())
            .build(),
        CompiledField.Builder("productInCloset", GraphQLBoolean.type.notNull())
            .build(),
        CompiledField.Builder("productName", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("boutiqueName", GraphQLString.type)
            .build(),
        CompiledField.Builder("email", ManualCertificationEmail.type.notNull())
            .selections(__email)
            .build(),
        CompiledField.Builder("dateOfCreation", DateTime.type.notNull())
            .build(),
        CompiledField.Builder("category", AddCertificateFormOption.type.notNull())
            .selections(__category)
            .build(),
        CompiledField.Builder("purchaseChannel", AddCertificateFormOption.type.notNull())
            .selections(__purchaseChannel)
            .build(),
        CompiledField.Builder("proofOfPurchases", ProofOfPurchase.type.list())
            .selections(__proofOfPurchases)
            .build()
    )

    /**
     * The argument manualCertificationInput reads the variable named input, not one matching its
     * own name. The files argument keeps matching names.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("storeManualCertificationRequest", ManualCertificationRequest.type.notNull())
            .arguments(
                listOf(
                        CompiledArgument.Builder(
                        "files",
                        CompiledVariable("files")
                    ).build(),
                        CompiledArgument.Builder(
                        "manualCertificationInput",
                        CompiledVariable("input")
                    ).build()
                    )
            )
            .selections(__storeManualCertificationRequest)
            .build()
    )
}
