/*
 * Factory that the lazy delegate calls once to build the shared LocationTracker.
 */
package it.galvenex.sl.managers.location

internal object LocationTrackerInitializer : () -> LocationTracker {
    override fun invoke(): LocationTracker {
        return LocationTracker()
    }
}
