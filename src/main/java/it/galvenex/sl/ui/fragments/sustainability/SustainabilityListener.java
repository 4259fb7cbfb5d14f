package it.galvenex.sl.ui.fragments.sustainability;

public interface SustainabilityListener {
    void onPageSelected2(int position);
    /**
     * Reports only whether any filter is open, not which one.
     */
    void onFilterToggled(boolean anyOpen);
}
