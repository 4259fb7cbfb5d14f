/*
 * Header bar with two config icons and two text tabs (looks and favorites). Click listeners are
 * wired once during init, and each click first restyles its pair and then invokes the matching
 * lambda property. The icon pair and the tab pair each act as a two-way toggle: the clicked member
 * gets the active drawable or color, and its sibling gets the inactive one. Callers assign the
 * four lambda properties to react to clicks. Until then the lambdas are no-ops, so early clicks
 * only change visuals.
 */
package it.galvenex.sl.views.trunkshow

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.TrunkshowHeaderViewBinding

class TrunkshowHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val defaultIcons = mapOf(
            IconState.ACTIVE to R.drawable.pack_default_active,
            IconState.INACTIVE to R.drawable.pack_default_inactive
    )

    private val secondaryIcons = mapOf(
            IconState.ACTIVE to R.drawable.pack_secondary_active,
            IconState.INACTIVE to R.drawable.pack_secondary_inactive
    )

    /**
     * Assigned in init before bindLabels and bindClickListeners, which both read it; inflating
     * with attachToRoot true makes the inflated layout a child of this LinearLayout.
     */
    var binding: TrunkshowHeaderViewBinding

    /**
     * Invoked after the default config icon becomes active, while configSeeMore follows activation
     * of the secondary icon.
     */
    var configSeeLess: () -> Unit = {}
    var configSeeMore: () -> Unit = {}
    var looksClickListener: () -> Unit = {}
    var favoritesClickListener: () -> Unit = {}

    // region Init
    init {
        val inflater = LayoutInflater.from(context)
        binding = TrunkshowHeaderViewBinding.inflate(inflater, this, true)
        // Both calls need the inflated binding, so they must stay after the inflate call.
        bindLabels()
        bindClickListeners()
    }
    // endregion

    // region labels
    private fun bindLabels() {
        // Both tab labels are set in code from string resources through
        // `$InternalALPlugin`.getStringNoDefaultValue each time the view is constructed.
        binding.looksText.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.trunkshow_looks_label
        )

        binding.favoritesText.text = `$InternalALPlugin`.getStringNoDefaultValue(
                binding.root.context,
                R.string.trunkshow_favorites_label
        )
    }
    // endregion

    // region clickListeners
    private fun bindClickListeners() {
        // Inside with(binding), `this` in each click lambda is the binding itself, which is what
        // the handlers receive.
        with(binding) {
            defaultConfigIcon.setOnClickListener {
                handleConfigDefaultClick(this)
            }
            secondaryConfigIcon.setOnClickListener {
                handleConfigSecondaryClick(this)
            }
            looksText.setOnClickListener {
                handleLooksClick(this)
            }
            favoritesText.setOnClickListener {
                handleFavoritesClick(this)
            }
        }
    }
    // endregion

    private fun handleConfigDefaultClick(headerBinding: TrunkshowHeaderViewBinding) {
        // Visual state changes before the callback runs, so a callback that inspects the icons
        // already sees the new selection.
        setActiveIcon(headerBinding.defaultConfigIcon)
        configSeeLess()
    }

    private fun handleConfigSecondaryClick(headerBinding: TrunkshowHeaderViewBinding) {
        setActiveIcon(headerBinding.secondaryConfigIcon)
        configSeeMore()
    }

    private fun handleLooksClick(headerBinding: TrunkshowHeaderViewBinding) {
        updateTabColors(headerBinding.looksText)
        looksClickListener()
    }

    private fun handleFavoritesClick(headerBinding: TrunkshowHeaderViewBinding) {
        updateTabColors(headerBinding.favoritesText)
        favoritesClickListener()
    }

    /**
     * clickedText is compared against the two tab views; any other view is only logged and leaves
     * both colors as they were.
     */
    private fun updateTabColors(clickedText: AppCompatTextView) {
        when (clickedText) {
            binding.looksText -> {
                binding.looksText.setTextColor(ContextCompat.getColorStateList(context, TabColor.ACTIVE.color))
                binding.favoritesText.setTextColor(ContextCompat.getColorStateList(context, TabColor.INACTIVE.color))
            }
            binding.favoritesText -> {
                binding.looksText.setTextColor(ContextCompat.getColorStateList(context, TabColor.INACTIVE.color))
                binding.favoritesText.setTextColor(ContextCompat.getColorStateList(context, TabColor.ACTIVE.color))
            }
            else -> {
                Log.e(TAG, "Wrong view passed")
            }
        }
    }

    /**
     * This is public and only swaps drawables, so callers can select an icon without firing
     * configSeeLess or configSeeMore. For example, passing secondaryConfigIcon shows
     * pack_secondary_active on it and pack_default_inactive on defaultConfigIcon.
     */
    fun setActiveIcon(view: AppCompatImageView) {
        when (view) {
            binding.defaultConfigIcon -> {
                binding.defaultConfigIcon.setImageDrawable(defaultIcons[IconState.ACTIVE]?.run { ContextCompat.getDrawable(
                        context,
                        this
                ) })
                binding.secondaryConfigIcon.setImageDrawable(secondaryIcons[IconState.INACTIVE]?.run { ContextCompat.getDrawable(
                        context,
                        this
                ) })
            }
            binding.secondaryConfigIcon -> {
                binding.secondaryConfigIcon.setImageDrawable(secondaryIcons[IconState.ACTIVE]?.run { ContextCompat.getDrawable(
                        context,
                        this
                ) })
                binding.defaultConfigIcon.setImageDrawable(defaultIcons[IconState.INACTIVE]?.run { ContextCompat.getDrawable(
                        context,
                        this
                ) })
            }
            else -> {
                Log.e(TAG, "Wrong view passed")
            }
        }
    }

    /**
     * Each color is a color resource id, resolved through ContextCompat.getColorStateList when a
     * tab is restyled.
     */
    enum class TabColor(val color: Int) {
        ACTIVE(R.color.sl_black),
        INACTIVE(R.color.sl_black_20)
    }

    enum class IconState {
        ACTIVE,
        INACTIVE
    }

    companion object {
        private val TAG: String = TrunkshowHeader::class.java.simpleName
    }
}
