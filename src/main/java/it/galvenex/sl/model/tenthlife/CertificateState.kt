/*
 * Lists the three values a Certificate's optional state can take.
 */
package it.galvenex.sl.model.tenthlife

enum class CertificateState(){
    READ_ONLY,
    JUST_CREATED,
    ALREADY_REGISTERED
}
