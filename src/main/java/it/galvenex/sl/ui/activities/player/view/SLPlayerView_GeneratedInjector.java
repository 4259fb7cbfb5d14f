package it.galvenex.sl.ui.activities.player.view;

/**
 * Injector for the {@link SLPlayerView}
 */
public abstract interface SLPlayerView_GeneratedInjector {
    /**
     * generatedComponent() must implement this for Hilt_SLPlayerView's cast to succeed.
     */
    void inject(SLPlayerView view);
}
