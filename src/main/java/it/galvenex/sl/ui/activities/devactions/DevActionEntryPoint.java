package it.galvenex.sl.ui.activities.devactions;

/**
 * The generated component must implement this, because DevActionBaseActivity casts it to this
 * type.
 */
public abstract interface DevActionEntryPoint {
    public abstract void inject(it.galvenex.sl.ui.activities.devactions.DevActionActivity activity);
}
