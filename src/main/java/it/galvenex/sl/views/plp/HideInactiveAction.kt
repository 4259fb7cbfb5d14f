/*
 * Function object that marks the binding's inactive image gone; PLPConfigurationIcon passes it to
 * fadeAlpha.
 */
package it.galvenex.sl.views.plp

import androidx.core.view.isGone
import it.galvenex.databinding.PlpIconsBinding

internal class HideInactiveAction(private val binding: PlpIconsBinding) : () -> Unit {

    override operator fun invoke() {
        binding.inactive.isGone = true
    }

}
