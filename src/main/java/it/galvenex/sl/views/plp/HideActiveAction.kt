/*
 * Function object that marks the binding's active image gone; PLPConfigurationIcon passes it to
 * fadeAlpha.
 */
package it.galvenex.sl.views.plp

import androidx.core.view.isGone
import it.galvenex.databinding.PlpIconsBinding

internal class HideActiveAction(private val binding: PlpIconsBinding) :
    () -> Unit {

    override operator fun invoke() {
        binding.active.isGone = true
    }

}
