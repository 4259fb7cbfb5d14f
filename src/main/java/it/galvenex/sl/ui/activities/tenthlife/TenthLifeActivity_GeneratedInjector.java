package it.galvenex.sl.ui.activities.tenthlife;

/**
 * The generated component must implement this, because Hilt_TenthLifeActivity casts it to this
 * type.
 */
public abstract interface TenthLifeActivity_GeneratedInjector {

    /**
     * Injects the {@link it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity}.
     */
    public abstract void inject(it.galvenex.sl.ui.activities.tenthlife.TenthLifeActivity activity);
}
