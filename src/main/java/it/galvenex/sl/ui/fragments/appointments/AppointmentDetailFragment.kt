/*
 * Shows one appointment in a detail screen, taken either from a TaskElement handed in directly or
 * loaded through AppointmentsViewModel from a task id. setupViews chooses the path: with no id it
 * renders the held appointment at once, otherwise it shows the busy overlay and waits for
 * selectedTask, which showAppointment renders. Cancelling goes from a confirmation dialog through
 * submitCancellation to editTask, and handleCancellation closes the screen once the returned task
 * is archived. The appointment survives recreation as Gson JSON in the saved state, and a
 * rescheduled task comes back as JSON through a fragment result.
 */
package it.galvenex.sl.ui.fragments.appointments

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentAppointmentsUpcomingAppointmentBinding
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.TaskStatus
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.adapters.appointments.AppointmentDetailAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class AppointmentDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentAppointmentsUpcomingAppointmentBinding
    private lateinit var viewModel: AppointmentsViewModel
    private lateinit var listener: AppointmentListener
    /**
     * Set only by newInstanceForId or restored state; when it is null or empty, setupViews renders
     * upcomingAppointment instead of loading by id.
     */
    private var taskId: String? = null
    private var forceReload = false
    /**
     * Must be set before setupViews runs on the no-id path, or before any adapter callback or
     * button uses it; reading it unset throws UninitializedPropertyAccessException.
     */
    private lateinit var upcomingAppointment: TaskElement
    /**
     * Built on first use in setupViews, so its callbacks only run once the view exists and the
     * host listener has been set in onAttach.
     */
    private val adapter by lazy {
        AppointmentDetailAdapter(
                null,
                object : AppointmentDetailAdapter.AppointmentListener {
                    override fun onProductClick(product: Product) {
                        listener.onProductSelected(product)
                    }

                    override fun onCall(phoneNumber: String) {
                        dialPhone(phoneNumber)
                    }

                    override fun onOpenMap(lat: Double, lng: Double, address: String?) {
                        // A null address is passed on as an empty string so openDirections always
                        // gets a non-null value; the host activity must be a BaseActivity or the
                        // cast throws.
                        SlUtils.instance.openDirections(lat, lng, address ?: "", activity as BaseActivity)
                    }

                    override fun onMessage(phoneNumber: String) {
                        // Builds the chat partner from the appointment's sales agent; any of the
                        // agent fields may be null when sa is absent, and only the phone number is
                        // guaranteed.
                        listener.onSortChanged(SalesAgentContent.Interlocutor(

                                upcomingAppointment.sa?.firstname,
                                upcomingAppointment.sa?.lastname,
                                phoneNumber,
                                upcomingAppointment.sa?.picture
                        ))
                    }

                    override fun onDetailClick(task: TaskElement) {
                        listener.onTaskDelete(task)
                    }

                }
        )
    }

    /**
     * Only ever hides the footer; a non-archived appointment leaves the footer as it already was.
     */
    private fun hideActionsIfArchived(archived: Boolean) {
        if (archived) {
            binding.footerLayout.visibility = View.GONE
        }
    }

    private fun showLoading() {
        binding.appBusy.root.visibility = View.VISIBLE
    }

    /**
     * Requests the same task with status ARCHIVED while carrying its date, agent code, store code
     * and message. presentIfNotNull turns each null into Absent, so a task with no sa sends an
     * absent agent code rather than an explicit null.
     */
    private fun buildEditTask(): EditTask {
        return EditTask(
                upcomingAppointment.id,
                Optional.presentIfNotNull(TaskStatus.ARCHIVED),
                Optional.presentIfNotNull(upcomingAppointment.appointmentDate),
                Optional.presentIfNotNull(upcomingAppointment.sa?.saCode),
                Optional.presentIfNotNull(upcomingAppointment.store?.storeElement?.jdacode),
                Optional.presentIfNotNull(emptyList()),
                Optional.presentIfNotNull(upcomingAppointment.message)
        )
    }


    /**
     * Offline, only the no-internet banner is shown and no request is made; online, the busy
     * overlay stays up until editedTask, an error or an exception arrives.
     */
    private fun submitCancellation() {
        if (hasInternetConnection()) {
            viewModel.removeTask(upcomingAppointment.id)
            showLoading()
            viewModel.editTask(buildEditTask())
        } else {
            showMessage(getString(R.string.notificationbanner_nointernet_title))
        }
    }

    /**
     * A null element means the edit failed, so the overlay is hidden and an error is shown; an
     * archived result posts an empty-bundle result and closes the screen.
     */
    private fun handleCancellation(element: TaskElement?) {
        if (element != null) {
            if (element.status === TaskStatus.ARCHIVED) {
                setFragmentResult("124", Bundle())
                dismiss()
            }
        } else {
            hideLoading()
            showMessage(getString(R.string.appointment_cancel_error_message))
        }

    }

    /**
     * A null element shows the no-content view instead; both branches hide the busy overlay.
     */
    private fun showAppointment(element: TaskElement?) {
        element?.let {
            upcomingAppointment = element
            hideActionsIfArchived(element.status === TaskStatus.ARCHIVED)
            adapter.setAppointment(upcomingAppointment)
            adapter.notifyDataSetChanged()
            binding.toolbarLayout.visibility = View.VISIBLE
        } ?: run {
            binding.appointmentsNoContent.visibility = View.VISIBLE
        }

        hideLoading()
    }

    private fun hideLoading() {
        binding.appBusy.root.visibility = View.GONE
    }

    private fun setupViews() {
        // The cancellation only starts from the dialog's positive button; both buttons close the
        // dialog afterwards.
        binding.cancelButton.setOnClickListener {
            val context = requireContext()
            YslDialogBuilder(context)
                    .withTitle(getString(R.string.appointment_cancel_confirmation_title))
                    .withMessage(getString(R.string.appointment_cancel_confirmation_message))
                    .withPositiveButton(getString(R.string.common_button_label_ok)) { di: DialogInterface, _: Int ->
                        submitCancellation()
                        di.cancel()
                    }
                    .withNegativeButton(getString(R.string.common_button_label_cancel)) { di: DialogInterface, _: Int ->
                        di.cancel()
                    }
                    .show()
        }

        binding.toolbar.skipButton.setOnClickListener {
            dismiss()
        }

        binding.editButton.setOnClickListener {
            listener.onTaskReschedule(this, upcomingAppointment)
        }

        // The layout manager and adapter must be attached before either branch below pushes data
        // into the adapter.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // TextUtils.isEmpty is true for both null and empty ids, so either case uses the
        // appointment already held.
        if (TextUtils.isEmpty(taskId)) {
            hideActionsIfArchived(upcomingAppointment.status === TaskStatus.ARCHIVED)
            adapter.setAppointment(upcomingAppointment)
            adapter.notifyDataSetChanged()
            binding.toolbarLayout.visibility = View.VISIBLE
            viewModel.markNotificationsAsRead(upcomingAppointment.id)
        } else {
            showLoading()
            // The non-null assertion holds here because the empty check above excludes null.
            viewModel.markNotificationsAsRead(taskId!!)
            viewModel.loadTask(taskId!!)
        }

    }

    private fun registerResultListener() {
        // Registered on each view creation; a new registration for the same key replaces the
        // previous one.
        setFragmentResultListener("108") { _, bundleResult ->
            val editedTask = Gson().fromJson(bundleResult.getString("updated_task"), TaskElement::class.java)
            // Gson returns null for a missing string, in which case showAppointment shows the
            // no-content view.
            showAppointment(editedTask)
        }
    }

    private fun observeViewModel() {
        // Observers use the fragment as lifecycle owner and are set once in onCreate, before any
        // load or edit is started.
        viewModel.editedTask.observe(this, { handleCancellation(it) })
        viewModel.selectedTask.observe(this, { showAppointment(it) })
        viewModel.onError().observe(this, { handleGenericError(it) })
        viewModel.onException().observe(this, { handleException(it) })
    }

    /**
     * After an error the no-content view and the toolbar are shown so the screen can still be
     * closed with the skip button.
     */
    override fun handleGenericError(error: Error?) {
        super.handleGenericError(error)
        binding.appointmentsNoContent.visibility = View.VISIBLE
        binding.toolbarLayout.visibility = View.VISIBLE
        hideLoading()
    }

    override fun handleException(exception: Exception?) {
        super.handleException(exception)
        binding.appointmentsNoContent.visibility = View.VISIBLE
        binding.toolbarLayout.visibility = View.VISIBLE
        hideLoading()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be AppointmentsActivity; attaching to any other context throws
        // ClassCastException.
        listener = (context as AppointmentsActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its LiveData lives and dies with this
        // screen.
        viewModel = ViewModelProvider(this)[AppointmentsViewModel::class.java]
        savedInstanceState?.let { state ->
            taskId = state.getString("task_id")
            forceReload = state.getBoolean("force_reload", forceReload)
            // The appointment is restored only if it was saved, which onSaveInstanceState does
            // only once it is set.
            state.getString("task")?.let { upcomingAppointment = Gson().fromJson(it, TaskElement::class.java) }
        }
        observeViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("task_id", taskId)
        outState.putBoolean("force_reload", forceReload)
        // An id-based screen that is still loading has no appointment yet, so the check avoids
        // reading an unset lateinit.
        if (::upcomingAppointment.isInitialized) {
            outState.putString("task", Gson().toJson(upcomingAppointment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppointmentsUpcomingAppointmentBinding.inflate(inflater, container, false)
        // Registering here rather than in onCreate ties the result handling to a view that exists,
        // since showAppointment touches the binding.
        registerResultListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        private val TAG = AppointmentDetailFragment::class.simpleName

        /**
         * The task is stored in a field rather than in arguments; it is carried across recreation
         * only through onSaveInstanceState.
         */
        fun newInstanceFromTask(item: TaskElement): AppointmentDetailFragment {
            return AppointmentDetailFragment().apply {
                upcomingAppointment = item

            }
        }

        /**
         * forceReload defaults to true and is saved and restored together with the id.
         */
        fun newInstanceForId(taskId: String, forceReload: Boolean = true): AppointmentDetailFragment {
            return AppointmentDetailFragment().apply {
                this.taskId = taskId
                this.forceReload = forceReload

            }
        }
    }
}
