package it.galvenex.sl.viewmodels.trunkshow;

/**
 * Key of TrunkshowViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class TrunkshowViewModelKeyFactory {
  private TrunkshowViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel";
  }
}
