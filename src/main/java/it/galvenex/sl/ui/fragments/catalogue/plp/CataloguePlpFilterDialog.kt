/*
 * Shows a full-screen panel of catalogue product filters and returns the chosen filters and a
 * result count through a callback. newInstance stores the starting data in fields. onViewCreated
 * then wires the views, builds the adapter from that data, observes the CatalogueViewModel and
 * starts the entrance animations. Each selection change in the adapter asks the view model to
 * reload filter data for the category. The observer pushes the reloaded filters into the adapter
 * and the new total into currentCount and the apply button label. Dragging the handle down
 * dismisses the panel or snaps it back.
 */
package it.galvenex.sl.ui.fragments.catalogue.plp

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.CataloguePlpFilterBinding
import it.galvenex.sl.model.catalog.CataloguePlpFilter
import it.galvenex.sl.model.catalog.CataloguePlpFilterData
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.catalogue.CatalogueViewModel

/**
 * Dialog fragment whose state comes only from newInstance, so the lateinit callback and categoryID
 * must be set there before the view is created.
 */
class CataloguePlpFilterDialog : AppCompatDialogFragment() {
    private lateinit var viewModel: CatalogueViewModel
    private lateinit var adapter: CataloguePlpFilterAdapter
    /**
     * Initial filter list and total used to fill the adapter before any view-model reload arrives.
     */
    private var filtersData:CataloguePlpFilterData? = null
    private lateinit var categoryID:String
    private lateinit var applyFiltersCallback: (List<CataloguePlpFilter>, Int) -> Unit
    private lateinit var binding: CataloguePlpFilterBinding
    /**
     * Filters already active when the dialog opened; they seed the adapter and decide the first
     * button label.
     */
    private var selectedFilters:List<CataloguePlpFilter>? = null
    /**
     * Result count shown on the apply button and passed to the callback; -1 means no count was
     * supplied, so setupViews falls back to filtersData.totalCount.
     */
    private var currentCount = -1
    /**
     * Raw screen Y of the finger at ACTION_DOWN, used to measure drag distance.
     */
    private var touchDownY  = 0f
    /**
     * Panel Y at ACTION_DOWN, the floor for dragging and the target of snapBackToPanel.
     */
    private var panelStartY = 0f
    companion object {
        private val logTag = CataloguePlpFilterDialog::class.java.simpleName
        fun getLogTag() = logTag

        fun newInstance(
            filtersData: CataloguePlpFilterData, applyFiltersCallback: (List<CataloguePlpFilter>, Int) -> Unit,
            selectedFilters:List<CataloguePlpFilter>?, categoryID:String,currentCount:Int):CataloguePlpFilterDialog{
            val fragment = CataloguePlpFilterDialog()
            fragment.filtersData            = filtersData
            fragment.applyFiltersCallback   = applyFiltersCallback
            fragment.selectedFilters = selectedFilters
            fragment.categoryID = categoryID
            fragment.currentCount = currentCount
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background lets the animated background view supply the dim
        // instead.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.navigationBarColor = resources.getColor(android.R.color.white,activity?.theme)
        binding = CataloguePlpFilterBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so filterData updates come only from loads started by this
        // dialog.
        viewModel = ViewModelProvider(this) [CatalogueViewModel::class.java]
        setupViews()
        setupAdapter()
        observeFilters()
        // Entrance animations run after setupViews, since they animate views whose content is
        // already bound.
        startEntranceAnimations()
        slideInActionBar()
        fadeOutOverlay()
    }

    private fun slideInActionBar() {
        // Starts the button 128 px below its resting place so it slides up into view.
        binding.applyFilterButton.translationY = 128f
        binding.applyFilterButton.animate()
            .translationY(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(150)
            .setDuration(650)
            .start()
    }

    private fun fadeOutOverlay() {
        binding.ctaOverlay.animate()
            .alpha(0f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setStartDelay(250)
            .setDuration(650)
            .start()
    }

    override fun getTheme()  = R.style.SL_Dialog_Fullscreen_Light

    private fun slideOutAndDismiss() {
        // Animates absolute y, which includes the 64 px entrance offset, from its current value
        // down to the screen height before dismissing.
        ValueAnimator.ofFloat(binding.container.y, resources.displayMetrics.heightPixels.toFloat()).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                binding.container.y = (animation.animatedValue as Float)
            }
            addListener(
                object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Dismissal waits for the animation to end so the panel is fully off
                        // screen first.
                        dismiss()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }

            )
        }.start()
    }


