/*
 * Lists the stores passed to newInstance so the user can pick one for an appointment, then hands
 * the choice back to a target fragment. Tapping a row marks it as the adapter's selected store and
 * enables the save button. Saving serializes that store, delivers it to the target fragment's
 * onActivityResult and then dismisses. Views are wired in onActivityCreated, after onCreate has
 * created the view model and onCreateView has inflated the binding.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.databinding.AppointmentsNearbyStoresBinding
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.StoresAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class AppointmentStoreFragment : BaseFragment() {
    private lateinit var binding: AppointmentsNearbyStoresBinding
    private lateinit var listener: AppointmentListener
    private lateinit var viewModel: AppointmentsViewModel
    /**
     * Set only by newInstance and copied into the adapter by setupViews.
     */
    private var stores: List<StoresQuery.Store>? = null

    /**
     * Built on first access in setupViews. Row selection stays inside this fragment, while the
     * details action is forwarded to the activity listener.
     */
    private val storeAdapter: StoresAdapter by lazy {
        StoresAdapter(
            null,
            object : StoresAdapter.StoreListener {
                override fun onSelectStore(store: StoresQuery.Store) {
                    applyStore(store)
                }

                override fun onStoreDetails(store: StoresQuery.Store) {
                    listener.onStoreSelected(store.storeElement)
                }
            })
    }

    companion object Factory {
        fun newInstance(targetFragment: Fragment, stores: List<StoresQuery.Store>?): AppointmentStoreFragment {
            return AppointmentStoreFragment().apply {
                // The request code given here comes back as targetRequestCode when returnResult
                // reports to the target.
                setTargetFragment(targetFragment, 107)
                this.stores = stores
            }
        }
    }

    private fun onConfirmClick(view: View) {
        // With no selected store nothing is returned, but the fragment is still dismissed.
        storeAdapter.selectedStore?.let { returnResult(it) }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun applyStore(store: StoresQuery.Store) {
        binding.saveButton.isEnabled = true
        storeAdapter.selectedStore = store
        storeAdapter.notifyDataSetChanged()
    }

    // Hands the chosen store back to the target fragment as JSON
    private fun returnResult(store: StoresQuery.Store) {
        val returnStore = TaskElement.Store(
            "",
            store.storeElement
        )
        val json = Gson().toJson(returnStore)
        val intent = Intent()
        intent.putExtra("appointments_search_store", json)
        // Calls the target's onActivityResult directly with RESULT_OK; when no target fragment is
        // set, nothing is delivered.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.storesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.storesRecyclerView.adapter = storeAdapter
        binding.storesRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.saveButton.setOnClickListener { onConfirmClick(it) }
        storeAdapter.stores = stores
        // Preselect the user's preferred store when nothing is selected yet
        if (storeAdapter.selectedStore == null) {
            val selectedStore = viewModel.getPreferredStore()?.storeElement?.jdacode
            // The jdacode match ignores case. With no preferred store or no match the selection
            // stays null, and this preselection does not touch the save button, which only
            // applyStore enables.
            storeAdapter.selectedStore = storeAdapter.stores?.firstOrNull {
                it.storeElement.jdacode.equals(selectedStore, true)
            }
        }
        storeAdapter.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host is AppointmentsActivity.
        listener = context as AppointmentsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, not to the activity.
        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AppointmentsNearbyStoresBinding.inflate(inflater, container, false)
        return binding.root
    }
}
