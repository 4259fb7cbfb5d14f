package it.galvenex.sl.ui.activities.player;

/**
 * generatedComponent() must implement this for PlayerBaseActivity's cast to succeed at injection.
 */
public abstract interface FullScreenVideoEntryPoint {
    public abstract void inject(it.galvenex.sl.ui.activities.player.FullScreenVideoActivity activity);
}
