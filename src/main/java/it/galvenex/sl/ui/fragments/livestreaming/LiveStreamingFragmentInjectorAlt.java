package it.galvenex.sl.ui.fragments.livestreaming;

/**
 * The object from generatedComponent() is cast to this in LiveStreamingHiltFragmentAlt.injectIfNeeded.
 */
public interface LiveStreamingFragmentInjectorAlt {
    void inject(LiveStreamingPlayerFragment liveStreamingPlayerFragment);
}
