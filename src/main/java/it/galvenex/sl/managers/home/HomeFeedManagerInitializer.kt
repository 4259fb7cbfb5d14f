/*
 * Factory that the lazy delegate calls once to build the shared HomeFeedManager.
 */
package it.galvenex.sl.managers.home

internal object HomeFeedManagerInitializer : () -> HomeFeedManager {
    override fun invoke(): HomeFeedManager {
        return HomeFeedManager()
    }
}
