package it.galvenex.sl.ui.fragments.livestreaming;

/**
 * The object from generatedComponent() is cast to this in Hilt_LiveStreamingPlayerFragment.injectIfNeeded.
 */
public interface LiveStreamingPlayerFragment_GeneratedInjector {
    void inject(LiveStreamingPlayerFragment liveStreamingPlayerFragment);
}
