package it.galvenex.sl.ui.fragments.livestreaming;

/**
 * The object from generatedComponent() is cast to this in Hilt_LiveStreamingFragment.injectIfNeeded.
 */
public interface LiveStreamingFragment_GeneratedInjector {
    void inject(LiveStreamingFragment liveStreamingFragment);
}
