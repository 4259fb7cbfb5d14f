package it.galvenex.sl.ui.fragments.trunkshow

import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.TrunkshowEventsBinding
import it.galvenex.sl.helpers.extensions.dpToPx

class TrunkshowScrollListener(private val binding: TrunkshowEventsBinding,
                              private val maxOffset: Float) : RecyclerView.OnScrollListener() {

    private var scrolledDistance: Int = 0
    /**
     * Measured once at construction; if the title is not laid out yet its height is 0. Example:
     * height 80px, textSize 64px gives 80 + 16 = 96.
     */
    private val headerHeight: Int = measureHeaderHeight()

    private fun measureHeaderHeight(): Int {
        return binding.trunkshowTitle.height + (binding.trunkshowTitle.textSize / 4).toInt()
    }

    /**
     * scrolledDistance is summed from dy and never read back from the RecyclerView, so call this
     * whenever the list returns to the top.
     */
    fun resetScroll() {
        scrolledDistance = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        // Calculate the amount of pixels the view has been scrolled
        scrolledDistance += dy
        // Never go above the top of the list
        if (scrolledDistance < 0) {
            scrolledDistance = 0
        }

        // Example: maxOffset 300, scrolled 120 gives offset 180, progress 1 - 0.6 = 0.4, title
        // size 20 - 1.6 = 18.4sp.
        val offset = maxOffset - scrolledDistance
        // Header not fully collapsed yet: interpolate title position, title size and description with the scrolled pixels
        if (offset > 0) {
            val layoutParams = binding.trunkshowTitle.layoutParams as ConstraintLayout.LayoutParams
            // Move the title linearly from a 20dp start margin towards the horizontal center while collapsing
            val startMargin = 20.dpToPx(binding.root.context)
            // Extra margin, beyond the 20dp start, that centres the title horizontally.
            val finalOffset = (binding.root.width/2) - 20.dpToPx(binding.root.context) - binding.trunkshowTitle.width/2
            layoutParams.marginStart = startMargin + (finalOffset * (1 - (offset/maxOffset))).toInt()

            // Move the title up proportionally, up to the header height
            layoutParams.topMargin = (-headerHeight * (1 - (offset/maxOffset))).toInt()

            // Shrink the font size linearly from 20sp to 16sp
            binding.trunkshowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f - (4f * (1 - (offset/maxOffset))))

            binding.trunkshowTitle.layoutParams = layoutParams

            // Fade and shrink the description gradually
            binding.eventsDescription.alpha = offset / maxOffset
            val descriptionParams = binding.eventsDescription.layoutParams as ConstraintLayout.LayoutParams
            // The description loses one pixel of height per pixel scrolled until it reaches offset
            // 0.
            descriptionParams.height = offset.toInt()
            binding.eventsDescription.layoutParams = descriptionParams

        } else {
            // Header fully collapsed: put the views in their final state
            val layoutParams = binding.trunkshowTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = (binding.root.width/2) - binding.trunkshowTitle.width/2
            layoutParams.topMargin = -headerHeight
            binding.trunkshowTitle.layoutParams = layoutParams
            binding.trunkshowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            binding.eventsDescription.alpha = 0f
            val descriptionParams = binding.eventsDescription.layoutParams as ConstraintLayout.LayoutParams
            // Height 1, not 0, because 0 in a ConstraintLayout means match constraints and would
            // stretch the view.
            descriptionParams.height = 1
            binding.eventsDescription.layoutParams = descriptionParams
        }
    }
}
