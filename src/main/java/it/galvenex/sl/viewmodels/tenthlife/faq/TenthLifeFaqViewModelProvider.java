/*
 * Returns the TenthLifeFaqViewModelClassName string through Dagger's checkNotNullFromProvides,
 * which throws NullPointerException on null.
 */
package it.galvenex.sl.viewmodels.tenthlife.faq;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TenthLifeFaqViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(TenthLifeFaqViewModelClassName.getClassName());
    }
}
