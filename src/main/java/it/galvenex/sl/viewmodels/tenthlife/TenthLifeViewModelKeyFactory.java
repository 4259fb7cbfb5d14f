package it.galvenex.sl.viewmodels.tenthlife;

/**
 * Key of TenthLifeViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class TenthLifeViewModelKeyFactory {
  private TenthLifeViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel";
  }
}
