/*
 * Returns the TenthLifeManualCertificateViewModelClassName string through Dagger's
 * checkNotNullFromProvides, which throws NullPointerException if it is null.
 */
package it.galvenex.sl.viewmodels.tenthlife.manualcertificate;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class TenthLifeManualCertificateViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(TenthLifeManualCertificateViewModelClassName.getClassName());
    }
}
