/*
 * Returns the TrunkshowViewModelClassName string through Dagger's checkNotNullFromProvides,
 * throwing NullPointerException on null.
 */
package it.galvenex.sl.viewmodels.trunkshow;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TrunkshowViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(TrunkshowViewModelClassName.getClassName());
    }
}
