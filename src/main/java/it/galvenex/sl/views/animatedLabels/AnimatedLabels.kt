/*
 * Shows a title and an optional subtitle that slide up or down by the height of an attached
 * SLBottomNavigation. setBottomBar must come first, because without a bar isOverlapping returns
 * false and animateLabels does nothing. labelsVisible records whether the labels are currently
 * shifted up. labelsAnimating blocks new slides until the running slide's end action resets it.
 */
package it.galvenex.sl.views.animatedLabels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import it.galvenex.R
import it.galvenex.databinding.AnimatedLabelsBinding
import it.galvenex.sl.type.HomeFeedTemplate
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.views.navigation.SLBottomNavigation

class AnimatedLabels @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AnimatedLabelsBinding.inflate(LayoutInflater.from(context), this, true)

    private var labelsVisible = false

    private var labelsAnimating = false

    private var bottomBar: SLBottomNavigation? = null

    private fun markHidden(labels: AnimatedLabels) {
        labels.labelsVisible = false
    }

    private fun markVisible(labels: AnimatedLabels) {
        labels.labelsVisible = true
    }

    private fun getDefaultBottomBarDpHeight(): Int {
        return SlUtils.instance.dpToPx(58, binding.root.context)
    }

    private fun getBottomBarDpHeight(): Int {
        return SlUtils.instance.pxToDp(bottomBar?.height ?: getDefaultBottomBarDpHeight(), binding.root.context)
    }

    // With multiplier 2 checks for enough room above the bottom bar, otherwise checks for overlap with it
    private fun isOverlapping(labelsView: View, multiplier: Int): Boolean {
        val bottomBar = bottomBar ?: return false
        val top = IntArray(2)
        val bottom = IntArray(2)
        // Both arrays receive screen x and y, including any translationY already applied, so index
        // 1 is each view's current top.
        labelsView.getLocationOnScreen(top)
        bottomBar.getLocationOnScreen(bottom)
        val topViewY = top[1] + labelsView.height
        if (multiplier == 2) {
            val bh = bottom[1] - bottomBar.height
            val overlap = bh - top[1]
            // E.g. with the bar top at 2000 and height 150, bh is 1850. A labels top of 1300 gives
            // an overlap of 550, not below 300, so the result is true. A top of 1600 gives 250, so
            // it is false.
            if (overlap < bottomBar.height * 2) {
                return false
            }
        } else if (!(top[1] < bottom[1] + bottomBar.height && topViewY > bottom[1])) {
            return false
        }
        return true
    }

    fun setLabelTexts(firstLabel: String?, secondLabel: String?) {
        binding.title.text = firstLabel
        binding.subtitle.text = secondLabel
        // A label with null or empty text is GONE, so a missing subtitle takes no space.
        binding.subtitle.visibility = if (secondLabel?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.title.visibility = if (firstLabel?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    fun animateLabels() {
        // translationYBy is relative, so a second slide started mid-animation would add to the
        // running offset.
        if (labelsAnimating) return
        if (labelsVisible) {
            binding.root
            // Shifted labels slide back down only once their top is at least three bar heights
            // above the bar's top.
            if (labelsVisible && isOverlapping(this, 2)) {
                val labels = this
                labelsAnimating = true
                animate().translationYBy(SlUtils.instance.dpToPx(getBottomBarDpHeight(), binding.root.context).toFloat())
                    .withEndAction { markHidden(labels); labelsAnimating = false }.setDuration(400)
            }
        } else {
            binding.root
            // Unshifted labels move up by the bar height only while they overlap the bar.
            if (!labelsVisible && isOverlapping(this, 1)) {
                val labels = this
                labelsAnimating = true
                animate().translationYBy(SlUtils.instance.dpToPx(-getBottomBarDpHeight(), binding.root.context).toFloat())
                    .withEndAction { markVisible(labels); labelsAnimating = false }.setDuration(400)
            }
        }
    }

    fun setHomeFeedTemplate(template: HomeFeedTemplate) {
        // Both templates make the title small bold and differ only in the subtitle. Other
        // templates keep the current styles.
        when (template) {
            HomeFeedTemplate.TEMPLATE1 -> {
                binding.subtitle.setTextAppearance(R.style.SL_TextSmall)
                binding.title.setTextAppearance(R.style.SL_TextSmall_Bold)
            }
            HomeFeedTemplate.TEMPLATE2 -> {
                binding.subtitle.setTextAppearance(R.style.SL_TextExtraLarge_Bold)
                binding.title.setTextAppearance(R.style.SL_TextSmall_Bold)
            }
            else -> Unit
        }
    }

    fun setBottomBar(bar: SLBottomNavigation) {
        bottomBar = bar
    }
}
