/*
 * Lets the user pick a store for an appointment and hands the choice back to a target fragment as
 * Gson JSON under "appointments_search_store". onCreate gets a fragment-scoped view model and
 * onCreateView builds the binding. onActivityCreated then starts observing the view model's
 * products and calls setupViews, which fills the store list and asks for nearby stores from the
 * current location. The LocationTracker callback points at this fragment only between onStart and
 * onStop, so later coordinates reach onCoordinates only while it is started. Results coming back
 * from child screens with request codes 101 or 107 are forwarded to the target in the same shape.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.databinding.AppointmentStoreBinding
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.PreferredStoreAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class AppointmentEditorFragment : BaseFragment(),
    LocationTracker.LocationCallback {
    companion object Factory {
        fun create(targetFragment: BaseFragment, storeCode: String?): AppointmentEditorFragment {
            val fragment = AppointmentEditorFragment()
            fragment.storeCode = storeCode
            // Request code 106 comes back as targetRequestCode whenever a store is handed to the
            // target fragment.
            fragment.setTargetFragment(targetFragment, 106)
            return fragment
        }
    }

    private lateinit var viewModel: AppointmentsViewModel
    private lateinit var listener: AppointmentListener
    private lateinit var binding: AppointmentStoreBinding
    private var storeCode: String? = null
    private var preferredStore: UserElement.PreferredStore? = null
    /**
     * The last non-empty list shown, kept so that the nearby-stores action can pass it to the
     * activity.
     */
    private var appointments: List<Any>? = null

    /**
     * Built on first use in setupViews, after onAttach has set listener. Selecting a store only
     * enables the save button. The nearby action does nothing until a non-empty list has arrived.
     */
    private val adapter: PreferredStoreAdapter by lazy {
        PreferredStoreAdapter(null, 0, object :
            PreferredStoreAdapter.StorePickerListener {
            override fun onStoreSelected() {
                binding.saveButton.isEnabled = true
            }

            override fun onSearchClick() {
                listener.onFragmentOpened(this@AppointmentEditorFragment)
            }

            override fun onNearbyStoresClick() {
                appointments?.let { list ->
                    if (list.isNotEmpty()) {
                        listener.onFragmentsLoaded(
                            this@AppointmentEditorFragment,
                            list
                        )
                    }
                }
            }
        })
    }

    /**
     * With a last known location, stores are requested at once. Without one, updates start only if
     * permission is granted. With neither, no request is made here, so the progress bar is not
     * hidden by this path.
     */
    private fun updateLocation() {
        val tracker: LocationTracker = LocationTracker.getInstance()
        if (tracker.getLastLocation() != null) {
            onCoordinates(tracker.getLastLocation()?.latitude, tracker.getLastLocation()?.longitude)
        } else if (tracker.hasLocationPermission()) {
            tracker.startLocationUpdates()
        }
    }

    private fun setupViews() {
        preferredStore = viewModel.getPreferredStore()
        binding.toolbarBinding.closeButton.setOnClickListener { onCancelClicked(view = it) }
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.itemsRecyclerView.adapter = adapter
        binding.itemsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.saveButton.setOnClickListener { onConfirmClicked(view = it) }
        updateLocation()
        // An explicit storeCode wins over the preferred store's code; e.g. create(target, null)
        // with a preferred store searches that store's jdacode.
        adapter.searchText = storeCode ?: preferredStore?.storeElement?.jdacode
        adapter.preferredStore = preferredStore
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Returns the store read from the view model in setupViews; when that is null the button does
     * nothing and the screen stays open.
     */
    private fun onConfirmClicked(view: View) {
        preferredStore?.let {
            returnStore(store = it.storeElement)
            dismiss()
        }
    }

    private fun observeAppointments() {
        viewModel.products.observe(
            viewLifecycleOwner,
            Observer<List<Any>?> {
                showAppointments(fragments = it)
            }
        )
    }

    /**
     * A null or empty list keeps the previous list and adapter unchanged, but the progress bar is
     * still hidden and the toolbar shown.
     */
    private fun showAppointments(fragments: List<Any>?) {
        fragments?.let { list: List<Any> ->
            if (list.isNotEmpty()) {
                appointments = fragments
                adapter.searchRadius = list.size
                adapter.notifyDataSetChanged()
            }
        }
        binding.progressBar.visibility = View.GONE
        binding.toolbarLayout.visibility = View.VISIBLE
    }

    /**
     * The target receives the result synchronously through its onActivityResult, with an empty
     * first field in the TaskElement.Store wrapper; dismissing is left to the caller.
     */
    private fun returnStore(store: StoreElement) {
        val taskElement = TaskElement.Store("", store)
        val json: String = Gson().toJson(taskElement)
        val intent = Intent()
        intent.putExtra("appointments_search_store", json)
        targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, intent)
    }

    override fun onLocationStatus(status: LocationTracker.LocationStatus) {
    }

    override fun onCountryCode(countryCode: String) {
    }

    override fun onCoordinates(lat: Double?, lon: Double?) {
        // Nearby stores around the current position, 30.0 as search radius
        viewModel.loadStoresNearby(
            latitude = lat,
            longitude = lon,
            north = lat,
            south = lon,
            radius = 30.0
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeAppointments()
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward a store chosen in a child screen to the target fragment and close this one
        if (data != null && resultCode == RESULT_OK && (requestCode == 101 || requestCode == 107)) {
            val intent = Intent()
            intent.putExtra(
                "appointments_search_store",
                data.getStringExtra(
                    "appointments_search_store"
                )
            )
            targetFragment?.onActivityResult(targetRequestCode, RESULT_OK, intent)
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppointmentsActivity, otherwise this cast throws ClassCastException.
        listener = context as AppointmentsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so this view model instance is not shared with the target
        // fragment.
        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppointmentStoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registering here and clearing in onStop stops location callbacks from reaching this fragment
     * while it is stopped.
     */
    override fun onStart() {
        super.onStart()
        LocationTracker.getInstance().callback = this
    }

    override fun onStop() {
        super.onStop()
        LocationTracker.getInstance().callback = null
    }
}
