package it.galvenex.sl.viewmodels.livestreaming;

/**
 * Key of LiveStreamingViewModel in the Hilt view-model map (DaggerAppComponent).
 */
public final class LiveStreamingViewModelKeyFactory {
  private LiveStreamingViewModelKeyFactory() {
  }

  public static String provide() {
    return "it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel";
  }
}
