package it.galvenex.sl.ui.activities.player.view;

/**
 * Injector for the {@link SLPlayerView}
 */
public abstract interface SLPlayerViewEntryPoint {
    /**
     * generatedComponent() must implement this for BaseSLPlayerView's cast to succeed.
     */
    void inject(SLPlayerView view);
}
