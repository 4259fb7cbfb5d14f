package it.galvenex.sl.ui.activities.base;

/**
 * Injects into a BaseActivity. BaseAppCompatActivity casts its component to this type.
 */
public interface ActivityInjector {
    void inject(BaseActivity app);
}
