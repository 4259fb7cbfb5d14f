/*
 * Defines the Apollo query that looks up a single store by code. The optional code variable is
 * written by the variables adapter, and the response adapter parses the reply into Data. In Data,
 * storeByCode pairs __typename with the StoreElement fragment fields, such as contact details,
 * coordinates and opening hours.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.StoreByCodeQuery_ResponseAdapter
import it.galvenex.sl.query.adapter.StoreByCodeQuery_VariablesAdapter
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.selections.StoreByCodeQuerySelections
import it.galvenex.sl.type.Query

/**
 * code defaults to Optional.Absent, and the document declares it as a nullable String, so the
 * query can be built without a code.
 */
data class StoreByCodeQuery(val code : Optional<String?> = Optional.Absent) :
        it.galvenex.sl.type.Query<StoreByCodeQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = StoreByCodeQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data",Query.type).selections(StoreByCodeQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        StoreByCodeQuery_VariablesAdapter.toJson(writer,customScalarAdapters,this)
    }

    /**
     * storeByCode is nullable, so callers must handle a code that returns no store.
     */
    data class Data(val storeByCode : StoreByCode?) : it.galvenex.sl.type.Query.Data

    data class StoreByCode(val __typename : String,val storeElement : StoreElement)

    companion object {
        const val OPERATION_ID: String = "6947885803d84de9e98dcef588726a6be981fe3a1faa0149fc11397783ae6247"

        const val OPERATION_NAME: String = "StoreByCode"

        /**
         * The fragment definition follows the operation in the same string so that the
         * ...StoreElement spread resolves within one document.
         */
        val OPERATION_DOCUMENT: String
            get() = "query StoreByCode(${ '$' }code: String) { storeByCode(code: ${ '$' }code) { __typename ...StoreElement } }  fragment StoreElement on Store { jdacode name phone fax email street city zip country countryISO latitude longitude openingHours closingHours pictures distanceFromUser hours { dayOfWeek from isOpen to } isMyStore preferred isOpenNow requestAppointmentForToday }"
    }
}
