/*
 * Shows stores as map markers and in a sliding list, lets the user search by typed place or by
 * their own position, and acts on a tapped store according to a selection mode. The factory
 * methods store the mode in the arguments, and onCreate reads it back, gives it to the adapter and
 * starts observing the view model. That view model's live data then drive the markers, the list,
 * the empty state and the error messages. Searches reach viewModel.loadStores from three places: a
 * geocoded place, a location fix, and the visible map region once the map is ready. A loading
 * overlay is shown before a search and hidden by a one-second delayed post.
 */
package it.galvenex.sl.ui.fragments.common.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import com.google.gson.Gson
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.sothree.slidinguppanel.SlidingUpPanelLayout

import it.galvenex.R
import it.galvenex.databinding.FragmentSettingsStoreLocatorBinding
import it.galvenex.sl.helpers.mapstore.MapController
import it.galvenex.sl.helpers.mapstore.MapboxStoreMap
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.mapbox.MapboxGeocoder
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.mapBox.PlaceModel
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.storelocator.StoreLocatorActivity
import it.galvenex.sl.ui.adapters.settings.storelocator.StoreListAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseLocationMode
import it.galvenex.sl.ui.fragments.base.MapStoreFragment
import it.galvenex.sl.ui.fragments.base.StoreAdapterItem
import it.galvenex.sl.ui.fragments.services.listeners.ServicesListener
import it.galvenex.sl.ui.fragments.storelocator.listeners.StoreLocatorListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

import java.util.HashMap

/**
 * Implements MapboxStoreMap.MapReadyCallback so that onMapReady below can start a search over the
 * region the map first shows.
 */
class SelectStoreFragment : MapStoreFragment(), MapboxStoreMap.MapReadyCallback {

    // region Companion

    companion object {
        /**
         * Sets no arguments, so onCreate keeps the field defaults: mode ByStoreLocator and no
         * search title.
         */
        fun create(): SelectStoreFragment {
            return SelectStoreFragment()
        }

        /**
         * The mode is set on the field and also put in the arguments, and only the arguments copy
         * survives recreation. No showSearchTitle key is written, so getBoolean gives false on
         * restore.
         */
        fun createForSelectStore(): SelectStoreFragment {
            return SelectStoreFragment().apply {
                this.mode = StoreListAdapter.SelectionMode.BySelectStore
                this.arguments =
                    bundleOf(
                        "mode" to mode,
                    )
            }
        }

        fun createForAppointments(fragment: Fragment): SelectStoreFragment {
            return SelectStoreFragment().apply {
                this.mode = StoreListAdapter.SelectionMode.ByAppointment
                // The request code 101 comes back through targetRequestCode in sendResultToTarget,
                // so the target's onActivityResult receives 101.
                this.setTargetFragment(fragment, 101)
                this.showSearchTitle = true
                this.arguments =
                    bundleOf(
                        "mode" to mode,
                        "showSearchTitle" to showSearchTitle,
                    )
            }
        }
    }

    // endregion

    // region Listeners

    private val storeAdapter by lazy {
        // Built on first use, which is the mode assignment in onCreate. The data helpers below
        // cast its items to MutableList and edit that list in place, so the list must stay
        // mutable.
        StoreListAdapter(
            arrayListOf(),
            object : StoreListAdapter.StoreListListener {
                override fun onStoreSelected(
                    store: StoreElement
                ) {
                    handleStoreClick(store)
                }

                // The footer clears only the header store. The list items stay.
                override fun onFooterClick() {
                    clearStores()
                }
            },
        )
    }

    /**
     * At most one of these three listeners is set in onAttach, chosen by the host activity's type.
     * The others stay null, so their safe calls do nothing.
     */
    private var storeLocatorListener: StoreLocatorListener? = null
    private var appointmentsListener: AppointmentListener? = null
    private var servicesListener: ServicesListener? = null

    // endregion

    // region Private Properties

    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: FragmentSettingsStoreLocatorBinding
    /**
     * Used as is when the fragment has no arguments, as with create().
     */
    private var mode: StoreListAdapter.SelectionMode = StoreListAdapter.SelectionMode.ByStoreLocator
    private var showSearchTitle: Boolean = false

    // endregion

    // region Fragment Lifecycle

