/*
 * Front-side certificate fields; name and imageUrl may be null, while both identifiers are
 * required.
 */
package it.galvenex.sl.model.tenthlife

data class CertificateFrontData(
        val name: String?,
        val certificateId: String,
        val productUid: String,
        val imageUrl: String?
)
