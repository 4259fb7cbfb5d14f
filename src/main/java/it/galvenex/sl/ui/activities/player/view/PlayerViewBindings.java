package it.galvenex.sl.ui.activities.player.view;

import it.galvenex.sl.ui.activities.player.factory.PlayerFactory;

public abstract class PlayerViewBindings {

    /**
     * Inject the PlayerFactory instance into the custom SLPlayerView
     *
     * @param view the SLPlayerView to inject into
     * @param playerFactory the PlayerFactory instance to inject
     */
    public static void setPlayerFactory(SLPlayerView view, PlayerFactory playerFactory) {
        // This writes the field directly, so videoPlayerFactory must be visible here. A null
        // factory is stored as given.
        view.videoPlayerFactory = playerFactory;
    }
}
