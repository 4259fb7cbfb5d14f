package it.galvenex.sl.ui.fragments.fittingroom

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.FittingRoomBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.query.GetCustomerLooksQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.fittingroom.FittingRoomActivity
import it.galvenex.sl.ui.adapters.fittingroom.LookAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.fittingroom.listeners.FittingRoomListener
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.views.recycler.itemdecorations.GridSpacingItemDecoration
import it.galvenex.sl.viewmodels.fittingroom.FittingRoomViewModel

/**
 * Fragment that shows the lists of "Create your look" looks.
 */
class FittingRoomFragment : BaseFragment() {

    private lateinit var binding: FittingRoomBinding

    private lateinit var viewModel: FittingRoomViewModel

    private var saleAssociate: UserElement.SaleAssociate? = null

    private lateinit var listener: FittingRoomListener

    private val adapter: LookAdapter by lazy {
        LookAdapter(
            ArrayList(),
            object : LookAdapter.LookClickListener {
                override fun onLookClicked(item: GetCustomerLooksQuery.GetCustomerLook) {
                    listener.onItemSelected(item.customerLookId, this@FittingRoomFragment)
                }
            }
        )
    }

    /**
     * @property pageNumber A number that represents the group of data (the page) the user is interested to load.
     */
    private var pageNumber = 1

    /**
     * @property pageSize The size of the items the user want to download through paging.
     */
    private val pageSize = 20

    /**
     * Shows the loading animation.
     */
    private fun showLoadingView() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    /**
     * Loads the next page.
     */
    private fun loadNextPage() {
        // Refresh the user interface
        if (pageNumber > 1) {
            // Notify the adapter
            adapter.notifyDataSetChanged()
        }

        // The current connectivity state is passed along with the page request.
        viewModel!!.loadFittingRoom(
            pageNumber,
            pageSize,
            hasInternetConnection()
        )
    }

    /**
     * Manages loaded looks.
     *
     * @param looks The look list.
     */
    private fun onLooksLoaded(looks: List<GetCustomerLooksQuery.GetCustomerLook>?) {
        // Reset
        adapter.selected = false

        if (looks?.isNotEmpty() == true) {
            // Page 1 replaces the list instead of appending, so a reset never leaves stale looks
            // above the fresh ones.
            if (pageNumber == 1) {
                // Clear the adapter
                adapter.items.clear()
            }

            // Add new items
            adapter.items.addAll(looks)
            adapter.notifyDataSetChanged()

            // The page counter advances only when a non-empty page arrives, so an empty or failed
            // load asks for the same page again next time.
            pageNumber++

            binding.fittingRoomContent.visibility = View.VISIBLE
            binding.fittingRoomEmpty.visibility = View.GONE
        } else if (adapter.items.isEmpty()) {
            binding.fittingRoomContent.visibility = View.GONE
            binding.fittingRoomEmpty.visibility = View.VISIBLE
        }

        // Hide the loading
        hideLoadingView()
    }

    /**
     * Hides the loading view.
     */
    private fun hideLoadingView() {
        // Both the full-screen loader and the footer loader are hidden, because this runs after
        // the first page and after later pages alike.
        binding.appBusy.root.visibility = View.GONE
        binding.nextPageLoading.visibility = View.GONE
    }

    /**
     * Resets the list.
     */
    private fun resetList() {
        // Show the loading
        showLoadingView()

        adapter.items.clear()
        adapter.notifyDataSetChanged()
        // Reset to 1 before loading, so the request asks for the first page and onLooksLoaded
        // clears the adapter.
        pageNumber = 1
        loadNextPage()
    }

    /**
     * Sets up the relative [RecyclerView] component.
     */
    private fun setupRecyclerView() {
        // Retrieve the customer sale associate
        saleAssociate = viewModel.findPreferredSaleAssociate()

        // Set up the layout manager
        binding.fittingRoomRecyclerView.layoutManager = GridLayoutManager(context, 2)

        // The span count must match the two columns of the GridLayoutManager above.
        binding.fittingRoomRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(2, 10, false)
        )

        // Set up the adapter and items
        binding.fittingRoomRecyclerView.adapter = adapter

        // Set up the scroll listener
        binding.fittingRoomRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A false result for direction 1 means the list is scrolled to the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    binding.nextPageLoading.visibility = View.VISIBLE

