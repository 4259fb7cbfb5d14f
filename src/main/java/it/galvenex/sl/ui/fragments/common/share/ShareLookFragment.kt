/*
 * Shows a three-column grid of image URLs that the user toggles on and off, then loads the chosen
 * ones as bitmaps, saves each to the gallery and offers the results through a multi-image share
 * chooser. The companion factory sets the image list, selection mode, analytics flag, button label
 * and optional launcher before the view exists, and onViewCreated builds the grid from them. Each
 * tap reported by the adapter updates both the adapter's selected positions and this fragment's
 * path list. The share button is enabled only while at least one position is selected.
 */
package it.galvenex.sl.ui.fragments.common.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import it.galvenex.R
import it.galvenex.databinding.ShareImagesBinding
import it.galvenex.sl.helpers.extensions.getContentView
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.adapters.common.share.ShareImageAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.BitmapUtils

class ShareLookFragment : BaseFragment(), ShareImageAdapter.ShareImageListener {

    private lateinit var binding: ShareImagesBinding
    /**
     * Set only by newInstance; the lazy adapter reads it, so building the adapter before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var images: List<String>
    private var trunkshow = false
    private var title: String? = null
    /**
     * When null, the chooser is started with startActivity instead, so no result comes back to a
     * caller.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    private val spanCount = 3


    /**
     * Created on first access in setupViews, so images and multiSelect must already be set; later
     * changes to multiSelect do not reach the adapter.
     */
    private val adapter: ShareImageAdapter by lazy {
        ShareImageAdapter(images, this, multiSelect)
    }

    private var multiSelect: Boolean? = false;

    /**
     * Kept in step with adapter.selectedPositions by onShareImageClicked, and loadBitmaps counts
     * completed loads against its size.
     */
    private val selectedPaths = arrayListOf<String>()

    private fun setShareTitle() {
        binding.headerTitle.text = getString(R.string.productOffer_share_title)
    }

    // Calls back once every selected path has produced a bitmap or a null entry
    private fun loadBitmaps(
        context: Context,
        urls: List<String>,
        callback: (List<Bitmap?>) -> Unit
    ) {
        // Entries are appended in completion order, not selection order. The callback fires when
        // count equals selectedPaths.size rather than urls.size, which matches only because
        // shareImages passes selectedPaths itself. With an empty list the callback never runs.
        val bitmaps = mutableListOf<Bitmap?>()
        var count = 0
        urls.forEach { url ->
            Glide.with(context)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmaps.add(resource)
                        count++
                        if (count == selectedPaths.size) {
                            callback(bitmaps)
                        }
                    }

                    // A failed load is handled like a clear: it adds a null entry and still
                    // counts, so the total can reach the selection size.
                    override fun onLoadFailed(errorDrawable: Drawable?) = onLoadCleared(errorDrawable)

                    override fun onLoadCleared(placeholder: Drawable?) {
                        bitmaps.add(null)
                        count++
                        if (count == selectedPaths.size) {
                            callback(bitmaps)
                        }
                    }
                })
        }
    }

    private fun shareImages() {
        // Replace the VM policy with an empty one before sharing
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        loadBitmaps(requireContext(), selectedPaths) { bitmaps ->
            val uris = ArrayList<Uri>()
            val intent = Intent()
            // Null bitmaps and failed saves are skipped, so the stream list can be shorter than
            // the selection. For example, 3 selected images with 1 failed load give 2 URIs.
            bitmaps.forEach { bitmap ->
                bitmap?.let {
                    val uri = BitmapUtils.saveBitmapToGallery(requireContext(), it)
                    uri?.let { uris.add(it) }
                }
            }
            intent.apply {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                type = "image/*"
            }
            // launch returns Unit when a launcher exists, so the elvis branch runs only when
            // resultLauncher is null.
            resultLauncher?.launch(Intent.createChooser(intent, "Share images using"))
                ?: startActivity(Intent.createChooser(intent, "Share images using"))

            // Re-enables the button that onShareClicked disabled, but only after every load has
            // reported back.
            binding.shareButton.isEnabled = true
        }
    }


    private fun setupBlur() {
        val radius = 8f
        // The blur samples the activity's content view, so this needs the fragment attached, as it
        // is in onViewCreated.
        val rootView: ViewGroup = requireActivity().getContentView()
        binding.blurView.setupWith(rootView)
            .setBlurRadius(radius)
    }

    private fun setupViews() {
        binding.appBarLayout.bringToFront()
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.adapter = adapter

        if (title != null) {
            binding.shareButton.text = title
        }


        // A vertical and a horizontal decoration share one drawable to draw lines between cells.
        // If the drawable cannot be loaded, each keeps its default divider.
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerItemDecoration2 =
            DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.sl_share_look_divider)?.let {
            dividerItemDecoration.setDrawable(it)
            dividerItemDecoration2.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.addItemDecoration(dividerItemDecoration2)

        binding.closeButton.setOnClickListener(::onBackClicked)
        binding.shareButton.setOnClickListener(::onShareClicked)
        setShareTitle()
    }

    private fun onBackClicked(view: View) {
        // Pops the activity's fragment manager, not a child manager of this fragment.
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun onShareClicked(view: View) {
        // Disabled at once so repeated taps cannot start overlapping loads while bitmaps are
        // fetched.
        binding.shareButton.isEnabled = false
        shareImages()
        // The event is sent on tap, before the share completes, and carries the user id only when
        // one is available.
        if (trunkshow) {
            AnalyticsManager.getLazyInstance().trackEvent(
                category = AnalyticsManager.Category.Trunkshow,
                action = AnalyticsManager.Action.onTrunkshowLookShared,
                map = hashMapOf<AnalyticsManager.Parameter, String?>().apply {
                    UserManager.getLazyInstance().userElement?.id?.let { keringId ->
                        put(
                            AnalyticsManager.Parameter.KERING_ID,
                            keringId
                        )
                    }
                })
        }
    }

    private fun updateShareButton() {
        binding.shareButton.isEnabled = adapter.selectedPositions.isNotEmpty()
    }


    companion object {
        fun newInstance(
            images: List<String>,
            multiSelect: Boolean? = false,
            trunkshow: Boolean = false,
            title: String? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) =
            ShareLookFragment().apply {
                // Values go into instance fields, not a Bundle of arguments.
                enterTransition = Fade()
                this.images = images
                this.multiSelect = multiSelect
                this.trunkshow = trunkshow
                // A null title leaves the field null, so setupViews keeps the layout's own button
                // text.
                title?.let { this.title = it }
                this.resultLauncher = resultLauncher
            }

    }

    override fun onShareImageClicked(position: Int, bitmap: Bitmap) {
        val path = adapter.getUrlAt(position)
        // Toggles by position. The first tap stores the position with its bitmap and appends the
        // path; a second tap removes both. remove(path) drops only the first equal path if a URL
        // appears twice.
        val alreadySelected = adapter.selectedPositions.find { it.first == position }
        if (alreadySelected == null) {
            adapter.selectedPositions.add(Pair(position, bitmap))
            adapter.notifyItemChanged(position)
            selectedPaths.add(path)
            updateShareButton()
        } else {
            adapter.selectedPositions.remove(alreadySelected)
            adapter.notifyItemChanged(position)
            selectedPaths.remove(path)
            updateShareButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ShareImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Brings the button back in line with the current selection whenever the fragment resumes.
        updateShareButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The blur is set up before the grid and listeners are wired.
        setupBlur()
        setupViews()
    }

}
