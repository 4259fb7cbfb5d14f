/*
 * Back-side certificate data: a required header plus three optional expandable sections (details,
 * environmental, history), each defaulting to null so callers may omit any.
 */
package it.galvenex.sl.model.tenthlife

data class CertificateBackData(
        val header: TenthLifeCertificateProductDetailModel.TenthLifeCertificateProductDetailHeader,
        val details: TenthLifeCertificateProductDetailModel.TenthLifeCertificateDetailExpandableSection? = null,
        val environmental: TenthLifeCertificateProductDetailModel.TenthLifeCertificateDetailExpandableSection? = null,
        val history: TenthLifeCertificateProductDetailModel.TenthLifeCertificateDetailExpandableSection? = null
)
