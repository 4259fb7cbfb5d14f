package it.galvenex.sl.viewmodels.tenthlife.manualcertificate;

/**
 * Key of TenthLifeManualCertificateViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class TenthLifeManualCertificateViewModelKeyFactory {
  private TenthLifeManualCertificateViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.tenthlife.manualcertificate.TenthLifeManualCertificateViewModel";
  }
}
