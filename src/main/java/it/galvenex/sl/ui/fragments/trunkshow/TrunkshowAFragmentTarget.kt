/*
 * Shows one look in detail: a pager of its pictures sits under a bottom sheet that holds the
 * look's title, a share button and a two-column grid of its products. The look comes from
 * newInstance, or from its JSON argument when the system recreates the fragment. onViewCreated
 * asks the view model for the look's products, wires the buttons and the sheet, fills the pager
 * and then observes the product result, which feeds pictureAdapter. Liking a look passes it to
 * favouriteClickListener. Sharing sends the grid's image URLs and a localized message to the
 * hosting StoreActivity.
 */
package it.galvenex.sl.ui.fragments.trunkshow

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.TrunkshowLookDetailBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.trunkshow.LookPagerAdapter
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel
import it.galvenex.sl.views.recycler.itemdecorations.GridSpacingItemDecoration
import it.galvenex.sl.model.trunkshow.TrunkshowLookProductDescriptor

class TrunkshowAFragmentTarget : Hilt_TrunkshowAFragmentTarget() {
    private val viewModel: TrunkshowViewModel by viewModels()
    private lateinit var binding: TrunkshowLookDetailBinding
    private lateinit var listener: TrunkshowLooksListener
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val pictureAdapter = TrunkshowAdapter()
    lateinit var look: TrunkshowLooks
    lateinit var favouriteClickListener: (TrunkshowLooks) -> Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a StoreActivity, or this cast throws. shareLook later depends on this
        // listener being set.
        listener = context as StoreActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment comes from newInstance, look is already set and nothing is parsed.
        // After recreation both lateinit fields are empty, so both are rebuilt here.
        if (!::look.isInitialized) {
            look = Gson().fromJson(requireArguments().getString("look"), TrunkshowLooks::class.java)
            // The callback is taken from the fragment tagged "trunkshow_event". If that fragment
            // is missing or has another type, the cast throws.
            favouriteClickListener = (parentFragmentManager.findFragmentByTag("trunkshow_event") as TrunkshowCFragmentTarget).onFavouriteClick
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrunkshowLookDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = binding.root.context
        // The products arrive later through getProducts, which observeViewModel subscribes to at
        // the end of this method.
        viewModel.loadProducts(
                SlUtils.isNetworkAvailable(context),
                look.styleColors
        )
        setupActions()
        setupRecycler()
        // Only null and empty URLs are removed. For example, [null, "", "a.jpg"] gives ["a.jpg"],
        // so the pager and indicator show one page.
        setupPager(getNonBlankPictureUrls())
        observeViewModel()
    }

    private fun setupPager(images: List<String>) {
        binding.looksImagePager.adapter = LookPagerAdapter(childFragmentManager, images, lifecycle, object : ProductImageFragment.ProductImageCallback {})
        binding.indicator.setViewPager(binding.looksImagePager)
        // With few pages, show all indicator bubbles at full size
        if (images.size <= 5) {
            binding.indicator.setRisingCount(0)
            binding.indicator.setOnSurfaceCount(5)
        }
    }

    private fun setupRecycler() {
        binding.bottomSheet.trunkshowProductsRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        // The spacing is 3dp converted to pixels for the view's display density.
        binding.bottomSheet.trunkshowProductsRecycler.addItemDecoration(GridSpacingItemDecoration(2, 3.dpToPx(binding.root.context), false))
        binding.bottomSheet.trunkshowProductsRecycler.adapter = pictureAdapter
    }

    private fun setupBottomSheet() {
        binding.bottomSheet.container.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
        }
        // Collapsed sheet takes 29% of the screen height
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // The system display height is used, not this view's height. For example, a 2000 px screen
        // gives a peek height of 580 px.
        bottomSheetBehavior.peekHeight = (screenHeight * 0.29).toInt()

        binding.bottomSheet.handleIv.setOnClickListener {
            toggleBottomSheet()
        }

        binding.bottomSheet.shareButton.setOnClickListener {
            shareLook()
        }

        binding.bottomSheet.lookTitle.text = look.name

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(sheet: View, newState: Int) {
                // Other states, such as dragging or settling, leave the back button as it was.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.backButton.visibility = View.GONE
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.backButton.visibility = View.VISIBLE
                    }
                }
            }
            override fun onSlide(sheet: View, offset: Float) {
                // The overlay darkens as the sheet rises. An offset of 1 (expanded) gives an alpha
                // of 0.4, and an offset of 0.5 gives 0.2.
                binding.overlay.alpha = (offset * 0.4).toFloat()
            }
        })
    }

    private fun observeViewModel() {
        viewModel.getProducts().observe(viewLifecycleOwner) {
            // The busy indicator is hidden for every result, errors included.
            binding.appBusy.root.visibility = View.GONE
            when (it) {
                is TrunkshowViewModel.ProductsResult.ProductsError -> handleGenericError(it.error)
                is TrunkshowViewModel.ProductsResult.ProductsException -> handleException(it.exception)
                is TrunkshowViewModel.ProductsResult.ProductsSuccess -> {
                    // Only TrunkshowLookProductDescriptor items reach the grid, and any other item
                    // types are dropped.
                    pictureAdapter.submitList(it.productList.filterIsInstance<TrunkshowLookProductDescriptor>())
                }
                else -> {
                }
            }
        }
    }

    private fun setupActions() {
        binding.likeButton.let { likeButton ->
            likeButton.setIsFavorite(look.isMyFavourite)
            likeButton.setOnClickListener {
                // The button changes its own state first. The look is then passed to the callback
                // as it is, because isMyFavourite is not changed here.
                likeButton.toggleFavorite()
                favouriteClickListener.invoke(look)
            }
        }
        binding.backButton.setOnClickListener {
            dismiss()
        }
        // The sheet is set up here, so bottomSheetBehavior is assigned before setupRecycler and
        // before any tap can reach toggleBottomSheet.
        setupBottomSheet()
    }

    private fun shareLook() {
        // The shared images come from the products currently in the grid, not from the look's
        // pager pictures.
        val images = pictureAdapter.getImageUrls()
        val message = getString(R.string.trunkshow_looks_share_cta)
        listener.showLookList(images, message)
    }

    private fun toggleBottomSheet() {
        // Only the expanded and collapsed states switch. A tap in any other state does nothing.
        when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private fun getNonBlankPictureUrls() = look.pictureUrls.filterNotNull().filter { it.isNotEmpty() }

    companion object FACTORY {
        fun newInstance(look: TrunkshowLooks, favouriteClickListener: (TrunkshowLooks) -> Unit): TrunkshowAFragmentTarget {
            val fragment = TrunkshowAFragmentTarget()
            // newInstance must set both lateinit fields before the view is created; onViewCreated
            // reads look, and reading either field unset throws. The look is also kept in the
            // arguments, from which onCreate restores it when the system recreates the fragment,
            // and the callback from the event screen beside it, which opened the look.
            fragment.look = look
            fragment.favouriteClickListener = favouriteClickListener
            // Gson writes the look as JSON under the key "look", the same key and type that
            // onCreate parses on recreation.
            fragment.arguments = bundleOf("look" to Gson().toJson(look))
            return fragment
        }
    }
}
