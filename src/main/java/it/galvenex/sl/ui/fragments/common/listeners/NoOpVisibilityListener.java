package it.galvenex.sl.ui.fragments.common.listeners;

/**
 * No-operation implementation of the VisibilityListener interface.
 * Subclasses override only the callbacks they need.
 */
public class NoOpVisibilityListener implements VisibilityListener {
    /**
     * Empty bodies make showing or hiding a no-op unless a subclass overrides them.
     */
    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }
}
