/*
 * Returns the ProductPDPViewModelClassName string through Dagger's checkNotNullFromProvides,
 * throwing NullPointerException on null.
 */
package it.galvenex.sl.viewmodels.product;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ProductPDPViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(ProductPDPViewModelClassName.getClassName());
    }
}
