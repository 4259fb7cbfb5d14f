/*
 * Shows one icon as two stacked images, an active one and an inactive one, and loads both through
 * Glide whenever icon is assigned. Assigning state cross-fades between them: the image being left
 * fades from 1 to 0 over 80 and gets a hide action that marks it gone, while the other image
 * starts fading in from 0.2 and is made visible. Both setters run their side effects on every
 * assignment, even when the value is the same as before.
 */
package it.galvenex.sl.views.plp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import it.galvenex.databinding.PlpIconsBinding
import it.galvenex.sl.helpers.extensions.fadeAlpha
import it.galvenex.sl.helpers.extensions.fadeAlphaShow
import it.galvenex.sl.model.plp.Icon
import it.galvenex.sl.views.trunkshow.TrunkshowHeader.IconState

class PLPConfigurationIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        PlpIconsBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * The empty default is never loaded, because the setter does not run for the initial value.
     */
    var icon: Icon = Icon("", "")
        set(value) {
            field = value
            setupIcons(value)
        }

    /**
     * The initial INACTIVE value is not applied either, so neither image is faded or hidden until
     * state is first assigned.
     */
    var state: IconState = IconState.INACTIVE
        set(value) {
            field = value
            setupState(value)
        }

    private fun setupIcons(icon: Icon) {
        Glide.with(context)
            .asBitmap()
            .load(icon.iconActive)
            .centerCrop()
            .into(binding.active)
        Glide.with(context)
            .asBitmap()
            .load(icon.iconInactive)
            .centerCrop()
            .into(binding.inactive)
    }

    private fun setupState(state: IconState) {
        when (state) {
            IconState.ACTIVE -> {
                binding.inactive.fadeAlpha(
                    1f,
                    0f,
                    80,
                    HideInactiveAction(binding)
                )

                binding.active.fadeAlphaShow(0.2f, 1f, 80)

                binding.active.alpha = 0.0f
                binding.active.isVisible = true

            }

            IconState.INACTIVE -> {
                binding.active.fadeAlpha(
                    1f,
                    0f,
                    80,
                    HideActiveAction(
                        binding
                    )
                )
                binding.inactive.fadeAlphaShow(0.2f, 1f, 80)
                binding.inactive.alpha = 0.0f
                binding.inactive.isVisible = true
            }

            else -> {

            }
        }

    }


}
