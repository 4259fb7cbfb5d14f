/*
 * Input value that holds the name and label of a certificate form option.
 */
package it.galvenex.sl.type

data class AddCertificateFormOptionInput (
        val name: String,
        val label: String
)
