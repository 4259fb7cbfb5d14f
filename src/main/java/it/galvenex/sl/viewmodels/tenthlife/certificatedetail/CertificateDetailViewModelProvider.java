/*
 * Returns the CertificateDetailViewModelClassName string through Dagger's
 * checkNotNullFromProvides, which throws NullPointerException if it is null.
 */
package it.galvenex.sl.viewmodels.tenthlife.certificatedetail;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class CertificateDetailViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(CertificateDetailViewModelClassName.getClassName());
    }
}
