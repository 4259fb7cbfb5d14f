/*
 * Declares the GraphQL object type named CertificateData for Apollo operations.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class CertificateData {
  companion object {
    val type: ObjectType = ObjectType.Builder("CertificateData").build()
  }
}