    private fun startEntranceAnimations() {
        // Fades the background from transparent to 0.6 alpha, about 150 ms after opening.
        ValueAnimator.ofFloat(0f,0.6f).apply {
            addUpdateListener { valueAnimator -> applyBackgroundAlpha(valueAnimator) }
            startDelay = 150
            duration = 270
            start()
        }

        // Slides the panel from the bottom of the screen to 64 px below its laid-out top.
        ValueAnimator.ofFloat(
            resources.displayMetrics.heightPixels.toFloat(), 64f
            ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator: ValueAnimator -> applyForegroundTranslation(valueAnimator) }
            startDelay = 0
            duration = 650
            addListener(object: Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    // The container becomes visible only once the slide begins, so it never shows
                    // at its final position first.
                    binding.container.visibility = View.VISIBLE
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    private fun applyForegroundTranslation(valueAnimator: ValueAnimator) {
        val animatedValue: Float = valueAnimator.animatedValue as Float
        binding.container.translationY=animatedValue
    }

    private fun applyBackgroundAlpha(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.animatedValue as Float
        binding.background.alpha = animatedValue
    }

    /**
     * Handles drags on the handle view only and always returns true to keep receiving the rest of
     * the gesture.
     */
    private fun onPanelTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                panelStartY  = binding.container.y
                touchDownY   = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val delta = event.rawY - touchDownY
                val newY  = panelStartY + delta
                // Only downward moves are applied; dragging above the start position leaves the
                // panel where it is.
                if (newY > panelStartY) binding.container.y = newY
            }

            MotionEvent.ACTION_UP -> {
                val distance = event.rawY - touchDownY
                when {
                    // A movement under 5 px, treated as a tap, also dismisses; so does any upward
                    // drag, because the distance is then negative.
                    distance < 5 -> slideOutAndDismiss()
                    // Dismisses once the panel top passes half its own height, e.g. height 1000
                    // with y 520 slides out, while y 400 snaps back.
                    binding.container.y > binding.container.height * 0.5 -> slideOutAndDismiss()
                    else -> snapBackToPanel()
                }
            }
        }
        return true
    }

    private fun snapBackToPanel() {
        // Returns the panel to where it was when the touch began.
        ValueAnimator.ofFloat(binding.container.y, panelStartY).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                binding.container.y = animator.animatedValue as Float
            }
            start()
        }
    }

    private fun setupViews() {
        binding.handler.setOnTouchListener { _, event -> onPanelTouch(event) }
        // underlined reset text cta
        val resetText = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.plp_reset_filter_action)
        // The reset label is upper-cased and then underlined over its whole length.
        val upperCase = resetText.uppercase()
        val spannableString = SpannableString(upperCase)
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.resetText.text = spannableString

        binding.applyFilterButton.setOnClickListener {
            applyFilters()
        }
        binding.resetText.setOnClickListener {
            // Reset clears the adapter's selections and reloads the category with null filters, so
            // the observer brings back the unfiltered list and count.
            adapter.clearSelections(binding.itemsRecyclerView)
            viewModel.loadFilterData(categoryID, SlUtils.isNetworkAvailable(requireContext()),null)
        }

        // A count supplied by the caller takes priority; otherwise the total from filtersData is
        // used, and if that is null the label is left as laid out.
        if(currentCount != -1) {
            refreshApplyLabel()
        }else
            filtersData?.totalCount?.let {
                currentCount = it.toInt()
                refreshApplyLabel()
            }
    }

    private fun applyFilters(){
        // The dialog is dismissed first, then the callback receives the adapter's current
        // selections and the latest count.
        dismiss()
        applyFiltersCallback.invoke(adapter.selectedFilters, currentCount)
    }

    private fun setupAdapter(){
        // Every selection change reloads filter data for this category, passing whether the
        // network is reachable and the new selections.
        adapter = CataloguePlpFilterAdapter(selectedFilters){ filters ->
            viewModel.loadFilterData(categoryID, SlUtils.isNetworkAvailable(requireContext()),filters)
        }
        binding.itemsRecyclerView.adapter = adapter
        // Initial filters are shown in ascending position order; a null list is handed to
        // submitList as null.
        adapter.submitList(filtersData?.filters?.sortedWith( FilterPositionComparator() ))
    }

    private fun observeFilters(){
        viewModel.filterData.observe(viewLifecycleOwner) { data ->
            adapter.updateFilters(binding.itemsRecyclerView,data.filters
                .sortedWith(FiltersSortComparator())
            )
            data.totalCount
                ?.run{
                    val repositoryResult = this.toInt()
                    val isFiltersEmpty = adapter.selectedFilters.isNullOrEmpty()
                    // Uses the adapter's live selections, unlike refreshApplyLabel, which checks
                    // the selections passed in at creation.
                    showApplyLabel(isFiltersEmpty, repositoryResult)
                    // Stored so applyFilters passes the count matching the last reload.
                    currentCount = repositoryResult
                }
        }
    }

    private fun showApplyLabel(isFiltersEmpty: Boolean, quantity: Int) {
        val text = when {
            // The count is appended only when filters are selected, e.g. 12 results gives the
            // label followed by " (12)".
            isFiltersEmpty -> `$InternalALPlugin`.getStringNoDefaultValue( this, R.string.plp_apply_filter_action)
            else -> `$InternalALPlugin`.getStringNoDefaultValue( this, R.string.plp_apply_filter_action) + " (${quantity})"
        }
        setApplyButtonText(text)
    }

    private fun refreshApplyLabel() {
        val text = when {
            // Checks the selections passed to newInstance, so it only fits the first label shown
            // when the dialog opens.
            selectedFilters.isNullOrEmpty() -> `$InternalALPlugin`.getStringNoDefaultValue( this, R.string.plp_apply_filter_action)
            else -> `$InternalALPlugin`.getStringNoDefaultValue( this, R.string.plp_apply_filter_action) + " (${currentCount})"
        }
        setApplyButtonText(text)
    }

    private fun setApplyButtonText(text:String)  {
        binding.applyFilterButton.text = text
    }

    /**
     * Orders filters by ascending position; compareValues places a null position before any
     * non-null one.
     */
    private class FilterPositionComparator() : Comparator<CataloguePlpFilter> {
        override fun compare(o1: CataloguePlpFilter, o2: CataloguePlpFilter) =
            compareValues(o1.position, o2.position)
    }

    /**
     * Used for reloaded filters and orders them by position, the same ordering as
     * FilterPositionComparator.
     */
    private class FiltersSortComparator() : Comparator<CataloguePlpFilter> {
        override fun compare(o1: CataloguePlpFilter, o2: CataloguePlpFilter) =
            compareValues(o1.position, o2.position)

    }
}
