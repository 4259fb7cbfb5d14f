package it.galvenex.sl.ui.fragments.trunkshow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.databinding.TrunkshowMenuBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.trunkshow.TrunkshowMenu
import it.galvenex.sl.ui.activities.base.NavigationActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.trunkshow.MenuAdapter
import it.galvenex.sl.ui.fragments.services.listeners.ServicesListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel
import it.galvenex.sl.views.navigation.SLBottomNavigation

class TrunkshowBFragmentTarget : Hilt_TrunkshowBFragmentTarget() {


    private lateinit var binding: TrunkshowMenuBinding
    private val viewModel: TrunkshowViewModel by viewModels()
    private lateinit var listener: ServicesListener

    /**
     * Built lazily on first use in setupViews; clicks read listener, which onAttach has set by
     * then.
     */
    private val adapter: MenuAdapter by lazy {
        MenuAdapter(ArrayList(),object : MenuAdapter.MenuItemListener {
            override fun onMenuSelected(item: TrunkshowMenu) {
                listener.onServiceDetailsChanged(item.code, item.name)
            }
        })
    }

    companion object {
        fun newInstance(): TrunkshowBFragmentTarget {
            return TrunkshowBFragmentTarget()
        }
    }

    /**
     * Clears and refills the adapter's list in place rather than creating a new adapter.
     */
    private fun replaceItems(list: List<TrunkshowMenu>) {
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }

    private fun setupBottomNavigation(navigation: SLBottomNavigation) {
        // In case the current activity is a bottom navigation activity, bind the navigation listeners
        if (requireActivity() is NavigationActivity) {
            val activity = requireActivity() as NavigationActivity
            activity.bindNavigationListeners(navigation)
        }
    }

    private fun observeViewModel() {
        // Observed with the fragment lifecycle from onCreate. LiveData delivers only once the
        // owner is started, after onCreateView, so binding is set before this block runs.
        viewModel.getEvents().observe(this) { result ->
            binding.appBusy.root.visibility = View.GONE
            // The busy overlay is hidden for every outcome, including errors and exceptions.
            when (result) {
                is TrunkshowViewModel.EventsResult.EventsSuccess -> replaceItems(result.events.filterIsInstance<TrunkshowMenu>())
                is TrunkshowViewModel.EventsResult.EventsError -> handleGenericError(result.error)
                is TrunkshowViewModel.EventsResult.EventsException -> handleException(result.exception)
            }
        }
    }

    private fun setupViews() {
        val context = binding.root.context
        binding.eventsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.eventsRecyclerView.adapter = adapter
        binding.toolbar.closeButton.setOnClickListener { onCloseClick(it) }
        binding.chatFloatingButton.visibility = if (!isChatAvailable()) View.GONE else View.VISIBLE

        // Setup bottom navigation
        val navigation = binding.bottomNavigation
        setupBottomNavigation(navigation)
        binding.bottomNavigation.setSelectedItem(2)
    }

    private fun onCloseClick(view: View) {
        StoreActivity.setPendingActivity(null)
        dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be hosted by StoreActivity; any other host makes this cast throw
        // ClassCastException.
        this.listener = context as StoreActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()

        // Track visualization of the trunkshow
        AnalyticsManager.lazyInstance.trackEvent(AnalyticsManager.Category.Trunkshow, AnalyticsManager.Action.OnTrunkshowVisualized, HashMap<AnalyticsManager.Parameter, String?>().apply {
            // The user id parameter is added only when a user with a non-null id exists; otherwise
            // the event is tracked without it.
            UserManager.lazyInstance.userElement?.id?.let { put(AnalyticsManager.Parameter.KERING_ID, it) }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrunkshowMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than in onCreate because the network check uses the binding's context.
        viewModel.loadEvents(SlUtils.isNetworkAvailable(binding.root.context))
        setupViews()
    }

}
