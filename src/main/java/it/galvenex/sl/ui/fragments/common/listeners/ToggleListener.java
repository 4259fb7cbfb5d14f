package it.galvenex.sl.ui.fragments.common.listeners;

import it.galvenex.sl.constants.DeepLink;

/**
 * A listener interface for handling toggle state changes.
 */
public interface ToggleListener {
    /**
     * Called when the enabled state of the toggle changes.
     *
     * @param shouldEnable true if the toggle should be enabled, false if it should be disabled
     */
    void onEnabledChanged(boolean shouldEnable);

    /**
     * Called when the loading state of the toggle changes.
     *
     * @param shouldShow true if the loading state should be shown, false if it should be hidden
     */
    void onLoadingChanged(boolean shouldShow);

    /**
     * Called when the state of a DeepLink toggle changes.
     *
     * @param deepLink The DeepLink that is being toggled
     * @param isChecked The new checked state
     */
    void onStateChanged(DeepLink deepLink, boolean isChecked);
}
