package it.galvenex.sl.ui.activities.player;

/**
 * generatedComponent() must implement this for Hilt_FullScreenVideoActivity's cast to succeed at injection.
 */
public abstract interface FullScreenVideoActivity_GeneratedInjector {
    public abstract void inject(it.galvenex.sl.ui.activities.player.FullScreenVideoActivity activity);
}
