package it.galvenex.sl.ui.activities.base;

/**
 * Injects into a BaseActivity. Hilt_BaseActivity casts its component to this type.
 */
public interface BaseActivity_GeneratedInjector {
    void inject(BaseActivity app);
}
