package it.galvenex.sl.viewmodels.tenthlife.faq;

/**
 * Key of TenthLifeFaqViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class TenthLifeFaqViewModelKeyFactory {
  private TenthLifeFaqViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModel";
  }
}
