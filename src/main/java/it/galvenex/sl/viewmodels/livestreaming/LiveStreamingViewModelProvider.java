/*
 * Returns the LiveStreamingViewModelClassName string through Dagger's checkNotNullFromProvides,
 * which throws NullPointerException on null.
 */
package it.galvenex.sl.viewmodels.livestreaming;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LiveStreamingViewModelProvider implements Provider {

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(LiveStreamingViewModelClassName.getClassName());
    }
}
