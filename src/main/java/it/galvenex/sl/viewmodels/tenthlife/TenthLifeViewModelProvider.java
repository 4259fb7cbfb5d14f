/*
 * Returns the TenthLifeViewModelClassName string through Dagger's checkNotNullFromProvides,
 * throwing NullPointerException on null.
 */
package it.galvenex.sl.viewmodels.tenthlife;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TenthLifeViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(TenthLifeViewModelClassName.getClassName());
    }
}
