package it.galvenex.sl.ui.activities.devactions;

/**
 * The generated component must implement this, because Hilt_DevActionActivity casts it to this
 * type.
 */
public abstract interface DevActionActivity_GeneratedInjector {
    public abstract void inject(it.galvenex.sl.ui.activities.devactions.DevActionActivity activity);
}
