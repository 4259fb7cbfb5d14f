/*
 * Two-method callback that each start page exposes for skip and retry.
 */
package it.galvenex.sl.ui.fragments.start.listeners;

public interface StartListener {
    void onSkip();
    void onRetry();
}
