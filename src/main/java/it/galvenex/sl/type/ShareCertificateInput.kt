/*
 * Input object pairing a product uid with a receiver email; both are required.
 */
package it.galvenex.sl.type

data class ShareCertificateInput(
  val productUid: String,
  val receiverEmail: String
)
