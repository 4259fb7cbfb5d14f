package it.galvenex.sl.viewmodels.tenthlife.certificatedetail;

/**
 * Key of CertificateDetailViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class CertificateDetailViewModelKeyFactory {
  private CertificateDetailViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.tenthlife.certificatedetail.CertificateDetailViewModel";
  }
}
