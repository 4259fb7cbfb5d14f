/*
 * Shows one past appointment as a single-row list. The task comes either from a TaskElement handed
 * over directly or from a task id that the view model loads. Each companion factory sets only one
 * of item or taskId. setupView, run from onActivityCreated, picks the path from whether taskId is
 * empty. Later selectedTask updates go through showItem, which stores the task and rebinds the
 * adapter. Errors and exceptions hide the loading overlay and fall back to the empty state only
 * while no item is set.
 */
package it.galvenex.sl.ui.fragments.appointments.past

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import it.galvenex.databinding.AppointmentsPastItemDetailsBinding
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.UpcomingAppointmentsAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class PastAppointmentDetailsFragment : BaseFragment() {

    // View binding
    private lateinit var binding: AppointmentsPastItemDetailsBinding

    // View model
    private lateinit var viewModel: AppointmentsViewModel

    // Listener
    private lateinit var listener: AppointmentListener

    // Holds data content if the case
    private lateinit var item: TaskElement
    /**
     * Set only by forTaskId; a non-empty value makes setupView load the task by id instead of
     * using item.
     */
    private var taskId: String? = null

    // Upcoming appointments adapter
    private val adapter by lazy {
        // The lazy block reads item on first access and throws if item is not yet initialized, so
        // every use comes after item is checked or assigned.
        UpcomingAppointmentsAdapter(
            item,
            object : UpcomingAppointmentsAdapter.AppointmentActionListener {
                override fun onPhoneClick() {
                    val phone = resolvePhone()
                    if (!phone.isNullOrEmpty()) {
                        val store = item.sa
                        // The name and picture always come from the sales agent, even when the
                        // phone came from the store, so they can be null here.
                        listener.onSortChanged(SalesAgentContent.Interlocutor(
                            store?.firstname,
                            store?.lastname,
                            phone,
                            store?.picture
                        ))
                    }
                }

                override fun onCallClick() {
                    val phone = resolvePhone()
                    // A blank result, for example a sales agent phoneNumber of "", skips dialing;
                    // resolvePhone does not fall back to the store phone in that case.
                    if (!phone.isNullOrEmpty()) {
                        dialPhone(phone)
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AppointmentsPastItemDetailsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be AppointmentsActivity, or this cast throws ClassCastException during
        // attach.
        listener = context as AppointmentsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment. Observers are registered in onCreate, before
        // setupView starts a load.
        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)

        observeViewModel()
    }

    private fun showEmptyState() {
        hideLoading()

        binding.appointmentsRecyclerView.visibility = View.GONE
        binding.appointmentsNoContent.visibility = View.VISIBLE
    }

    /**
     * A null task from selectedTask is treated as no content.
     */
    private fun showItem(it: TaskElement?) {
        hideLoading()

        if (it != null) {
            // Set item
            item = it

            // Setup recycler view
            binding.appointmentsRecyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter is attached here as well because on the taskId path setupView never
            // attaches it.
            binding.appointmentsRecyclerView.adapter = adapter

            // Set appointment
            adapter.item = item
            // The adapter already holds item from construction, so the new item is assigned and a
            // full redraw is requested.
            adapter.notifyDataSetChanged()
        } else {
            // Empty content
            showEmptyState()
        }
    }

    private fun hideLoading() {
        binding.appBusy.root.visibility = View.GONE
    }

    /**
     * TextUtils.isEmpty is true for both null and "". With an item set, the adapter is attached
     * and that task's notifications are marked read. With an id, loading is shown, notifications
     * for the id are marked read and loadTask is called. taskId is non-null in that branch, so the
     * !! operators hold.
     */
    private fun setupView() {
        // Toolbar
        binding.toolbar.skipButton.setOnClickListener {
            dismiss()
        }

        // Check for no data present
        if (TextUtils.isEmpty(taskId)) {
            // Check for non-empty item
            if (this::item.isInitialized) {
                // RecyclerView
                binding.appointmentsRecyclerView.layoutManager = LinearLayoutManager(context)
                binding.appointmentsRecyclerView.adapter = adapter

               // Marks tasks notifications
                viewModel.markNotificationsAsRead(item.id)
            } else {
                // Reached when neither factory value was set, such as an instance made with the
                // plain constructor.
                showEmptyState()
            }
        } else {
            // Show loading
            showLoading()

            // Marks task notifications
            viewModel.markNotificationsAsRead(taskId!!)

            // Load the appointment
            viewModel.loadTask(taskId!!)
        }
    }

    private fun observeViewModel() {
        viewModel.selectedTask.observe(this) { onAppointmentLoaded ->
            showItem(onAppointmentLoaded)
        }

        viewModel.onError().observe(this) { error ->
            handleGenericError(error)
        }

        viewModel.onException().observe(this) { exception ->
            handleException(exception)
        }
    }

    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    /**
     * Returns the sales agent phone when it is non-null, otherwise the store phone, and null when
     * both are missing.
     */
    private fun resolvePhone(): String? {
        // Check for an associated sales agent phone number
        if (item.sa?.phoneNumber != null) {
            return item.sa?.phoneNumber
        } else {
            return item.store?.storeElement?.phone
        }
    }

    /**
     * Once a task has been shown, a later error keeps it on screen rather than replacing it with
     * the empty state.
     */
    override fun handleGenericError(error: Error?) {
        super.handleGenericError(error)

        // Hide loading
        hideLoading()

        // Check for initialization
        if (!this::item.isInitialized) {
            showEmptyState()
        }
    }

    override fun handleException(exception: Exception?) {
        super.handleException(exception)

        // Hide loading
        hideLoading()

        // Check for initialization
        if (!this::item.isInitialized) {
            showEmptyState()
        }
    }

    /**
     * Each factory assigns a private field directly on the new instance, and nothing is put in the
     * arguments Bundle.
     */
    companion object Factory {
        fun forAppointment(pastAppointmentDetails: TaskElement): PastAppointmentDetailsFragment {
           val result= PastAppointmentDetailsFragment()
            result.item=pastAppointmentDetails;
            return result;
        }

        fun forTaskId(taskId: String): PastAppointmentDetailsFragment {
            val result=PastAppointmentDetailsFragment()
            result.taskId=taskId;
            return result;
        }
    }
}
