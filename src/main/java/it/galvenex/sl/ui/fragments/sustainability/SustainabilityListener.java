/*
 * Two-method callback for stepping pages by an int direction and reporting whether any filter is
 * open.
 */
package it.galvenex.sl.ui.fragments.sustainability;

public interface SustainabilityListener {
    void onPageStep(int direction);
    void onFilterToggled(boolean anyOpen);
}
