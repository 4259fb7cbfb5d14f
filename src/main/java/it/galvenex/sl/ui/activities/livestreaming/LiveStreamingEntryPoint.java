package it.galvenex.sl.ui.activities.livestreaming;

/**
 * generatedComponent() must implement this for LiveStreamingBaseActivity's cast to succeed at
 * injection.
 */
public abstract interface LiveStreamingEntryPoint {

    /**
     * Injects the {@link it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity}.
     */
    public abstract void inject(it.galvenex.sl.ui.activities.livestreaming.LiveStreamingActivity activity);
}
