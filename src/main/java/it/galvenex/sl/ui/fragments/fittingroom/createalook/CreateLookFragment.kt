/*
 * Builds a look from products: a 12-span grid of chosen products sits above a sliding-up panel
 * that hosts CreateLookSelectionFragment, which reports back through CreateLookListener. Content
 * comes either from a look id, loaded by CreateLookViewModel on resume and delivered to setLook
 * through the observed LiveData, or from a JSON product list in the arguments read by
 * bindArguments. Both paths end in setupListeners, which wires the buttons, fills the grid and
 * sets up the panel. Edit mode makes grid items selectable, allows drag reordering with at least
 * two items, and removes the selected ones. Saving captures the grid container as a bitmap, hands
 * it and the style colors to the view model, logs an analytics event and asks the activity to
 * refresh.
 */
package it.galvenex.sl.ui.fragments.fittingroom.createalook

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import it.galvenex.R
import it.galvenex.databinding.CreateLookFragmentBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.createlook.CreateLookProductCustomModel
import it.galvenex.sl.query.GetCustomerLookQuery
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.adapters.fittingroom.createlook.CreateLookAdapter
import it.galvenex.sl.ui.adapters.fittingroom.createlook.CreateLookItemViewHolder
import it.galvenex.sl.ui.adapters.fittingroom.createlook.listeners.ReorderTouchCallback
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.fittingroom.createlook.CreateLookViewModel
import it.galvenex.sl.views.recycler.itemdecorations.ProductGridMarginDecoration
import java.util.ArrayList

class CreateLookFragment : BaseFragment() {

    private lateinit var viewModel: CreateLookViewModel
    /**
     * Set by setLook when the view model delivers a look; onResume requests a load while it is
     * null and pendingLookId is set, and onDestroyView clears it.
     */
    var customerLook: GetCustomerLookQuery.GetCustomerLook? = null
    /**
     * Look id from newInstance; a non-null value stops bindArguments from using the argument JSON.
     */
    var pendingLookId: String? = null
    private lateinit var productSelectionFragment: CreateLookSelectionFragment
    private lateinit var activityListener: FittingRoomListener
    private lateinit var touchHelper: ItemTouchHelper
    private lateinit var binding: CreateLookFragmentBinding
    /**
     * Copies of the grid items ticked in edit mode, each with isSelected true; emptied whenever
     * edit mode is entered, left or applied.
     */
    val selectedProducts = mutableListOf<CreateLookProductCustomModel>()

    /**
     * Handed to the selection fragment so it can drive the panel, reveal the save button and add
     * products to the grid.
     */
    private val listener = object : CreateLookListener {
        override fun onPanelStateChanged(state: PanelState) = setPanelState(state)
        override fun onTouchEnabledChanged(enabled: Boolean) = setPanelTouchEnabled(enabled)
        override fun onProductRemoved(item: CreateLookProductCustomModel) = removeProduct(item)
        override fun onSelectionReady() {
            binding.createLookSaveButton.visibility = View.VISIBLE
            updateButtons()
        }
    }

    /**
     * Lazy, so the same adapter and its items survive view recreation and are attached to each new
     * RecyclerView in setupRecyclerView.
     */
    private val adapter: CreateLookAdapter by lazy {
        CreateLookAdapter(mutableListOf(), object : CreateLookAdapter.ProductActionListener {
            override fun onProductClick(item: CreateLookProductCustomModel, index: Int) {
                if (adapter.isSelectable()) {
                    // The item is copied and swapped in rather than changed in place; removal from
                    // selectedProducts matches by id ignoring case, so a stored id "ab1" is found
                    // for item id "AB1".
                    val t = item.copy()
                    t.isSelected = !item.isSelected
                    adapter.replaceItem(t, index)
                    adapter.notifyItemChanged(index)
                    if (!t.isSelected) {
                        selectedProducts.firstOrNull { it.id.equals(item.id, ignoreCase = true) }?.let {
                            selectedProducts.remove(it)
                        }
                    } else {
                        selectedProducts.add(t)
                    }
                }
                // Runs even outside edit mode, keeping the delete button's enabled state in step
                // with selectedProducts.
                updateDeleteButton()
                
            }
            override fun onProductLongClick(holder: CreateLookItemViewHolder) {
                // Dragging needs edit mode and at least two products, the same rule
                // updateTouchHelper uses to attach touchHelper.
                if (adapter.isSelectable() && adapter.products.size > 1)touchHelper.startDrag(holder)
            }
        })
    }