    override fun onAttach(
        context: Context,
    ) {
        super.onAttach(
            context,
        )
        // The first matching branch wins. A host of any other type leaves all three listeners
        // null.
        when {
            context is StoreLocatorActivity -> storeLocatorListener =
                context

            context is AppointmentsActivity -> appointmentsListener =
                context

            context is StoreActivity -> servicesListener =
                context

            else -> {}
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(
            savedInstanceState,
        )
        viewModel =
            ViewModelProvider(
                this
            )[AccountSettingsViewModel::class.java]
        // A fragment the system recreates takes back the mode and title flag that the factory
        // methods kept in the arguments.
        arguments?.let {
            // Any arguments bundle must carry "mode", because a missing key casts null to a
            // non-null type.
            mode =
                it.getSerializable("mode") as StoreListAdapter.SelectionMode
            showSearchTitle =
                it.getBoolean("showSearchTitle")
        }
        // handleStoreClick reads the adapter's mode, not this field, so the two must be synced
        // here before any click can arrive.
        storeAdapter.mode =
            mode
        // The observers use the fragment itself as lifecycle owner and their callbacks use
        // binding. Binding is only assigned in onCreateView.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every method that touches binding depends on this assignment having run.
        binding =
            FragmentSettingsStoreLocatorBinding.inflate(
                inflater,
                container,
                false,
            )
        binding.toolbar.backButton.visibility =
            View.VISIBLE
        binding.toolbar.accountButton.visibility =
            View.GONE
        // setupSearchCallback goes through mapStore?., so it must run after initMapStore for the
        // store click listener to be attached.
        this.initMapStore(
            binding.settingsStoreLocatorMapView,
        )
        this.setupRootView(
            binding.root,
        )
        setupSearchCallback()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        setupViews()
        // Without a logged-in user id, optionalParams stays null and the event is tracked with no
        // extra parameters.
        val uuid =
            UserManager.getInstance().userElement?.id
        val optionalParams =
            uuid?.let {
                val optionalParams =
                    HashMap<AnalyticsManager.Parameter, String?>()
                optionalParams.put(
                    AnalyticsManager.Parameter.KERING_ID,
                    it,
                )
                optionalParams
            }
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.StoreLocator,
            AnalyticsManager.Action.OnStoreLocatorVisualized,
            optionalParams,
        )
    }

    // endregion

    // region Observers

    private fun observeViewModel() {
        viewModel.apply {
            // A list of coordinates draws the markers and then schedules the overlay to hide.
            getStoreMarkers().observe(
                this@SelectStoreFragment,
                Observer { places: List<LatLng> ->
                    handleStoreMarkers(
                        places,
                    )
                },
            )
            getStoreList().observe(
                this@SelectStoreFragment,
                Observer { stores: List<StoresQuery.Store>? ->
                    handleStores(
                        stores,
                    )
                },
            )
            // The emitted value is ignored. Any emission runs stopLoading, which clears
            // hasLocationPermission.
            getMovingFingerAvailable().observe(
                this@SelectStoreFragment,
                Observer { end: Boolean ->
                    stopLoading()
                },
            )
            // The flag value is ignored. Each emission centres the map on the fallback coordinates
            // that searchPlace last set.
            getUserStoreFlag().observe(
                this@SelectStoreFragment,
                Observer { _: Boolean? ->
                    onSearchFinished()
                },
            )
            onError().observe(
                this@SelectStoreFragment,
                Observer { errors: Error ->
                    onStoresError(
                        errors,
                    )
                },
            )
            onException().observe(
                this@SelectStoreFragment,
                Observer { result: Exception? ->
                    onStoresException(
                        result,
                    )
                },
            )
            // The result of setMapPlace arrives here, and searchPlace turns it into a store
            // search.
            getMapPlace().observe(
                this@SelectStoreFragment,
                Observer { result: PlaceModel? ->
                    searchPlace(
                        result,
                    )
                },
            )
            // Only a non-null value reaches the services listener, so a null emission books
            // nothing.
            getStoreSelected().observe(
                this@SelectStoreFragment,
                Observer { data: Boolean? ->
                    onServicesResponse(
                        data,
                    )
                },
            )
        }
    }

    // endregion

    // region Click Handlers

    private fun onBackClicked(
        view: View,
    ) {
        dismiss()
    }

