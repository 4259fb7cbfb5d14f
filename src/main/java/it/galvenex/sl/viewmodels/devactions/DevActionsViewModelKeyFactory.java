package it.galvenex.sl.viewmodels.devactions;

/**
 * Key of DevActionsViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class DevActionsViewModelKeyFactory {
  private DevActionsViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.devactions.DevActionsViewModel";
  }
}
