package it.galvenex.sl.ui.activities.product;

/**
 * The generated component must implement this, because Hilt_ProductActivity casts it to this type.
 */
public abstract interface ProductActivity_GeneratedInjector {

    /**
     * Injects the {@link it.galvenex.sl.ui.activities.product.ProductActivity}.
     */
    public abstract void inject(it.galvenex.sl.ui.activities.product.ProductActivity activity);
}
