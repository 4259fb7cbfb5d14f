/*
 * Static helper returning a fixed, fully qualified view-model class name string for this package.
 */
package it.galvenex.sl.viewmodels.tenthlife.certificatedetail;

public abstract class CertificateDetailViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModel";
    }
}
