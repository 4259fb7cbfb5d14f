package it.galvenex.sl.ui.fragments.catalogue.plp;

/**
 * Default no-op callback.
 */
public abstract class PlpDefaults {
    /**
     * Does nothing and returns nothing, whatever the state.
     */
    public static void noOp() {}
}
