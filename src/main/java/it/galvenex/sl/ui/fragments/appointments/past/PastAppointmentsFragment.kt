/*
 * Lists the user's past appointments and hands a tapped entry to the hosting AppointmentsActivity
 * through onTaskOpen. The fragment's own AppointmentsViewModel is observed from onCreate, and
 * setupViews in onActivityCreated requests the tasks with refresh. While loading, the progress bar
 * is shown in place of the toolbar layout. The first tasks update copies a non-empty list into the
 * adapter and redraws it. A null or empty list leaves the current rows as they are.
 */
package it.galvenex.sl.ui.fragments.appointments.past

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.databinding.PastAppointmentsBinding
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.PastAppointmentsAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class PastAppointmentsFragment : BaseFragment() {

    // View binding
    private lateinit var binding: PastAppointmentsBinding

    // Components
    private lateinit var listener: AppointmentListener

    // View model
    private lateinit var viewModel: AppointmentsViewModel

    // Data content
    private var appointments = listOf<TaskElement>()

    // PastAppointments adapter
    private val adapter by lazy {
        // The adapter starts with an empty mutable list that setAppointments clears and refills.
        PastAppointmentsAdapter(
            arrayListOf(),
            object : PastAppointmentsAdapter.PastAppointmentListener {
                override fun onAppointmentClick(pastAppointment: TaskElement) {
                    // listener is assigned in onAttach, which runs before any row can be clicked.
                    listener.onTaskOpen(pastAppointment)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PastAppointmentsBinding.inflate(inflater, container, false)

        // Toolbar configuration
        binding.appointmentToolbar.backButton.visibility = View.VISIBLE
        binding.appointmentToolbar.accountButton.visibility = View.GONE

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to any host other than AppointmentsActivity throws ClassCastException here.
        listener = context as AppointmentsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)

        // The observer is registered before setupViews calls loadTasks, so the result is delivered
        // to setAppointments.
        observeAppointments()
    }

    /**
     * The toolbar layout is hidden while the indeterminate bar is visible; showContent reverses
     * both.
     */
    private fun showLoading() {
        binding.indeterminateBar.visibility = View.VISIBLE
        binding.toolbarLayout.visibility = View.GONE
    }

    private fun showContent() {
        binding.indeterminateBar.visibility = View.GONE
        binding.toolbarLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the loaded past appointments
     */
    private fun setAppointments(pastAppointments: List<TaskElement>?) {
        // Check for data content
        if (!pastAppointments.isNullOrEmpty()) {
            // Clear adapter
            adapter.items.clear()

            // Set appointments
            appointments = pastAppointments

            // Reload appointments
            adapter.items.addAll(appointments)

            // Load data into adapter view
            adapter.notifyDataSetChanged()
        }

        // Runs for null and empty lists too, so the progress bar is always hidden once an update
        // arrives.
        showContent()
    }

    private fun setupViews() {
        // Toolbar
        binding.appointmentToolbar.backButton.setOnClickListener {
            dismiss()
        }

        // RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The recycler uses the lazily built adapter, which is first created at this point.
        binding.recyclerView.adapter = adapter

        // Add a divider to the list
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // The progress bar stays until the first tasks update reaches setAppointments.
        showLoading()

        // Load data
        viewModel.loadTasks(refresh = true)
    }

    private fun observeAppointments() {
        viewModel.tasks.observe(this) { onAppointmentsLoaded ->
            setAppointments(onAppointmentsLoaded)
        }
    }

    companion object Factory {
        fun create(): PastAppointmentsFragment = PastAppointmentsFragment()
    }
}
