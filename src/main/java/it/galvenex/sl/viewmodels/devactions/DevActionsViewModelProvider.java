/*
 * Returns the DevActionsViewModelClassName string through Dagger's checkNotNullFromProvides, which
 * throws NullPointerException on null.
 */
package it.galvenex.sl.viewmodels.devactions;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class DevActionsViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(DevActionsViewModelClassName.getClassName());
    }
}
