/*
 * Defines a GraphQL query with no variables that reads the current user's presigned profile photo
 * URL. Because it takes no parameters, serializeVariables writes nothing. Equality rests on the
 * class alone. The response adapter decodes the reply into Data and then User.
 */
package it.galvenex.sl.query

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import it.galvenex.sl.query.adapter.UserPictureProfileQuery_ResponseAdapter
import it.galvenex.sl.query.selections.UserPictureProfileQuerySelections
import it.galvenex.sl.type.Query

class UserPictureProfileQuery : it.galvenex.sl.type.Query<UserPictureProfileQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "c592f8635e8ec2e2d0dfad6d0c77c64726da0d1ad25bccc2ab05459fa04dffbd"

        const val OPERATION_NAME: String = "UserPictureProfileQuery"

        /**
         * The document passes updateDate as a literal null instead of a variable, which is why
         * there is nothing to serialize.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query $OPERATION_NAME { user(updateDate: null) { profilePhotoPresignedUrl } }"
    }

    override fun adapter(): Adapter<Data> = UserPictureProfileQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The class has no fields, so two instances of the same runtime class are always equal. This
     * is consistent with hashCode below, which hashes the class too.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && this::class == other::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type).selections(UserPictureProfileQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // do nothing
    }

    data class Data(
        val user: User?,
    ) : it.galvenex.sl.type.Query.Data

    data class User(
        val profilePhotoPresignedUrl: String?,
    )
}
