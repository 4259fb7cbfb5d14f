/*
 * Shows a two-item overlay menu above a blurred copy of the activity's content, letting the user
 * switch the campaign layout or share images. Values passed to newInstance are kept in fields.
 * onCreateView inflates the binding, and onViewCreated then wires the blur, the click listeners
 * and the labels, all of which read that binding. The layout item reports through callback and the
 * share item through shareCallback, and each also calls dismiss.
 */
package it.galvenex.sl.ui.fragments.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ProductShareOverlayBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.model.enums.LayoutType
import it.galvenex.sl.ui.activities.base.listener.SelectionListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.campaign.listener.CampaignLayoutListener

class CampaignOverlayMenuDialog: BaseFragment() {

	private lateinit var binding: ProductShareOverlayBinding

	/**
	 * Starts empty, and onShareClick ignores clicks while it is empty.
	 */
	private var imageList: List<*> = listOf<Any>()
	private var campaignId: String? = null
	private lateinit var callback: CampaignLayoutListener
	private lateinit var shareCallback: SelectionListener
	/**
	 * Chooses both the first item's label and the LayoutType it sends: true sends Grid and false
	 * sends Linear.
	 */
	private var thumbnailMode: Boolean = false

	companion object Factory {
		/**
		 * callback and shareCallback are lateinit and assigned only here, so an instance must be
		 * built through newInstance before any menu item is clicked.
		 */
		fun newInstance(
			callback: CampaignLayoutListener,
			thumbnailMode: Boolean,
			shareCallback: SelectionListener,
			imageList: List<*>,
			campaignId: String? = null
		): CampaignOverlayMenuDialog {
			return CampaignOverlayMenuDialog().apply {
				this.callback = callback
				this.thumbnailMode = thumbnailMode
				this.shareCallback = shareCallback
				this.imageList = imageList
				this.campaignId = campaignId
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// attachToRoot is false because the fragment adds the returned root to the container
		// itself.
		binding = ProductShareOverlayBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * All three setup steps use binding, which onCreateView assigns before this method runs.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupBlurView()
		setupClickListeners()
		updateMenuLabels()
	}

	private fun setupBlurView() {
		// Ties the blur to the activity's content view with radius 8f, so the screen behind the
		// menu shows blurred.
		binding.overlayBlurView
			.setupWith(requireActivity().getContentView())
			.setBlurRadius(8f)
	}

	private fun setupClickListeners() {
		binding.closeButton.setOnClickListener { this.onCloseClick(it) }
		binding.firstItem.container.setOnClickListener { this.onLayoutToggleClick(it) }
		binding.secondItem.container.setOnClickListener { this.onShareClick(it) }
	}

	private fun onCloseClick(view: View) {
		dismiss()
	}

	private fun onLayoutToggleClick(view: View) {
		// Toggle between thumbnail and list mode
		if (thumbnailMode) {
			// Example: if the menu was opened with thumbnailMode true, the item shows the
			// view-thumbnails label and a click sends Grid.
			callback.onLayoutTypeSelected(LayoutType.Grid)
		} else {
			callback.onLayoutTypeSelected(LayoutType.Linear)
		}
		dismiss()
	}

	private fun onShareClick(view: View) {
		// With an empty list the click does nothing and the menu stays open.
		if (imageList.isNotEmpty()) {
			// dismiss runs before the share listener, so the listener receives the images after
			// this menu has been told to close.
			dismiss()
			shareCallback.onItemsSelected(imageList)
		}
	}

	private fun updateMenuLabels() {
		// Update first item label based on current mode
		binding.firstItem.title.text = if (thumbnailMode) {
			`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.productOffer_overlayMenu_viewThumbnails_label)
		} else {
			`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.productOffer_overlayMenu_viewList_label)
		}

		// Update second item label for sharing images
		binding.secondItem.title.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.productOffer_overlayMenu_shareImages_label)
	}
}
