package it.galvenex.sl.ui.fragments.livestreaming;

/**
 * The object from generatedComponent() is cast to this in LiveStreamingHiltFragment.injectIfNeeded.
 */
public interface LiveStreamingFragmentInjector {
    void inject(LiveStreamingFragment liveStreamingFragment);
}
