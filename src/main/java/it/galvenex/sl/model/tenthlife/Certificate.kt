/*
 * Pairs a certificate's front and back data; state defaults to null.
 */
package it.galvenex.sl.model.tenthlife

data class Certificate (
    val state: CertificateState? = null,
    val frontData: CertificateFrontData,
    val backData: CertificateBackData
)
