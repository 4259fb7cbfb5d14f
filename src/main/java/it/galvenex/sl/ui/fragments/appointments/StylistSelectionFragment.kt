/*
 * Shows the sales associates of one store in a list and passes the chosen one back to a target
 * fragment. The factory sets the store, a pre-selected code and the target, with request code 102.
 * onCreate gets the view model and starts observing its stores data, and onActivityCreated wires
 * the views and asks for the store to be loaded. Each emission refills the adapter. On confirm,
 * the selection is turned into JSON inside an Intent and handed straight to the target's
 * onActivityResult, and the screen closes.
 */
package it.galvenex.sl.ui.fragments.appointments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.databinding.FragmentAppointmentsSelectStylistBinding
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.StylistListAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class StylistSelectionFragment : BaseFragment() {
    private lateinit var binding: FragmentAppointmentsSelectStylistBinding
    private lateinit var viewModel: AppointmentsViewModel
    private lateinit var listener: AppointmentListener
    private lateinit var store: StoreElement
    /**
     * An empty value means nothing was pre-selected, so showStylists falls back to the view
     * model's preferred sales associate.
     */
    private lateinit var saCode: String

    private val stylistAdapter by lazy {
        StylistListAdapter(mutableListOf())
    }

    /**********************************************************************************************
     * FACTORY
     *
     */
    companion object Factory {
        /**
         * The caller gets the result in its onActivityResult with request code 102 and RESULT_OK.
         */
        fun newInstance(fragment: BaseFragment, store: StoreElement, saCode: String): StylistSelectionFragment {
            val appointmentsSelectStylistFragment = StylistSelectionFragment()

            appointmentsSelectStylistFragment.store = store
            appointmentsSelectStylistFragment.saCode = saCode

            appointmentsSelectStylistFragment.setTargetFragment(fragment, 102)
            return appointmentsSelectStylistFragment
        }
    }

    /**********************************************************************************************
     * 1. ON CONFIRM CLICK
     *
     */
    private fun onConfirmClick(view: View) {
        // If nothing is selected, no result is sent, but the screen still closes just as it does
        // on cancel.
        stylistAdapter.selectedStylist?.let { stylist ->
            returnStylistResult(stylist)
        }
        dismiss()
    }

    /**********************************************************************************************
     * 2. OBSERVE
     *
     */
    private fun observeStylists() {
        // The observer is tied to the fragment's own lifecycle, not its view's. showStylists uses
        // binding, and the first load only starts in setupViews, after onCreateView has set
        // binding.
        viewModel.stores.observe(this) {
            showStylists(it)
        }
    }

    private fun showStylists(stylists: List<SalesAssociateByStoreQuery.SalesAssociatesByStore>?) {
        if (stylists != null) {
            stylistAdapter.stylists.clear()
            stylistAdapter.stylists.addAll(stylists)
            // For example, an empty saCode takes the preferred associate's code, or null if there
            // is none, while "A1" pre-selects "A1".
            stylistAdapter.selectedSaCode = saCode.ifEmpty { viewModel.getPreferredSaleAssociate()?.saCode }
            // The whole list is redrawn because its contents were replaced, not edited.
            stylistAdapter.notifyDataSetChanged()
        } else {
            Toast.makeText(context, "NO STYLIST RETRIEVED", Toast.LENGTH_SHORT).show()
        }

        // This runs in both branches, so the progress bar is hidden even when the list is null.
        binding.recyclerView.visibility = View.VISIBLE
        binding.indeterminateBar.visibility = View.GONE
    }

    /**********************************************************************************************
     * 3. RETURN RESULT
     *
     */
    private fun returnStylistResult(stylist: SalesAssociateByStoreQuery.SalesAssociatesByStore) {
        // The associate's fields are copied in constructor order into the TaskElement.Sa shape
        // that Gson writes out.
        val salesAssociate2 = TaskElement.Sa(stylist.saCode, stylist.firstname, stylist.lastname, stylist.email, stylist.picture, stylist.phoneNumber, stylist.storeCode)
        val selectedStylistJson = Gson().toJson(salesAssociate2)
        val intent = Intent().apply {
            putExtra("appointments_select_stylist", selectedStylistJson)
        }
        // The result is delivered only if a target fragment is still set.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    /**********************************************************************************************
     * 4. SET UP VIEWS
     *
     */
    private fun setupViews() {
        binding.toolbar.closeButton.setOnClickListener(this::onCancelClick)
        binding.storeInfo.text = store.name
        binding.doneButton.setOnClickListener(this::onConfirmClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = stylistAdapter

        // The store's jdacode is the key for the load, and the result comes back through the
        // observer set up in onCreate.
        viewModel.loadStore(store.jdacode)
    }

    /**********************************************************************************************
     * ON CANCEL CLICK
     *
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**********************************************************************************************
     * FRAGMENT LIFECYCLE
     *
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is any activity other than
        // AppointmentsActivity.
        this.listener = context as AppointmentsActivity
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so this screen does not share it with the
        // activity or with other fragments.
        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)

        observeStylists()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppointmentsSelectStylistBinding.inflate(inflater, container, false)

        return binding.root
    }
}
