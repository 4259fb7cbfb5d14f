/*
 * Exposes the ManualCertificationRequest schema object type descriptor through its companion
 * object.
 */
package it.galvenex.sl.type

import com.apollographql.apollo3.api.ObjectType

class ManualCertificationRequest {
  companion object {
    val type: ObjectType = ObjectType.Builder("ManualCertificationRequest").build()
  }
}