    interface CreateLookListener {
        fun onPanelStateChanged(state: PanelState)
        fun onTouchEnabledChanged(enabled: Boolean)
        fun onProductRemoved(item: CreateLookProductCustomModel)
        fun onSelectionReady()
    }

    companion object Factory {
        fun newInstance(lookId: String?): CreateLookFragment {
            val f = CreateLookFragment()
            f.pendingLookId = lookId
            f.customerLook = null
            return f
        }

        /**
         * The list travels as a Gson string in the arguments; a null list is stored as an empty
         * string, which bindArguments treats as no items.
         */
        fun newInstanceWithLook(productsJson: List<CreateLookProductCustomModel>?): CreateLookFragment {
            val f = CreateLookFragment()
            f.customerLook = null
            f.pendingLookId = null
            val b = Bundle()
            if (productsJson != null) {
                val gson = Gson()
                val json = gson.toJson(productsJson)
                b.putString("createCustomerLook", json)
            } else b.putString("createCustomerLook", "")
            f.arguments = b
            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be FittingRoomActivity; any other activity makes this cast throw.
        activityListener = context as FittingRoomActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the view model and its look outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(CreateLookViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateLookFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on resume while pendingLookId is set and no look has been delivered yet. The
        // result arrives through the customerLook observer, not here.
        if (customerLook == null) pendingLookId?.let { lookId ->
            viewModel.loadLook(lookId, hasInternetConnection()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view (back from the back stack) is set up again from the look loaded on resume.
        customerLook = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trackingScreenName = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tracking_create_a_look_screen_name)
        trackEvent(trackingScreenName)
        showLoadingView()
        bindArguments()
    }

    private fun bindArguments() {
        val bundle = arguments
        // Only the argument path passes here; a fragment built with a look id waits for setLook
        // instead.
        if (bundle != null && customerLook == null && pendingLookId == null) {
            val customerLookJson = bundle.getString("createCustomerLook")
            if (!customerLookJson.isNullOrEmpty()) {
                val type = object : TypeToken<List<CreateLookProductCustomModel>>() {}.type
                val list: List<CreateLookProductCustomModel> = Gson().fromJson(customerLookJson, type)
                adapter.setItems(list)
            }
            // Setup runs even for an empty list, leaving the grid empty with its empty label
            // shown.
            hideLoadingView()
            setupListeners()
        }
    }

    private fun setupPanelHeight() {
        // For a 2000 px screen this gives a 700 px collapsed panel and a 1400 px draggable view.
        val h = SlUtils.getScreenHeight(requireActivity() as BaseActivity)
        // Collapsed panel takes 35% of the height, the draggable view 70%
        binding.slidingLayout.setPanelHeight(35 * h / 100)
        val lp = binding.panelDraggableView.layoutParams as SlidingUpPanelLayout.LayoutParams
        lp.height = h * 70 / 100
        binding.panelDraggableView.layoutParams = lp
        // Posted so the container has been laid out and its height is measured before the adapter
        // sizes items from it.
        binding.slidingLayout.post { updateProductListHeight() }
    }

    private fun updateProductListHeight() {
        adapter.setContainerWidth(binding.createLookProductsContainer.height)
        adapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView() {
        // The adapter's span lookup decides how many of the twelve spans each item takes in a row.
        val lm = GridLayoutManager(context, 12)
        lm.spanSizeLookup = adapter.spanSizeLookup
        binding.createLookProductRecyclerview.layoutManager = lm
        binding.createLookProductRecyclerview.adapter = adapter
        val marginSize = SlUtils.getScreenWidth(requireActivity() as BaseActivity)
        binding.createLookProductRecyclerview.addItemDecoration(ProductGridMarginDecoration(marginSize))
        // Created here but attached only by updateTouchHelper once edit mode allows dragging.
        touchHelper = ItemTouchHelper(ReorderTouchCallback(adapter))
    }
    private fun showLoadingView() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    private fun resetSelection(value: Boolean) {
        adapter.setSelectable(value)
        adapter.notifyDataSetChanged()
        // Clears the selected flag on every product over a copy of the list; null entries are
        // skipped.
        for (p in adapter.products.toList()) p?.isSelected = false
        updateTouchHelper()
    }

    private fun setPanelState(state: PanelState) {
        // Assigns only on a change, so an equal state is not set on the panel again.
        if (binding.slidingLayout.panelState != state) binding.slidingLayout.panelState = state
    }

    private fun setPanelTouchEnabled(enabled: Boolean) {
        binding.slidingLayout.isTouchEnabled = enabled
    }

    private fun removeProduct(item: CreateLookProductCustomModel) {
        item.isSelected = false
        // Reset to unselected before adding; updateButtons then enables edit and save because the
        // grid has content.
        adapter.addItem(item)
        adapter.notifyDataSetChanged()
        updateButtons()
    }

    private fun setLook(look: GetCustomerLookQuery.GetCustomerLook) {
        // Keeping the look lets onResume skip reloading until onDestroyView clears it.
        customerLook = look
        hideLoadingView()
        setupListeners()
    }


    private fun hideLoadingView() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun detachTouchHelper() {
        touchHelper.attachToRecyclerView(null)
    }

    private fun attachTouchHelper() {
        touchHelper.attachToRecyclerView(binding.createLookProductRecyclerview)
    }

    private fun observeViewModel() {
        // Null values are ignored; each non-null look rebuilds the screen through setLook.
        viewModel.getCustomerLook().observe(this) { look -> look?.let { setLook(it) } }
    }

    private fun setupListeners() {
        binding.createLookBackButton.setOnClickListener { onCloseClicked(it) }
        binding.createLookSaveButton.setOnClickListener { onSaveClicked(it) }
          // The apply button runs onEditCancelClicked and the delete button runs onApplyClicked,
          // so delete removes the selected products and apply leaves edit mode without removing
          // anything.
          binding.createLookEditButton.setOnClickListener { onEditClicked(it) }
          binding.createLookApplyButton.setOnClickListener { onEditCancelClicked(it) }
          binding.createLookDeleteButton.setOnClickListener { onApplyClicked(it) }
        // The grid is filled before the selection fragment is built, so that fragment receives the
        // current products, and before setupRecyclerView attaches the adapter.
        loadProducts()
        updateButtons()
        productSelectionFragment = CreateLookSelectionFragment.FACTORY.newInstance(listener, adapter.products.filterNotNull())
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.source_container, productSelectionFragment, "product_selection_fragment")
            .commit()
        setupRecyclerView()
        setupPanelHeight()
        binding.createLookProductRecyclerview.isNestedScrollingEnabled = false
    }

    private fun onCloseClicked(view: View){ dismiss() }

    private fun onSaveClicked(view: View){
        // The whole products container is captured over the create-look background colour, so the
        // bitmap shows the look as laid out.
        val view = binding.createLookProductsContainer
        val bitmap = BitmapUtils.captureView(view, requireActivity(), R.color.create_look_view_bg)
        viewModel.saveBitmap(bitmap)
        // Order follows the grid, including drag reordering; products without a style color add
        // null entries.
        val styleColors = ArrayList(adapter.products.map { p -> p?.stylecolor })
        viewModel.saveItems(styleColors)
        
        val analytics = AnalyticsManager.getLazyInstance()
        val dataMap = HashMap<AnalyticsManager.Parameter, String?>()
        // Sent as the list's string form, for example "[A1, B2]".
        dataMap[AnalyticsManager.Parameter.STYLE_COLORS] = styleColors.toString()
        
        val user = UserManager.lazyInstance.userElement
        // Added only when a user with a non-null id exists.
        user?.id?.let {
            dataMap[AnalyticsManager.Parameter.KERING_ID] = it
        }
        
        analytics.trackEvent(
            AnalyticsManager.Category.CreateALook,
            AnalyticsManager.Action.OnProductsAdded,
            dataMap
        )
        
        activityListener.onRefresh()
    }

    private fun onEditClicked(view: View){
        setEditMode(true)
        selectedProducts.clear()
        // Entering edit mode attaches the touch helper when there are at least two products.
        resetSelection(true)

    }

    private fun onEditCancelClicked(view: View){
        setEditMode(false)
        selectedProducts.clear()
        updateDeleteButton()
        // Leaving edit mode detaches the touch helper through resetSelection.
        resetSelection(false)
    }

    private fun onApplyClicked(view: View){
        // Selected items are removed from both the selection fragment and the grid so the two
        // lists stay in step.
        productSelectionFragment.removeItems(selectedProducts)
        for (s in selectedProducts) adapter.removeItem(s)
        adapter.notifyDataSetChanged()
        selectedProducts.clear()
        // Edit mode stays on only while products remain; removing the last one returns to normal
        // mode.
        setEditMode(adapter.products.isNotEmpty())
        binding.createLookSaveButton.isEnabled = !adapter.products.isEmpty()
        updateDeleteButton()
        updateEmptyState()
    }

    private fun setEditMode(value: Boolean) {
        binding.sourceContainer.visibility = if (value) View.GONE else View.VISIBLE
        binding.createLookSaveButton.visibility = if (value) View.GONE else View.VISIBLE
        binding.slidingLayout.isTouchEnabled = !value
        binding.createLookEditButton.visibility = if (value) View.GONE else View.VISIBLE
        binding.createLookDeleteButton.visibility = if (value) View.VISIBLE else View.GONE
        binding.createLookApplyButton.visibility = if (value) View.VISIBLE else View.GONE
        binding.createLookDeleteLabel.visibility = if (value) View.VISIBLE else View.GONE
        binding.createLookMoveLabel.visibility = if (value) View.VISIBLE else View.GONE

        // Sets the save button's visibility again and refreshes the delete button only when
        // entering edit mode.
        if (value){
            binding.createLookSaveButton.visibility = View.GONE
            updateDeleteButton()
        }
        else binding.createLookSaveButton.visibility = View.VISIBLE
        adapter.setSelectable(value)
        adapter.notifyDataSetChanged()
        // Every mode change collapses the panel.
        setPanelState(PanelState.COLLAPSED)
        updateButtons()
    }

    private fun loadProducts() {
        // With a look, it is stored in the view model and mapped into grid items; without one the
        // fitting room is reset and any argument products already in the adapter stay.
        customerLook?.let { look ->
            viewModel.saveCustomerLook(look)
            val products = CreateLookProductCustomModel.CustomerLookMapper.from(look)
            adapter.setItems(products)
            adapter.notifyDataSetChanged()
        } ?: viewModel.resetFittingRoom()
    }

    private fun updateDeleteButton() {
        binding.createLookDeleteButton.isEnabled = selectedProducts.isNotEmpty()
    }

    private fun updateTouchHelper() {
        if (adapter.isSelectable() && adapter.products.size > 1)  attachTouchHelper()
        else detachTouchHelper()
    }

    private fun updateButtons() {
        // Edit and save need at least one product; otherwise the empty label shows.
        binding.createLookEditButton.isEnabled = adapter.products.isNotEmpty()
        binding.createLookEmptyLabel.visibility = if (adapter.products.isEmpty()) View.VISIBLE else View.GONE
        binding.createLookSaveButton.isEnabled = adapter.products.isNotEmpty()
    }

    private fun updateEmptyState() {
        // Like updateButtons but leaves the save button alone, since onApplyClicked sets it
        // itself.
        binding.createLookEditButton.isEnabled = adapter.products.isNotEmpty()
        binding.createLookEmptyLabel.visibility = if (adapter.products.isEmpty()) View.VISIBLE else View.GONE
    }
}
