/*
 * Supplies the function that the lazy instance of ConsentManager calls once to construct it.
 */
package it.galvenex.sl.helpers.onetrust

internal object ConsentManagerFactory : () -> ConsentManager {
    override fun invoke(): ConsentManager {
        return ConsentManager()
    }
}