    private fun onLocationClicked(
        view: View,
    ) {
        // Without a connection the search is never started, so no loading overlay appears.
        if (!hasInternetConnection()) {
            SlUtils.showNoInternetToast(
                requireActivity(),
            )
            return
        }
        searchByText()
    }

    private fun onSearchAreaClicked(
        view: View,
    ) {
        // Does nothing until onCoordinates has stored a position. It empties the items without
        // notifying the adapter, so the list redraws only when new data arrives.
        if (latitude == null || longitude == null) {
            return
        }
        clearAdapterItems()
        centerOnUserLocation()
    }

    // endregion

    // region UI Setup

    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener(
            this::onBackClicked,
        )
        // Only createForAppointments sets this flag, so only that mode replaces the title text.
        if (showSearchTitle) {
            binding.settingsStoreLocatorGeneralInfoTitle.text =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    requireContext(),
                    R.string.storePicker_search_title,
                )
        }
        // Sets the position button to match the permission state at this moment.
        onPermissionUpdated(
            LocationTracker.getInstance().hasLocationPermission(),
        )
        binding.settingsStoreLocatorDoneButton.setOnClickListener(
            this::onLocationClicked,
        )
        // += adds AllCaps to the filters already on the field instead of replacing them.
        binding.settingsStoreLocatorEditText.filters +=
            InputFilter.AllCaps()
        setupRecyclerView()
        mapStore?.zoomToFit()
        mapStore?.setMapStyle(
            this,
        )
        // mapCentered is inherited. When it is set, a location fix is requested, and onCoordinates
        // clears the flag after its first use.
        if (mapCentered) {
            fetchUserLocation()
        }
        setupCameraListener()
        // Hides the overlay one second after setup, whatever was loaded by then.
        scheduleHideLoading()
    }

    private fun setupRecyclerView() {
        binding.settingsStoreLocatorRecyclerview.apply {
            this.layoutManager =
                LinearLayoutManager(
                    this@SelectStoreFragment.context,
                )
            this.adapter =
                storeAdapter
        }
    }

    private fun setupCameraListener() {
        binding.settingsStoreLocatorMapView.addOnCameraIsChangingListener {
            onCameraMoving()
        }
    }

    private fun setupSearchCallback() {
        mapStore?.setClickListener(
            object :
                MapController.StringCallback {
                override fun onSelect(
                    storeId: String,
                ) {
                    // The done layout is visible only while the panel is expanded (see
                    // setPanelExpanded), so the keyboard is hidden only in that state.
                    if (binding.settingsStoreLocatorLayoutDone.visibility == View.VISIBLE) {
                        hideKeyboard()
                    }
                    // Matches the marker's id to a store's jdacode, ignoring case. With no match
                    // the header is left as it was, but the adapter is still refreshed.
                    val store =
                        storeAdapter.items.firstOrNull {
                            it.store.jdacode.equals(
                                storeId,
                                ignoreCase = true,
                            )
                        }
                    if (store != null) {
                        storeAdapter.header =
                            store
                    }
                    storeAdapter.notifyDataSetChanged()
                }
            },
        )
    }

    // endregion

    // region Permission Handling

    override fun onPermissionUpdated(
        havePermission: Boolean,
    ) {
        // The click listener is attached only when permission is granted. Without permission the
        // button is gone and keeps any earlier listener.
        if (havePermission) {
            binding.settingsStoreLocatorUserPositionButton.apply {
                visibility =
                    View.VISIBLE
                setOnClickListener(
                    this@SelectStoreFragment::onSearchAreaClicked,
                )
            }
        } else {
            binding.settingsStoreLocatorUserPositionButton.visibility =
                View.GONE
        }
    }

    // endregion

    // region Data Updates

    private fun handleStores(
        stores: List<StoresQuery.Store>?,
    ) {
        // A non-empty result replaces both the markers and the list. Null or empty clears both, so
        // a search with 0 stores leaves an empty map.
        if (!stores.isNullOrEmpty()) {
            mapStore?.setMarkers(
                stores,
            )
            val newItems =
                buildStoreItems(
                    stores,
                )
            replaceAdapterData(
                newItems,
            )
        } else {
            clearAdapterData()
            mapStore?.clearMap()
        }
        // Runs after both branches, so the empty panel and the list follow the new item count.
        updateEmptyState(
            storeAdapter.items.isEmpty(),
        )
    }

    /**
     * Clears and refills the same list in place, then sends one full refresh instead of item-level
     * updates.
     */
    private fun replaceAdapterData(
        newItems: List<StoreAdapterItem>,
    ) {
        (storeAdapter.items as MutableList).clear()
        (storeAdapter.items as MutableList).addAll(
            newItems,
        )
        storeAdapter.notifyDataSetChanged()
    }

    private fun clearAdapterData() {
        (storeAdapter.items as MutableList).clear()
        storeAdapter.notifyDataSetChanged()
    }

    /**
     * No notify here: the adapter keeps showing the old rows until the next refresh.
     */
    private fun clearAdapterItems() {
        (storeAdapter.items as MutableList).clear()
    }

    // endregion

    // region Search

    private fun searchByText() {
        // Empty text starts no search and shows no overlay, but the keyboard is still hidden.
        if (binding.settingsStoreLocatorEditText.text?.isNotEmpty() == true) {
            showLoadingOverlay()
            val text =
                binding.settingsStoreLocatorEditText.text.toString()
            viewModel.setMapPlace(
                text,
            )
        }
        hideKeyboard()
    }

    private fun searchPlace(
        place: PlaceModel?,
    ) {
        // The fallback coordinates are set before either branch. They are the search centre, and
        // onSearchFinished later centres the map on them.
        if (place != null) {
            fallbackLatitude =
                place.latitude
            fallbackLongitude =
                place.longitude

            // A country result searches by country name and ISO code with large markers and no
            // radius. Any other place searches a radius of 21.0 around its coordinates.
            // loadStores takes, in order: query, city, country ISO code, the user's latitude and
            // longitude, radius, the centre's latitude and longitude, and the mode.
            if (place.isCountry()) {
                query =
                    place.countryName
                // The country flag travels in useLargeMarkers for the markers drawn later. The
                // place branch resets it to false.
                this.useLargeMarkers = true
                viewModel.loadStores(
                    query,
                    null,
                    place.countryIsoCode,
                    latitude,
                    longitude,
                    null,
                    fallbackLatitude,
                    fallbackLongitude,
                    BaseLocationMode.STANDARD_COUNTRY,
                )
            } else {
                useLargeMarkers = false
                viewModel.loadStores(
                    null,
                    null,
                    null,
                    latitude,
                    longitude,
                    21.0,
                    fallbackLatitude,
                    fallbackLongitude,
                    BaseLocationMode.STANDARD_PLACES,
                )
            }
        } else {
            // An empty geocoding result hides the overlay after the usual delay and shows the
            // place-not-found message.
            scheduleHideLoading()
            val msgError =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.selectStore_findCityCountry_processEnded_error_message,
                )
            showMessage(
                msgError,
            )
        }
    }

    // endregion

    // region Actions

    private fun handleStoreClick(
        store: StoreElement,
    ) {
        // BySelectStore saves the store through updateStore, and the answer comes back through
        // getStoreSelected to onServicesResponse. The other modes act on the host or target right
        // away.
        when (storeAdapter.mode) {
            StoreListAdapter.SelectionMode.BySelectStore -> {
                viewModel.updateStore(
                    store.jdacode,
                )
            }
            // The result is delivered before dismiss, so the target has it by the time this
            // fragment closes.
            StoreListAdapter.SelectionMode.ByAppointment -> {
                sendResultToTarget(
                    store,
                )
                dismiss()
            }
            StoreListAdapter.SelectionMode.ByStoreLocator -> {
                storeLocatorListener?.onStoreDirections(
                    store,
                )
            }
            else -> {}
        }
    }

    private fun clearStores() {
        storeAdapter.apply {
            header =
                null
            notifyDataSetChanged()
        }
    }

    private fun sendResultToTarget(
        store: StoreElement,
    ) {
        // The store is wrapped with an empty first value and sent as a JSON string under
        // "appointments_search_store". The receiver must parse it back into the same TaskElement
        // shape.
        val taskElement =
            TaskElement.Store(
                "",
                store,
            )
        val gson =
            Gson()
        val jsonElement =
            gson.toJson(
                taskElement,
            )
        val intent =
            Intent().apply {
                putExtra(
                    "appointments_search_store",
                    jsonElement,
                )
            }
        // Calls the target's onActivityResult directly. Fragments built by create or
        // createForSelectStore have no target, so nothing is sent.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            intent,
        )
    }

    // endregion

    // region UI State

    override fun setPanelExpanded(
        expanded: Boolean,
    ) {
        // Expanded: the panel shrinks to the done button's height, the map padding goes to zero
        // and the done layout appears. It returns early, with no empty-state update.
        if (expanded) {
            binding.storeLocatorSlidingUpPanelLayout.apply {
                panelHeight =
                    binding.settingsStoreLocatorDoneButton.height
            }
            binding.mapViewContainer.setPadding(
                0,
                0,
                0,
                0,
            )
            binding.settingsStoreLocatorLayoutDone.visibility =
                View.VISIBLE
            return
        }
        // Collapsed: the done layout hides, and the panel height and the map's bottom padding come
        // from two dimension resources. Then the empty state is refreshed.
        binding.settingsStoreLocatorLayoutDone.visibility =
            View.GONE
        binding.storeLocatorSlidingUpPanelLayout.apply {
            panelHeight =
                binding.root
                    .context
                    .resources
                    .getDimension(
                        R.dimen.sl_store_locator_panel_height,
                    ).toInt()
        }
        val px =
            binding.root
                .context
                .resources
                .getDimension(
                    R.dimen.sl_store_locator_no_store_height,
                ).toInt()
        binding.mapViewContainer.setPadding(
            0,
            0,
            0,
            px,
        )
        updateEmptyState(
            storeAdapter.items.isEmpty(),
        )
    }

    private fun updateEmptyState(
        empty: Boolean,
    ) {
        // Posted to the main looper, so it can be called from observers. isVisible is checked when
        // the post runs, not when it is queued. The panel view then queues the change once more.
        Handler(
            Looper.getMainLooper(),
        ).post {
            if (!isVisible) {
                return@post
            }
            binding.storeLocatorSlidingUpPanelLayout.post {
                if (empty) {
                    showNoStores()
                } else {
                    showStoresList()
                }
            }
        }
    }

    /**
     * Collapses the panel and turns off dragging, so an empty list cannot be pulled up while the
     * no-store layout shows.
     */
    private fun showNoStores() {
        val panelState =
            SlidingUpPanelLayout.PanelState.COLLAPSED
        binding.storeLocatorSlidingUpPanelLayout.panelState =
            panelState
        binding.storeLocatorSlidingUpPanelLayout.setTouchEnabled(
            false,
        )
        binding
            .noStoreLayout
            .visibility =
            View.VISIBLE
        binding
            .settingsStoreLocatorRecyclerview
            .visibility =
            View.GONE
    }

    /**
     * Leaves the panel state as it is and only turns dragging back on. The showNoStores path is
     * the one that collapses it.
     */
    private fun showStoresList() {
        binding.storeLocatorSlidingUpPanelLayout.setTouchEnabled(
            true,
        )
        binding
            .settingsStoreLocatorRecyclerview
            .visibility =
            View.VISIBLE
        binding
            .noStoreLayout
            .visibility =
            View.GONE
    }

    private fun hideKeyboard() {
        // Uses the activity's input method service to hide the soft keyboard for the window that
        // holds the root view.
        val imm =
            activity
                ?.getSystemService(
                    Context.INPUT_METHOD_SERVICE,
                ) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.root.windowToken,
            0,
        )
    }

    private fun showLoadingOverlay() {
        binding
            .appBusy
            .root
            .visibility =
            View.VISIBLE
    }

    private fun hideLoadingOverlay() {
        // Delayed posts can run after the fragment is hidden. In that case the overlay is left
        // untouched.
        if (!isVisible) {
            return
        }
        binding
            .appBusy
            .root
            .visibility =
            View.GONE
    }

    private fun scheduleHideLoading() {
        // Each call queues its own one-second post, and nothing cancels earlier ones. Several
        // searches in a row give several hide calls.
        Handler(
            Looper.getMainLooper(),
        ).postDelayed(
            {
                hideLoadingOverlay()
            },
            1000L,
        )
    }

    private fun onCameraMoving() {
        // hasLocationPermission is set true in onMapReady and cleared by stopLoading. Camera moves
        // schedule a hide only while it is false.
        if (!(
                hasLocationPermission
            )
        ) {
            scheduleHideLoading()
        }
    }

    // endregion

    // region Observer Callbacks

    private fun onSearchFinished() {
        centerOnFallback()
    }

    private fun onServicesResponse(
        data: Boolean?,
    ) {
        // Any non-null value, true or false, starts booking through the services listener, which
        // is set only when the host is StoreActivity.
        if (data != null) {
            servicesListener?.onBookAppointment()
        }
    }

    private fun stopLoading() {
        hasLocationPermission =
            false
    }

    private fun handleStoreMarkers(
        data: List<LatLng>,
    ) {
        // showStores receives the coordinates from the getStoreMarkers observer. The overlay then
        // hides after the usual delay.
        showStores(
            data,
        )
        scheduleHideLoading()
    }

    override fun onStoresError(
        errors: Error,
    ) {
        // On an error the current list is kept, and only the empty state is refreshed.
        scheduleHideLoading()
        val msgError =
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.selectStore_retrieveStores_processEnded_error_message,
            )
        showMessage(
            msgError,
        )

        updateEmptyState(
            storeAdapter.items.isEmpty(),
        )
    }

    override fun onStoresException(
        result: Exception?,
    ) {
        scheduleHideLoading()
        val msgError =
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.selectStore_retrieveStores_processEnded_error_message,
            )
        showMessage(
            msgError,
        )
        // On an exception the map zooms to fit and the list is emptied, so the empty panel
        // appears.
        mapStore?.zoomToFit()
        clearAdapterData()
        updateEmptyState(
            storeAdapter.items.isEmpty(),
        )
    }

    override fun onCountryCode(
        countryCode: String,
    ) {
        // no-op
    }

    // endregion

    // region Location and Map

    override fun onCoordinates(
        latitude: Double?,
        longitude: Double?,
    ) {
        super.onCoordinates(
            latitude,
            longitude,
        )
        // Both coordinates must be present to start a search. Location updates are stopped below
        // in either case.
        if (longitude != null &&
            latitude != null
        ) {
            this.latitude =
                latitude
            this.longitude =
                longitude
            // This value goes into the radius slot: 21.0 normally, and 30.0 for the first fix
            // after setupViews requested one. Clearing mapCentered means later fixes use 21.0.
            val zoom =
                if (!mapCentered) {
                    21.0
                } else {
                    mapCentered =
                        false
                    30.0
                }
            showLoadingOverlay()
            mapStore?.setCenter(
                this.latitude,
                this.longitude,
            )
            // The user's coordinates are passed both as the user position and as the search
            // centre.
            viewModel.loadStores(
                null,
                null,
                null,
                latitude,
                longitude,
                zoom,
                latitude,
                longitude,
                BaseLocationMode.BY_USER_POSITION,
            )
        }
        // Stops updates after every callback, including one with null coordinates, so each request
        // yields a single fix.
        LocationTracker
            .getInstance()
            .stopLocationUpdates()
    }

    override fun onMapReady(
        mapboxMap: MapboxMap,
    ) {
        // Sets the flag that onCameraMoving checks, so camera moves schedule no overlay hide until
        // stopLoading clears it.
        hasLocationPermission =
            true
        val screenDimensions =
            mapboxMap
                .projection
                .visibleRegion
                .latLngBounds
        val width =
            FloatArray(1)
        // The distance along the southern edge, between the east and west longitudes, gives the
        // visible width in metres. Dividing by the KM unit's ratio converts it, and half of it
        // becomes the radius: a width of 10 in those units gives a radius of 5.
        Location.distanceBetween(
            screenDimensions.latSouth,
            screenDimensions.lonEast,
            screenDimensions.latSouth,
            screenDimensions.lonWest,
            width,
        )
        val screenRadiusKm =
            width[0] / MapboxGeocoder.DistanceUnit.KM.ratio
        // The camera target is the search centre. The stored user latitude and longitude are
        // passed as is, and may still be null here.
        val latLng =
            mapboxMap.cameraPosition.target
        val radius =
            (screenRadiusKm / 2)
        viewModel.loadStores(
            null,
            null,
            null,
            latitude,
            longitude,
            radius.toDouble(),
            latLng.latitude,
            latLng.longitude,
            BaseLocationMode.BY_MOVING_FINGER,
        )
    }

    // endregion
}
