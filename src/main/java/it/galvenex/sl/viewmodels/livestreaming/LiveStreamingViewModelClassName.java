/*
 * Static helper returning a fixed, fully qualified view-model class name string.
 */
package it.galvenex.sl.viewmodels.livestreaming;

public abstract class LiveStreamingViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.livestreaming.LiveStreamingViewModel";
    }
}
