/*
 * Models the add-favourite-look mutation as an Apollo operation carrying the eventCode and lookId
 * it sends. It supplies the document text, operation id and name, a response adapter for Data, and
 * a root field that wraps the shared selections under data. The variables are written by a
 * separate adapter.
 */
package it.galvenex.sl.query.TRUNKSHOW

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import it.galvenex.sl.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.TRUNKSHOW.adapter.AddFavouriteLookMutation_ResponseAdapter
import it.galvenex.sl.query.TRUNKSHOW.adapter.AddFavouriteLookMutation_VariablesAdapter
import it.galvenex.sl.query.TRUNKSHOW.selections.AddFavouriteLookMutationSelections

data class AddFavouriteLookMutation(
    val eventCode: String,
    val lookId: String
) : Mutation<AddFavouriteLookMutation.Data> {

    companion object {
        /**
         * This value is returned by id() as the operation identifier.
         */
        const val OPERATION_ID: String = "c3b7b2add4bdd5311b6ec5115d560289ca6db481c432558599b0bacf668193dd"
        const val OPERATION_NAME: String = "addFavouriteLook"

        /**
         * The backslash before each dollar sign keeps $eventCode and $lookId literal, so Kotlin
         * does not treat them as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation addFavouriteLook(\$eventCode: String!, \$lookId: String!) { addFavouriteLook(eventCode: \$eventCode, lookId: \$lookId) }"
    }
    
    override fun adapter(): Adapter<Data> = AddFavouriteLookMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Wraps the mutation's selections in a synthetic data field of the Mutation type, which the
     * response is parsed against.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", it.galvenex.sl.type.Mutation.type)
        .selections(AddFavouriteLookMutationSelections.__root)
        .build()

    /**
     * Serialization of the two constructor properties is handed to the variables adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddFavouriteLookMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The field is a scalar, so Data holds a single nullable Boolean rather than a nested object.
     */
    data class Data(
        val addFavouriteLook: Boolean?
    ) : Mutation.Data
}
