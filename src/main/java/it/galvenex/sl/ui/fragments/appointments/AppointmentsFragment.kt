/*
 * Shows the user's appointments in a paged, swipeable list inside AppointmentsActivity, which it
 * reaches through the AppointmentListener cast in onAttach. On each resume it shows the spinner
 * and asks AppointmentsViewModel for tasks. The tasks LiveData rebuilds the adapter rows, and a
 * positive taskCount appends one trailing "more" row that leads to past appointments. Reaching the
 * bottom after a full page of 25 requests the next page, and a confirmed left swipe drops a row
 * and sends an archiving edit. Errors, failed loads and an empty adapter all end in
 * updateEmptyState, which hides the spinner and reveals the empty-state views.
 */
package it.galvenex.sl.ui.fragments.appointments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.Optional
import it.galvenex.R
import it.galvenex.databinding.AppointmentsFragmentBinding
import it.galvenex.sl.helpers.swipe.SwipeCallback
import it.galvenex.sl.helpers.ysldialog.YslDialogBuilder
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.TaskStatus
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.AppointmentsAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel

class AppointmentsFragment : BaseFragment() {
    public override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be AppointmentsActivity: the cast throws ClassCastException for any other
        // context, and every navigation callback below goes through this listener.
        listener = context as AppointmentsActivity
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, not shared with the activity. Observers use
        // the fragment as lifecycle owner, and LiveData delivers only once the fragment is
        // started, by which time binding is inflated.
        this.viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)
        this.observeViewModel()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = AppointmentsFragmentBinding.inflate(inflater, container, false)

        // Handle toolbar
        binding.appointmentToolbar.run {
            backButton.visibility = View.VISIBLE
            accountButton.visibility = View.GONE
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list when returning from another screen; the
        // spinner stays until a result, error or failure hides it.
        this.reloadAppointments()

        binding.chatFloatingButton.visibility = if (this.isChatAvailable()) View.VISIBLE else View.GONE
        ViewUtils.bindScrollAnimation(
            this.binding.appointmentsRecyclerView,
            this.binding.chatFloatingButton
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.trackEvent(getString(R.string.tracking_appointments_screen_name))

        super.onViewCreated(view, savedInstanceState)

        // These need the inflated binding, so they run here rather than in onCreate.
        this.setupRecyclerView()
        this.registerReloadListener()
        AnalyticsManager.getInstance().trackEvent(
            AnalyticsManager.Category.Appointments,
            AnalyticsManager.Action.OnAppointmentsVisualized
        )
    }

    /** Adapter */
    private val adapter: AppointmentsAdapter by lazy {
        // Adapter rows are Pair(task, type): type 0 wraps an appointment, and type 1 with a null
        // task is the trailing "more" row added by handleCountResult.
        val listener = object : AppointmentsAdapter.AppointmentListener {
            override fun onMoreClicked() {
                AnalyticsManager.getInstance().trackEvent(
                    AnalyticsManager.Category.Appointments,
                    AnalyticsManager.Action.OnPastAppointmentsSelected
                )

                // "More" opens the past appointments through the host.
                this@AppointmentsFragment.listener.onShowPastAppointments()
            }

            override fun onAppointmentClicked(upcomingAppointment: TaskElement) {
                val eventData: HashMap<AnalyticsManager.Parameter, String?> = HashMap()
                eventData[AnalyticsManager.Parameter.IDENTIFIER] = upcomingAppointment.id
                AnalyticsManager.getInstance().trackEvent(
                    AnalyticsManager.Category.Appointments,
                    AnalyticsManager.Action.OnAppointmentSelected,
                    eventData
                )

                // The whole TaskElement goes to the host through onTaskShare; only its id goes to
                // analytics.
                this@AppointmentsFragment.listener.onTaskShare(upcomingAppointment)
            }
        }

        AppointmentsAdapter(ArrayList(), listener)
    }

    /** UI */
    private lateinit var binding: AppointmentsFragmentBinding

    /**
     * Size of the last non-null list from the tasks LiveData; compared with pageSize to decide
     * whether another page may exist.
     */
    private var totalCount = 0
    private val pageSize: Int = 25

    /** Model */
    private lateinit var viewModel: AppointmentsViewModel

    /** Listener */
    private lateinit var listener: AppointmentListener

    private fun setupRecyclerView() {
        this.binding.appointmentToolbar.backButton.setOnClickListener { onBackClicked(it) }
        this.binding.requestAppointmentButton.setOnClickListener { onRequestAppointmentClicked(it) }
        this.binding.appointmentsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        this.binding.appointmentsRecyclerView.adapter = this.adapter

        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

        ContextCompat.getDrawable(requireActivity(), R.drawable.sl_recycler_divider_light)?.let {
            itemDecoration.setDrawable(it)
        }

        this.binding.appointmentsRecyclerView.addItemDecoration(itemDecoration)
        this.binding.appointmentsRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // canScrollVertically(1) is false once the list cannot move further down. A
                    // page is requested only when the last delivery held exactly 25 items; a
                    // shorter page counts as the end.
                    if (!recyclerView.canScrollVertically(1) && totalCount == pageSize) {
                        // Pages are one-based: if countTasks() returns 50, the next page is 50 /
                        // 25 + 1 = 3; integer division makes 60 give page 3 as well.
                        val nextPage: Int = (viewModel.countTasks() / pageSize) + 1

                        viewModel.loadTasks(nextPage)
                    }
                }
            }
        )

        ItemTouchHelper(
            SwipeCallback(object : SwipeCallback.SwipeListener {
                // A left swipe never removes the row directly; it only opens a confirmation
                // dialog.
                override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
                    YslDialogBuilder(requireContext())
                        .withTitle(getString(R.string.appointment_cancel_confirmation_title))
                        .withMessage(getString(R.string.appointment_cancel_confirmation_message))
                        .withPositiveButton(getString(R.string.common_button_label_ok)) { dialog, _ ->
                            this@AppointmentsFragment.removeAppointment(viewHolder)

                            dialog.cancel()
                        }
                        .withNegativeButton(getString(R.string.common_button_label_cancel)) { dialog, _ ->
                            this@AppointmentsFragment.adapter.notifyItemChanged(viewHolder.layoutPosition)

                            // On this path notifyItemChanged rebinds the swiped row so it returns
                            // to its resting position instead of staying swiped away.
                            dialog.cancel()
                        }
                        .show()
                }
            }, R.id.foreground, 0, ItemTouchHelper.LEFT)
        ).attachToRecyclerView(this.binding.appointmentsRecyclerView)
    }

    private fun onBackClicked(view: View) {
        AnalyticsManager.getInstance().trackEvent(
            AnalyticsManager.Category.Appointments,
            AnalyticsManager.Action.OnBackSelected
        )
        this.dismiss()
    }

    private fun onRequestAppointmentClicked(view: View) {
        AnalyticsManager.getInstance().trackEvent(
            AnalyticsManager.Category.Appointments,
            AnalyticsManager.Action.OnRequestAppointment
        )
        // Requesting an appointment opens nothing here; it only calls onClose on the host
        // listener.
        this.listener.onClose()
    }

    private fun registerReloadListener() {
        // Any result posted under this key triggers a full reload and the bundle is ignored. Since
        // this runs in onViewCreated, each new view registers again under the same key.
        this.setFragmentResultListener("124") { _, _ ->
            this.reloadAppointments()
        }
    }

    private fun observeViewModel() {
        this.viewModel.tasks.observe(this) { populateAppointments(it) }
        this.viewModel.onError().observe(this) { handleGenericError(it) }
        this.viewModel.onException().observe(this) { handleException(it) }
        // A true loadFailed shows the retrieval error; either value then settles the empty state.
        this.viewModel.loadFailed.observe(this) { response -> handleDetailsResult(response) }
        this.viewModel.taskCount.observe(this) { handleCountResult(it) }
    }

    override fun handleGenericError(error: com.apollographql.apollo3.api.Error?) {
        super.handleGenericError(error)
        // After the base handling the spinner is hidden and the empty text shown if no rows are
        // loaded, so an error never leaves the spinner running.
        this.updateEmptyState()
    }

    override fun handleException(e: Exception?) {
        super.handleException(e)
        this.updateEmptyState()
    }

    /** Data methods **/

    private fun handleDetailsResult(failed: Boolean) {
        if (failed) {
            showMessage(getString(R.string.appointment_retrieveDetails_data_error))
        }
        this.updateEmptyState()
    }

    private fun handleCountResult(response: Int?) {
        // A null, zero or negative count falls through to updateEmptyState.
        if (response != null && response > 0) {
            binding.appointmentsRecyclerView.visibility = View.VISIBLE
            binding.noAppointmentsText.visibility = View.GONE

            // The count itself is stored as the adapter's selectedPosition.
            adapter.selectedPosition = response

            // The type-1 row is appended at most once: populateAppointments clears it with the
            // other rows, so it returns after each reload, but repeated count deliveries without a
            // reload do not duplicate it.
            val isLoadedData: Boolean = adapter.items.any { it.second == 1 }
            if (!isLoadedData) {
                adapter.items.add(Pair(null, 1))
            }

            adapter.notifyDataSetChanged()
        } else {
            this.updateEmptyState()
        }

        // Runs on both branches, so any count delivery stops the spinner.
        hideLoading()
    }

    private fun populateAppointments(list: List<TaskElement>?) {
        if (list != null) {
            // A null list keeps the previous totalCount but still clears the rows below.
            totalCount = list.size
        }

        // Rows and the view model's cached tasks are both cleared first, so each delivery replaces
        // the list rather than appending to it.
        adapter.items.clear()
        viewModel.clearTasks()

        if (!list.isNullOrEmpty()) {
            this.addAppointmentItems(list)
            adapter.notifyDataSetChanged()

            // Only a non-empty list hides the spinner here; otherwise the count, error or failure
            // handlers do it.
            hideLoading()
        }

        // refreshTasks runs after every delivery, empty or not.
        viewModel.refreshTasks(true, null)
    }

    private fun addAppointmentItems(list: List<TaskElement>) {
        list.forEach { adapter.items.add(Pair(it, 0)) }
    }

    private fun removeAppointment(holder: RecyclerView.ViewHolder) {
        if (this.hasInternetConnection()) {
            // The row leaves the adapter before the edit is sent, so the list updates at once.
            adapter.items.removeAt(holder.layoutPosition)
            adapter.notifyItemRemoved(holder.layoutPosition)

            // The task is read from the view holder, not from adapter.items, so the removal above
            // does not change which task is archived.
            val upcomingAppointment = (holder as AppointmentsAdapter.AppointmentViewHolder).upcomingAppointment
            viewModel.removeTask(upcomingAppointment.id)
            // Cancelling means archiving: the task is dropped from the view model and an EditTask
            // built from its current fields is sent.
            viewModel.editTask(buildEditTask(upcomingAppointment))

            this.updateEmptyState()
        } else {
            // Offline, nothing is removed or sent; only a message is shown.
            this.showMessage(getString(R.string.notificationbanner_nointernet_title))
        }
    }

    /**
     * presentIfNotNull leaves null fields absent from the request, so they are omitted rather than
     * cleared. The skus are always sent as an empty list.
     */
    private fun buildEditTask(task: TaskElement): EditTask {
        // Status is fixed to ARCHIVED; every other field copies the task as it was.
        return EditTask(
            id = task.id,
            status = Optional.presentIfNotNull(TaskStatus.ARCHIVED),
            appointmentDate = Optional.presentIfNotNull(task.appointmentDate),
            saCode = Optional.presentIfNotNull(task.sa?.saCode),
            storeCode = Optional.presentIfNotNull(task.store?.storeElement?.jdacode),
            skus = Optional.presentIfNotNull(emptyList<String>()),
            message = Optional.presentIfNotNull(task.message)
        )
    }

    private fun hideLoading() {
        this.binding.appBusy.root.visibility = View.GONE
    }

    private fun updateEmptyState() {
        this.hideLoading()
        // This only turns the empty views on; handleCountResult hides the empty text again when a
        // positive count arrives.
        if (adapter.itemCount == 0) {
            this.binding.toolbarLayout.visibility = View.VISIBLE
            this.binding.noAppointmentsText.visibility = View.VISIBLE
        }
    }

    private fun reloadAppointments() {
        this.showLoading()
        this.viewModel.loadTasks()
    }

    private fun showLoading() {
        this.binding.appBusy.root.visibility = View.VISIBLE
    }

    companion object Factory {
        fun newInstance(): AppointmentsFragment {
            // The fragment takes no arguments; everything it shows comes from the view model.
            return AppointmentsFragment()
        }
    }
}
