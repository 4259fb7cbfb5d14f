/*
 * Apollo object type descriptor for the "AddCertificateFormOption" GraphQL type.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class AddCertificateFormOption {
    companion object {
        val type: ObjectType = ObjectType.Builder("AddCertificateFormOption").build()
    }
}