                    // A full last page (size a multiple of pageSize) means more looks may exist.
                    // For example, 40 items with pageSize 20 asks for page 3, while 35 items stops
                    // paging and hides the footer loader. isSelected blocks repeat requests while
                    // one is in flight, and onLooksLoaded clears it.
                    if (adapter.items.size % pageSize == 0 && !adapter.selected) {
                        if (pageNumber > 0) {
                            // Load the next page (add a loading at the end of the adapter)
                            val newPosition = adapter.itemCount + 1
                            adapter.selected = true
                            adapter.notifyItemChanged(newPosition)
                        }

                        // Next page
                        viewModel!!.loadFittingRoom(
                            pageNumber,
                            pageSize,
                            hasInternetConnection()
                        )
                    } else {
                        // The last page was partial, so there is nothing more to load.
                        binding.nextPageLoading.visibility = View.GONE
                    }
                }
            }
        })

        // Each time the view is created, the list is reloaded from the first page, even though the
        // lazy adapter outlives the view.
        resetList()

        // Bind listeners
        binding.fittingRoomBackButton.setOnClickListener(this::onBackClicked)
        binding.createLookButton.setOnClickListener(this::onCreateLookClicked)
    }

    /**
     * Executed when the user clicks on the back arrow.
     *
     * @param view The clicked view.
     */
    private fun onBackClicked(view: View) {
        // Track back
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.FittingRoom,
            AnalyticsManager.Action.OnBackSelected
        )

        // Close the activity
        (activity as FittingRoomActivity).finish()
    }

    /**
     * Executed when the user clicks on the create look button.
     *
     * @param view The clicked view.
     */
    private fun onCreateLookClicked(view: View) {
        // null is passed in place of suggestions.
        listener.onSuggestionsLoaded(null)
    }

    /**
     * Observes the subscribed live data.
     */
    private fun observeViewModel() {
        // Subscribe to the view model
        viewModel.fittingRoomData.observe(this) { looks ->
            @Suppress("UNCHECKED_CAST")
            onLooksLoaded(looks as List<GetCustomerLooksQuery.GetCustomerLook>?)
        }

        // Subscribe to the error event
        viewModel.onError().observe(this) { error -> handleGenericError(error) }

        // Subscribe to the exception event
        viewModel.onException().observe(this) { ex -> handleException(ex) }
    }

    /**
     * Handles the generic error.
     *
     * @param error Contains the GraphQL or HTTP error.
     */
    override fun handleGenericError(error: Error?) {
        // Without hiding the loaders here, a failed request would leave the spinner visible.
        super.handleGenericError(error)

        // Allow paging to be requested again
        adapter.selected = false

        // Hide the loading animation
        hideLoadingView()
    }

    /**
     * Handles an unknown exception.
     *
     * @param e The generic exception.
     */
    override fun handleException(e: Exception?) {
        super.handleException(e)

        // Allow paging to be requested again
        adapter.selected = false

        // Hide the loading animation
        hideLoadingView()
    }

    /**
     * On attach the fragment to the context.
     *
     * @param context The current context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // onAttach runs before onCreateView, so listener is set before any look can be clicked. A
        // host that is not a FittingRoomActivity throws ClassCastException here.
        listener = context as FittingRoomActivity
    }

    /**
     * On creating the page.
     *
     * @param savedInstanceState A potential state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retrieve the view model
        viewModel = ViewModelProvider(this).get(FittingRoomViewModel::class.java)

        // Subscribe itself to the observable objects of the view model
        observeViewModel()
    }

    /**
     * On creating the view.
     *
     * @param inflater The inflater.
     * @param container The container.
     * @param savedInstanceState A potential state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bind component with android data binding
        binding = FittingRoomBinding.inflate(inflater, container, false)

        // Set up the relative recycler view
        setupRecyclerView()

        // Return root
        return binding.root
    }

    /**
     * Executed when the view is going to be resumed.
     */
    override fun onResume() {
        super.onResume()
        // This is bound again on every resume, each time against the current view's recycler and
        // button.
        ViewUtils.bindScrollAnimation(binding.fittingRoomRecyclerView, binding.chatFloatingButton)
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * On the view created.
     *
     * @param view The created view.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Send the tracking event
        trackEvent(
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tracking_create_a_look_screen_name)
        )
    }

    companion object Factory {
        /**
         * Creates a new fitting room fragment.
         *
         * @return The new fitting room fragment.
         */
        fun create() = FittingRoomFragment()
    }

}
