package it.galvenex.sl.type

import com.apollographql.apollo3.api.n0

class CertificateData {
  companion object {
    /**
     * Set when the class initializes; the string repeats the class name.
     */
    val type: n0 = n0.a("CertificateData").a()
  }
}
