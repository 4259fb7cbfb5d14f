/*
 * Shows one sustainability content as a background image with a list of its detail items, and
 * reports touches to the hosting pager through the SustainabilityListener. newInstance must set
 * the content and listener before onCreateView, which then runs setupViews. Taps step pages by
 * screen half, holding the background image locks swiping, and adapter height reports size the
 * leading spacer row.
 */
package it.galvenex.sl.ui.fragments.sustainability.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import it.galvenex.databinding.SustainabilityDetailsBinding
import it.galvenex.sl.listener.DetectClickOnTouchListener
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.model.sustainability.SustainabilityDetailsData
import it.galvenex.sl.ui.adapters.sustainability.SustainabilityDetailsAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.sustainability.SustainabilityListener

class SustainabilityDetailFragment : BaseFragment() {

  private lateinit var binding: SustainabilityDetailsBinding
  private lateinit var sustainabilityContent: SustainabilityContent
  private lateinit var detailTouchListener: SustainabilityListener
  private lateinit var categoryText: String
  private lateinit var detectClickLister: DetectClickOnTouchListener
  /**
   * Starts empty and is filled in setupViews; its height callback drives the spacer offset in
   * scrollContentTo.
   */
  private var detailAdapter: SustainabilityDetailsAdapter =
    SustainabilityDetailsAdapter(ArrayList(), object : SustainabilityDetailsAdapter.LayoutHeightListener {
      override fun onHeightChanged(
        height: Int
      ) {
        adapterItemSelected(height)
      }
    })

  private var adapterItems: List<SustainabilityDetailsData> = ArrayList()

  /**
   * Any event other than ACTION_UP, a null event included, locks pager swiping; lifting the finger
   * unlocks it. Returning true consumes the gesture so the image keeps receiving events up to
   * ACTION_UP.
   */
  private fun handleDetailTouch(
    view: View,
    event: MotionEvent?
  ): Boolean {
    if (event?.action != MotionEvent.ACTION_UP) {
      detailTouchListener.onFilterToggled(false)
    } else {
      detailTouchListener.onFilterToggled(true)
    }
    return true
  }

  private fun adapterItemSelected(
    position: Int
  ) {

    scrollContentTo(position)
  }

  private fun onTouchPosition(
    x: Int
  ) {
    handleTouchX(x)
  }

  private fun loadImage(
    image: String
  ) {
    Glide.with(this)
      .load(image)
      .centerCrop()
      .into(binding.backgroundImage)
  }

  private fun scrollContentTo(
    position: Int
  ) {
    // Spacer height is half the list height minus the reported height, e.g. a 1000 px list and a
    // 300 px report give 200 px; a report above half the list gives a negative value.
    val scrollY = binding.contentRecycler.height / 2 - position
    // Position 0 holds the empty leading item; if it is not laid out yet the cast yields null and
    // only the visibility change happens.
    val viewPagerHolder =
      binding.contentRecycler.findViewHolderForLayoutPosition(0) as SustainabilityDetailsAdapter.SpacerViewHolder?
    viewPagerHolder?.setSpacerHeight(scrollY)
    binding.contentRecycler.visibility = View.VISIBLE
  }

  private fun handleTouchX(
    x: Int
  ) {
    // With a 1080 px layout, x = 600 steps forward (1), x = 400 steps back (0), and a tap exactly
    // at x = 540 does nothing.
    if (x > (binding.rootLayout.width / 2)) {
      detailTouchListener.onPageStep(1)
    } else if (x < binding.rootLayout.width / 2) {
      detailTouchListener.onPageStep(0)
    }
  }

  private fun setupViews() {

    binding.contentRecycler.layoutManager = LinearLayoutManager(binding.root.context)
    binding.contentRecycler.adapter = detailAdapter

    detectClickLister =
      DetectClickOnTouchListener(object : DetectClickOnTouchListener.ClickCallback {
        override fun onTap(event: MotionEvent) {
          onTouchPosition(event.x.toInt())
        }
      }, binding.contentRecycler
      )
    binding.contentRecycler.addOnItemTouchListener(detectClickLister)
    binding.rootLayout.setOnTouchListener(detectClickLister)

    binding.backgroundImage.setOnTouchListener { view, event ->
      handleDetailTouch(view, event)
    }

    // The content items are wrapped by one empty SustainabilityDetailsData on each side, the first
    // of which becomes the spacer row.
    detailAdapter.sustainabilityDetailsData.clear()
    detailAdapter.sustainabilityDetailsData.add(SustainabilityDetailsData())
    detailAdapter.sustainabilityDetailsData.addAll(sustainabilityContent.content)
    detailAdapter.sustainabilityDetailsData.add(SustainabilityDetailsData())
    detailAdapter.notifyItemRangeChanged(
      0,
      sustainabilityContent.content.size - 1
    )

    loadImage(sustainabilityContent.image)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SustainabilityDetailsBinding.inflate(
      inflater,
      container,
      false
    )
    // sustainabilityContent is set only by newInstance and is not kept in a Bundle, so a fragment
    // created any other way backs out instead of reading the unset lateinit field.
    if (this::sustainabilityContent.isInitialized) {
      setupViews()
    } else {
      requireActivity().onBackPressed()
    }
    return binding.root
  }

  companion object {

    fun newInstance(
      sustainabilityContent: SustainabilityContent,
      categoryText: String,
      detailTouchListener: SustainabilityListener
    ): SustainabilityDetailFragment {
      var fragment = SustainabilityDetailFragment()
      fragment.sustainabilityContent = sustainabilityContent
      fragment.categoryText = categoryText
      fragment.detailTouchListener = detailTouchListener
      return fragment
    }

  }
}
