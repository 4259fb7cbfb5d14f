package it.galvenex.sl.ui.activities.livestreaming;

/**
 * generatedComponent() must implement this for Hilt_LiveStreamingActivity's cast to succeed at
 * injection.
 */
public abstract interface LiveStreamingActivity_GeneratedInjector {

    /**
     * Injects the {@link it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity}.
     */
    public abstract void inject(it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity activity);
}
