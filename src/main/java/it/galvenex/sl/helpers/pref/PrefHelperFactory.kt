/*
 * Supplies the function that the lazy instance of PrefHelper calls once to construct the single
 * PrefHelper.
 */
package it.galvenex.sl.helpers.pref

internal object PrefHelperFactory : () -> PrefHelper {
    override fun invoke(): PrefHelper {
        return PrefHelper()
    }

}
