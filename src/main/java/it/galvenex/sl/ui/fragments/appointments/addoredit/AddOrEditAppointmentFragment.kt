/*
 * Shows a form for requesting a new appointment or editing an existing one, holding the task being
 * edited in a single `item` that is replaced by a new TaskElement on every change. A creating
 * flag, fixed by the factories and restored from the arguments in onCreate, decides whether the
 * form uses tryOnAdapter and creates a task or uses summaryAdapter and edits one. Date, store and
 * stylist choices come back through onActivityResult and onDateSelected, and notes through a
 * fragment result; each rebuilds `item` and refreshes the active adapter. Saving sends a NewTask
 * or EditTask to the view model, whose createdTask and editedTask observers finish the flow.
 * onCreate must fill `item` before onViewCreated, which dismisses the form when it is still unset.
 */
package it.galvenex.sl.ui.fragments.appointments.addoredit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.savvi.rangedatepicker.CalendarPickerView
import it.galvenex.R
import it.galvenex.databinding.AppointmentsAddOrEditAppointmentBinding
import it.galvenex.sl.helpers.extensions.popBackStackOrFinish
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.managers.tryon.AppointmentTryOnElement
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.enums.DATE_STATUS
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.type.EditTask
import it.galvenex.sl.type.NewTask
import it.galvenex.sl.type.TaskStatus
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.adapters.appointments.AppointmentAdapter
import it.galvenex.sl.ui.adapters.appointments.RequestAppointmentAdapter
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.DatePickerFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Fragment to request a new appointment or to edit an existing one.
 */
class AddOrEditAppointmentFragment : BaseFragment(), CalendarPickerView.OnDateSelectedListener {

    /**
     * Flags, the store and the task set here go into fields and are kept in the arguments too,
     * which onCreate reads back when the system recreates the form (a rotation).
     */
    companion object {

        /**
         * Starts the try-on request flow: both flags are true, and since no store or item goes
         * into the arguments, onCreate builds an empty task for the preferred store.
         */
        fun createNew() = AddOrEditAppointmentFragment().apply {
            creating = true
            tryOn = true
            arguments = bundleOf("creating" to creating, "tryOn" to tryOn)
        }

        /**
         * Starts a request for a given store; storeChanged is set when that store is not equal to
         * the preferred store's element, and a null preferred store counts as different unless the
         * store passed is also null.
         */
        fun createForStore(
            store: StoreElement?
        ) = AddOrEditAppointmentFragment().apply {
            creating = true

            val currentStore = UserManager.getInstance().preferredStore
            if (store != currentStore?.storeElement) {
                storeChanged = true
            }

            arguments = bundleOf("creating" to creating, "storeChanged" to storeChanged)
            // With a null store no store is put in the arguments, so onCreate passes null to
            // createEmptyItem and the preferred store is used.
            store?.let {
                requireArguments().putString("store", Gson().toJson(store))
            }
        }

        /**
         * A non-null task opens the summary (edit) view with that task as `item`; a null task
         * switches to creating mode, and onCreate then builds an empty task.
         */
        fun createForItem(
            targetFragment: BaseFragment?,
            task: TaskElement?
        ) = AddOrEditAppointmentFragment().apply {
            task?.let {
                item = it
            } ?: run {
                creating = true
            }
            // The item JSON is null for a null task, so on recreation onCreate finds no item and
            // relies on creating instead.
            arguments = bundleOf("creating" to creating, "item" to task?.let { Gson().toJson(it) })

            targetFragment?.let { setTargetFragment(targetFragment, 108) }
        }
    }

    /**
     * Created in onCreate; setupContent and the observers need it, so it must be set before they
     * run.
     */
    private lateinit var viewModel: AppointmentsViewModel
    /**
     * The hosting activity, set in onAttach; every picker and note screen is opened through it.
     */
    private lateinit var listener: AppointmentListener

    private lateinit var binding: AppointmentsAddOrEditAppointmentBinding

    private var submitted = false
    /**
     * Chooses creation mode (tryOnAdapter, createTask) over edit mode (summaryAdapter, editTask)
     * in setupContent, onViewCreated and refreshAdapters.
     */
    private var creating = false
    /**
     * Picks the analytics category for every event and, in setupContent, hides the date row of the
     * creation form.
     */
    private var tryOn = false
    /**
     * When set, setupContent hides the advisor row even in creation mode.
     */
    private var storeChanged = false

    /**
     * Never modified in place: each change builds a new TaskElement copying every field except the
     * one changed, then reassigns it.
     */
    private lateinit var item: TaskElement
    /**
     * Last stylist returned by the stylist picker; its code preselects the current choice the next
     * time the picker opens.
     */
    private var stylist: TaskElement.Sa? = null

    /**
     * Lazy, so it is built only when first used; the creation form uses it, and setupContent sets
     * its flags before the view exists.
     */
    private val tryOnAdapter: RequestAppointmentAdapter by lazy {
        RequestAppointmentAdapter(
            null, object : RequestAppointmentAdapter.AppointmentListener {
                override fun onNoteClick() {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnNotesSelection
                    )
                    // A task with no message opens the note screen with an empty string.
                    listener.onShowNote(item.message ?: "")
                }

                override fun onDateClick() {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnDateSelection
                    )
                    showDatePicker()
                }

                override fun onProductsClick(tryOnProducts: List<AppointmentTryOnElement>) {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnProductsSelection
                    )
                    listener.onShowProductsToTryOn()
                }

                override fun onAdvisorClick() {
                    // The advisor picker needs a store to list its stylists, so the click does
                    // nothing while the task has no store element.
                    if (item.store?.storeElement != null) {
                        listener.onShowStylistSelection(
                            this@AddOrEditAppointmentFragment,
                            item.store?.storeElement!!,
                            stylist?.saCode ?: ""
                        )
                    }
                }

                override fun onStoreClick() {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnStoreSelection
                    )

                    // The store picker opens only when location permission is granted and location
                    // is on; otherwise the listener is told about the fragment through
                    // onFragmentOpened.
                    val locationEnabledPermission: Boolean =
                        LocationTracker.getInstance().hasLocationPermission()
                    if (locationEnabledPermission && LocationTracker.getInstance().isLocationEnabled()) {
                        listener.onShowStorePicker(this@AddOrEditAppointmentFragment, item.store?.storeElement?.jdacode)
                    } else {
                        listener.onFragmentOpened(this@AddOrEditAppointmentFragment)
                    }
                }
            }, false, ArrayList()
        )
    }

    /**
     * Used in edit mode and reached only through the summary view; setupContent and
     * clearAppointmentDate also touch it.
     */
    private val summaryAdapter: AppointmentAdapter by lazy {
        AppointmentAdapter(
                null, object : AppointmentAdapter.AppointmentActionListener {
                override fun onNoteClick() {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnNotesSelection
                    )
                    listener.onShowNote(item.message?: "")
                }

                override fun onDateClick() {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnDateSelection
                    )
                    showDatePicker()
                }

                override fun onTryOnProductsClick(products: List<AppointmentTryOnElement>) {
                    AnalyticsManager.getInstance().trackEvent(
                        if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                        AnalyticsManager.Action.OnProductsSelection
                    )
                    // The view model's try-on session is cleared before the product picker opens,
                    // so the picker starts from an empty session.
                    viewModel.clearTryOnSession()
                    listener.onShowProductsToTryOn()
                }
            }, false, ArrayList()
        )
    }

    //***************************************************************//
    //------------------------  Lifecycle  ------------------------//
    //*************************************************************//

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be an AppointmentsActivity; any other host makes this cast throw.
        listener = context as AppointmentsActivity
    }

    /**
     * Order matters: the view model must exist before the observers and setupContent, and the
     * flags and item must be restored before the creating check reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment's ViewModel.
        viewModel = ViewModelProvider(this).get(AppointmentsViewModel::class.java)

        observeViewModel()

        // A form recreated by the system reads back the factory's values kept in the arguments.
        arguments?.let {
            creating = it.getBoolean("creating")
            tryOn = it.getBoolean("tryOn")
            storeChanged = it.getBoolean("storeChanged")
            // The guard keeps an item that createForItem already assigned; on recreation the field
            // is fresh, so the task is parsed back from its JSON.
            if (!this::item.isInitialized) it.getString("item")?.let { json -> item = Gson().fromJson(json, TaskElement::class.java) }
        }

        // In creating mode the item is always rebuilt empty, so any item from the arguments is
        // replaced here.
        if (creating) {
            var storeElement: StoreElement? = null
            arguments?.let {
                val storeJson = it.getString("store")
                storeElement = Gson().fromJson(storeJson, StoreElement::class.java)
            }
            createEmptyItem(storeElement)
        }
        // Runs before onCreateView, so it sets adapter flags only and must not touch the binding.
        setupContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The payload stays null when there is no user or user id, so the event is sent without
        // parameters.
        val user = UserManager.getInstance().userElement
        var payload: HashMap<AnalyticsManager.Parameter, String?>? = null
        user?.id?.let { userId ->
            payload = HashMap()
            payload!![AnalyticsManager.Parameter.KERING_ID] = userId
        }
        AnalyticsManager.getInstance().trackEvent(
            if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
            AnalyticsManager.Action.OnRequestAppointmentVisualized, payload
        )

        // Every later use of binding (onResume, the setup methods, showLoading) depends on this
        // inflation.
        binding = AppointmentsAddOrEditAppointmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The try-on list in the view model is dropped when the fragment is destroyed, so a later
        // form does not inherit it.
        viewModel.clearTryOnList()
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume, so the chat button follows isChatAvailable each time the form
        // returns to the foreground.
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackEvent(getString(R.string.tracking_request_appointments_screen_name))

        // The callback is bound to the view lifecycle; it pops a back stack entry if there is one,
        // otherwise it finishes the activity and clears the list when try-on is unavailable, and
        // else uses popBackStackOrFinish.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentManager = requireActivity().supportFragmentManager

                if (fragmentManager.backStackEntryCount > 0) {
                    requireActivity().supportFragmentManager.popBackStack()
                } else if (!viewModel.canTryOn()) {
                    this@AddOrEditAppointmentFragment.requireActivity().finish()
                    viewModel.clearTryOnList()
                } else {
                    (requireActivity() as? AppCompatActivity)?.popBackStackOrFinish()
                }
            }
        })
        // Must run before the form or summary is set up, because it gives the recycler view its
        // layout manager.
        setupToolbar()

        // `item` is unset only in edit mode when no task was passed, and then the form closes
        // instead of showing empty.
        if (this::item.isInitialized) {
            if (creating) {
                setupTryOnForm()
            } else {
                setupSummaryView()
            }
        } else {
            dismiss()
        }

        // Registered on each view creation, so notes from the note screen reach updateMessage
        // while the form is shown.
        registerNotesResultListener()
    }

    //***************************************************************//
    //----------------------------  Setup  ------------------------//
    //*************************************************************//

    private fun setupToolbar() {
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.accountButton.visibility = View.GONE

        binding.toolbar.backButton.setOnClickListener {
            AnalyticsManager.getInstance().trackEvent(
                if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                AnalyticsManager.Action.OnBackSelected
            )
            dismiss()
        }

        // Use a linear layout manager
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Decoration (dividers).
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // When the drawable is missing, the divider keeps its default drawable.
        val dividerItemDecorationDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.sl_recycler_divider_light)
        if (dividerItemDecorationDrawable != null) {
            dividerItemDecoration.setDrawable(dividerItemDecorationDrawable)
        }

        binding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Puts the task's products into the view model, which later feeds getTryOnProducts for the
     * summary list and for the EditTask product ids.
     */
    private fun loadTryOnProducts(products: MutableList<TaskElement.ProductsToTryOn>) {
        viewModel.addProductsToTryOn(requireContext(), products)
    }

    /**
     * Only sets adapter state. Creation mode (or a changed store) shows the try-on section when
     * the view model allows it and hides the date row for try-on requests; edit mode loads the
     * task's own products into the view model.
     */
    private fun setupContent() {

        if (creating || storeChanged) {
            tryOnAdapter.showTryOn = viewModel.hasAddToTryOnSection()
            tryOnAdapter.tryOnProducts.clear()
            tryOnAdapter.showDate = !tryOn

            if (storeChanged) {
                tryOnAdapter.showAdvisor = false
            }
        } else {

            if (this::item.isInitialized) {
                loadTryOnProducts(item.productsToTryOn.toMutableList())
            }

            summaryAdapter.showTryOn = viewModel.hasAddToTryOnSection()
            summaryAdapter.tryOnProducts.clear()
        }
    }

    /**
     * Pushes the current item into the active adapter; the summary marks the date INVALID when it
     * is null, as it is after a store change.
     */
    private fun refreshAdapters() {

        if (creating) {
            tryOnAdapter.task = item
            tryOnAdapter.notifyDataSetChanged()
        } else {
            if (item.appointmentDate == null) {
                summaryAdapter.dateStatus = DATE_STATUS.INVALID
            } else {
                summaryAdapter.dateStatus = DATE_STATUS.VALID
            }
            summaryAdapter.task = item
            summaryAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The advisor row appears only when the task's store code equals the preferred store's code
     * ignoring case, for example "ab12" and "AB12"; since null equals null here, a task and
     * preferred store that both lack a code also show it.
     */
    private fun setupTryOnForm() {

        tryOnAdapter.task = item
        tryOnAdapter.showAdvisor = viewModel.getPreferredStore()?.storeElement?.jdacode.equals(item.store?.storeElement?.jdacode, true)
        tryOnAdapter.hasPreferredAdvisor = viewModel.getPreferredSaleAssociate() != null
        tryOnAdapter.tryOnProducts.clear()
        tryOnAdapter.tryOnProducts.addAll(viewModel.getTryOnProducts())

        // Specify an adapter
        binding.recyclerView.adapter = tryOnAdapter

        tryOnAdapter.notifyDataSetChanged()

        // The title and the save button use the same string resource.
        binding.generalInfoTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.appointments_request_appointment_title)

        binding.saveButton.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.appointments_request_appointment_title)
        binding.saveButton.setOnClickListener {
            AnalyticsManager.getInstance().trackEvent(
                if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                AnalyticsManager.Action.OnRequestAppointment
            )

            // buildNewTask must run before resetTryOnManager and clearTryOnList, because
            // getTryOnProductIds reads viewModel.getTryOnProducts().
            submitted = true
            // Loading hides the toolbar until the createdTask observer or an error handler
            // responds.
            showLoading()
            val newTask = buildNewTask()
            viewModel.createTask(newTask)
            viewModel.resetTryOnManager()
            viewModel.clearTryOnList()
        }

        // Save starts disabled for a new task, because createEmptyItem leaves appointmentDate
        // null.
        updateSaveEnabled()

        showContent()
    }

    /**
     * Shows the existing task with the products that setupContent loaded into the view model.
     */
    private fun setupSummaryView() {

        summaryAdapter.tryOnProducts.clear()
        summaryAdapter.tryOnProducts.addAll(viewModel.getTryOnProducts())
        summaryAdapter.task = item
        summaryAdapter.notifyDataSetChanged()

        // Specify an adapter
        binding.recyclerView.adapter = summaryAdapter

        // On save the view model first gets the current item and then the EditTask; the reply
        // comes back through editedTask to finishWithResult.
        binding.saveButton.setOnClickListener {
            showLoading()
            viewModel.updateTask(item)
            val editTask: EditTask = buildEditTask()
            viewModel.editTask(editTask)
        }

        showContent()
        updateSaveEnabled()
    }

    /**
     * TaskElement takes its arguments by position in the same order as the copies below, so the
     * current time goes into the fourth slot (dueDate) and the ninth slot (appointmentDate) is
     * null until the user picks a date.
     */
    private fun createEmptyItem(store: StoreElement?) {
        val appointmentDate: Date = Calendar.getInstance().apply {
            time = Calendar.getInstance().time
        }.time

        val taskId = ""
        val subject = ""
        val hasNotificationUnread = false
        val upcomingStore = buildStore(store)
        val sa: TaskElement.Sa? = getSelectedSa()
        val productsToTryOn: List<TaskElement.ProductsToTryOn> = emptyList()
        val message: String? = null
        val isConfirmed = false
        val isPast = false

        item = TaskElement(
            taskId,
            TaskStatus.OPEN,
            subject,
            appointmentDate,
            hasNotificationUnread,
            sa,
            upcomingStore,
            productsToTryOn,
            null,
            message,
            isConfirmed,
            isPast
        )
    }

    /**
     * Returns null when the user has no preferred sale associate; otherwise the view model
     * converts it into the task's associate type.
     */
    private fun getSelectedSa(): TaskElement.Sa? {
        return viewModel.getPreferredSaleAssociate()?.let {
            viewModel.toSaleAssociate(it)
        }
    }

    /**
     * A null store falls back to the view model's preferred store.
     */
    private fun buildStore(store: StoreElement?): TaskElement.Store? {
        return if (store != null) {
            viewModel.toStore(store)
        } else {
            viewModel.toPreferredStore(viewModel.getPreferredStore())
        }
    }

    /**
     * Notes arrive under request key "105"; an empty or missing note leaves the message unchanged,
     * yet the event is still sent with the current message.
     */
    private fun registerNotesResultListener() {
        setFragmentResultListener("105") { _, bundle ->
            val notes: String? = getNotesFromBundle(bundle)
            // Update data.
            notes?.let { if (it.isNotEmpty()) updateMessage(it) }
            AnalyticsManager.getInstance().trackEvent(
                if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                AnalyticsManager.Action.OnNotesSelected
                , hashMapOf(
                    AnalyticsManager.Parameter.NOTES_TEXT to item.message
                )
            )
        }
    }

    /**
     * The returned store decides the rest: the advisor and try-on rows appear only when its code
     * matches the preferred store's code ignoring case, and only then is the preferred associate
     * kept as stylist.
     */
    private fun applyStoreResult(data: Intent) {
        val jsonExtra: String? = data.getStringExtra("appointments_search_store")
        val upcomingStore = Gson().fromJson(jsonExtra, TaskElement.Store::class.java)

        val preferredJdaCode: String? = viewModel.getPreferredStore()?.storeElement?.jdacode
        val storeJdaCode = upcomingStore.storeElement.jdacode
        val showAdvisor: Boolean = preferredJdaCode.equals(storeJdaCode, true)
        // This local value shadows the stylist field, which keeps the last choice from the stylist
        // picker.
        val stylist: TaskElement.Sa? = if (showAdvisor) getSelectedSa() else null

        val showTryOn = viewModel.hasAddToTryOnSection() && showAdvisor
        if (creating) {
            tryOnAdapter.showTryOn = showTryOn
            tryOnAdapter.showAdvisor = showAdvisor
        } else {
            summaryAdapter.showTryOn = showTryOn
        }

        // A new store empties the products and sets appointmentDate to null, so the date must be
        // picked again before saving.
        item = TaskElement(item.id, item.status, item.subject, item.dueDate,
                item.hasNotificationUnread, stylist, upcomingStore, ArrayList<TaskElement.ProductsToTryOn>(), null, item.message,
                item.confirmed, item.past)

        // Only creation mode refreshes here; onActivityResult calls refreshAdapters afterwards for
        // both modes.
        if (creating) {
            tryOnAdapter.task = item
            tryOnAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets both the stylist field and the task's associate; no adapter is refreshed, so the change
     * shows on the next refresh.
     */
    private fun applyStylistResult(data: Intent) {
        val jsonExtra: String? = data.getStringExtra("appointments_select_stylist")
        stylist = Gson().fromJson(jsonExtra, TaskElement.Sa::class.java)

        val updatedTask = TaskElement(item.id, item.status, item.subject, item.dueDate,
            item.hasNotificationUnread, stylist, item.store, item.productsToTryOn,
            item.appointmentDate, item.message, item.confirmed, item.past)

        item = updatedTask
    }

    private fun updateMessage(notes: String) {
        val updatedTask = TaskElement(
                item.id,
                item.status,
                item.subject,
                item.dueDate,
                item.hasNotificationUnread,
                item.sa,
                item.store,
                item.productsToTryOn,
                item.appointmentDate,
                notes,
                item.confirmed,
                item.past
            )

        item = updatedTask
    }

    /**
     * Save is enabled only with a non-empty store code and an appointment date; every date or
     * store change must call this to keep the button in step.
     */
    private fun updateSaveEnabled() {
        binding.saveButton.isEnabled = hasStoreSelected() && item.appointmentDate != null
    }

    /**
     * The summary adapter keeps the previous date before the item's date is set to null.
     */
    private fun clearAppointmentDate() {
        summaryAdapter.appointmentDate = item.appointmentDate

        val updatedTask = TaskElement(
                item.id,
                item.status,
                item.subject,
                item.dueDate,
                item.hasNotificationUnread,
                item.sa,
                item.store,
                item.productsToTryOn,
                null,
                item.message,
                item.confirmed,
                item.past
            )

        item = updatedTask
    }

    /**
     * Clears the products in three places: the creation adapter, selectedProducts and the view
     * model's try-on list.
     */
    private fun resetProducts() {
        tryOnAdapter.task = item
        tryOnAdapter.tryOnProducts.clear()
        tryOnAdapter.notifyDataSetChanged()

        selectedProducts.clear()
        viewModel.clearTryOnList()
    }

    // //************************************************************//
    // --------------------------- Notes -------------------------//
    // ************************************************************//

    private fun getNotesFromBundle(bundle: Bundle): String? {
        return bundle.getString("appointments_add_notes")
    }

    // //************************************************************//
    // ---------------------------  Date  ------------------------//
    // ************************************************************//
    private fun showDatePicker() {

        // Dates from today up to one year ahead can be chosen, starting from the task's current
        // date when it has one.
        val today: Calendar = Calendar.getInstance()

        val oneYearFromToday: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }
        val currentSelection: Date? = item.appointmentDate
        var closedHours = ArrayList<Int>()

        // Closed days are computed only for a store with a non-empty hours list; null entries are
        // dropped first, so indices refer to the filtered list.
        item.store?.storeElement?.hours?.let{if (it.isNotEmpty()) closedHours = getClosedHourIndices(it.filterNotNull())}
        // The store's requestAppointmentForToday value is passed on as it is, and a task without a
        // store passes null.
        val frame = DatePickerFragment(this, closedHours, today, oneYearFromToday, true, currentSelection, item.store?.storeElement?.requestAppointmentForToday)
        listener.onFilterSelected(frame)
    }

    /**
     * Returns the 1-based positions of the entries marked closed; a null isOpen counts as open.
     * For example, [open, closed, null, closed] gives [2, 4].
     */
    private fun getClosedHourIndices(hours: List<StoreElement.Hour>): ArrayList<Int> {
        val result = ArrayList<Int>()
        if (hours.isEmpty() || hours.none { it.isOpen == false }) return result

        hours.forEachIndexed { index, hour -> if (hour.isOpen == false) result.add(index + 1) }

        return result
    }

    /**
     * Only successful results with data are handled. Request code 103 carries a date, 101, 106 and
     * 107 carry a store, and 102 carries a stylist.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            103 -> {
                val selectedDate = data.getSerializableExtra("appointments_select_date") as Date
                updateAppointmentDate(selectedDate)
                updateSaveEnabled()
                refreshAdapters()
                AnalyticsManager.getInstance().trackEvent(
                    if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                    AnalyticsManager.Action.OnDateSelected
                    , hashMapOf(
                        AnalyticsManager.Parameter.DATE to SlUtils.instance.formatIsoDateTime(item.appointmentDate)
                    )
                )
            }
            // Order matters: the date is cleared and the store applied before the products are
            // reset and the adapters refreshed, so the refresh shows the new store with no date.
            101, 106, 107 -> {
                clearAppointmentDate()
                applyStoreResult(data)
                resetProducts()
                refreshAdapters()
                AnalyticsManager.getInstance().trackEvent(
                    if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                    AnalyticsManager.Action.OnStoreSelected
                    , hashMapOf(
                        AnalyticsManager.Parameter.STORE_CODE to item.store?.storeElement?.jdacode
                    )
                )
            }
            102 -> {
                applyStylistResult(data)
                AnalyticsManager.getInstance().trackEvent(
                    if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
                    AnalyticsManager.Action.OnStylistSelected
                    , hashMapOf(
                        AnalyticsManager.Parameter.SA_CODE to item.sa?.saCode
                    )
                )
            }
        }
    }

    override fun onDateUnselected(date: Date?) {}

    /**
     * Keeps only the calendar day in local time, so 5 March at 14:30 becomes 5 March at 00:00
     * before it is stored.
     */
    override fun onDateSelected(date: Date?) {
        if (date == null) return

        val cal: Calendar = Calendar.getInstance()
        cal.time = date

        val year: Int = cal[Calendar.YEAR]
        val month: Int = cal[Calendar.MONTH]
        val dayOfMonth: Int = cal[Calendar.DAY_OF_MONTH]
        val calendar: Calendar = GregorianCalendar(year, month, dayOfMonth)
        val selectedDate: Date = calendar.getTime()

        updateAppointmentDate(selectedDate)
        updateSaveEnabled()
        refreshAdapters()

        AnalyticsManager.getInstance().trackEvent(
            if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
            AnalyticsManager.Action.OnDateSelected
            , hashMapOf(
                AnalyticsManager.Parameter.DATE to SlUtils.instance.formatIsoDateTime(item.appointmentDate)
            )
        )
    }

    /**
     * A missing store, or a null or empty store code, counts as no store.
     */
    private fun hasStoreSelected(): Boolean {
        return !item.store?.storeElement?.jdacode.isNullOrEmpty()
    }

    /**
     * The date is written in local time to the second and then parsed back by
     * SlUtils.parseIsoDate, so milliseconds are lost and the stored value is whatever that parser
     * returns for the text.
     */
    private fun updateAppointmentDate(selectedDate: Date) {
        val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val dataFormattata = sdf.format(selectedDate)

        val updatedTask = TaskElement(item.id, item.status, item.subject, item.dueDate,
                item.hasNotificationUnread, item.sa, item.store, item.productsToTryOn,
                SlUtils.instance.parseIsoDate(dataFormattata), item.message, item.confirmed, item.past)

        item = updatedTask
    }

    // //************************************************************//
    // -----------------------  Product Try On  -----------------------//
    // ************************************************************//

    private var selectedProducts = ArrayList<Any?>()

    /**
     * Reads the view model's current list, so it returns an empty list once clearTryOnList has
     * run.
     */
    private fun getTryOnProductIds(): ArrayList<String> {

        val ids = ArrayList<String>()
        // One SKU per product, so the list length equals the product count.
        for (product in viewModel.getTryOnProducts()) {
            ids.add(product.selectedProductSku)
        }

        return ids
    }

    // // //***************************************************************//
    // // ----------------------------  Data  ------------------------//
    // // *************************************************************//

    private fun buildEditTask(): EditTask {
        // Each null field is sent as absent; the product id list is never null, so it is always
        // sent, even when empty.
        return EditTask(
            item.id,
            Optional.presentIfNotNull(item.status),
            Optional.presentIfNotNull(item.appointmentDate),
            Optional.presentIfNotNull(item.sa?.saCode),
            Optional.presentIfNotNull(item.store?.storeElement?.jdacode),
            Optional.presentIfNotNull(getTryOnProductIds()),
            Optional.presentIfNotNull(item.message)
        )
    }

    /**
     * The non-null assertion depends on save being enabled only when appointmentDate is set; a
     * missing store code or message is sent as an empty string.
     */
    private fun buildNewTask(): NewTask {

        val store = item.store?.storeElement?.jdacode

        return NewTask(
            item.appointmentDate!!,
            Optional.presentIfNotNull(item.sa?.saCode),
            store ?: "",
            getTryOnProductIds(),
            item.message ?: ""
        )
    }

    /**
     * Hides the toolbar and shows the progress bar; showContent undoes both.
     */
    private fun showLoading() {
        binding.toolbarLayout.visibility = View.GONE
        binding.indeterminateBar.root.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.toolbarLayout.visibility = View.VISIBLE
        binding.indeterminateBar.root.visibility = View.GONE
    }

    // //************************************************************//
    // -------------------------   Analytics    -----------------------//
    // ************************************************************//

    private fun trackRequested(task: TaskElement?) {
        if (task == null) {
            return
        }

        val payload: HashMap<AnalyticsManager.Parameter, String?> = HashMap()
        payload[AnalyticsManager.Parameter.DATE] = SlUtils.instance.formatIsoDateTime(task.appointmentDate)
        payload[AnalyticsManager.Parameter.NOTES_TEXT] = task.message
        payload[AnalyticsManager.Parameter.SA_CODE] = task.sa?.saCode
        payload[AnalyticsManager.Parameter.STORE_CODE] = task.store?.storeElement?.jdacode
        // Products without skuInfo are left out, and the rest are joined with ", ", so products
        // with SKUs "A1" and "B2" and one with none give "A1, B2".
        payload[AnalyticsManager.Parameter.SKUS] = task.productsToTryOn
            .filter { it.skuInfo != null }
            .joinToString { it.skuInfo!!.sku }
        payload[AnalyticsManager.Parameter.STYLE_COLORS] = task.productsToTryOn
            .joinToString { it.product.productElement.stylecolor }

        // The user id is added only when a user with an id is present.
        val user = UserManager.getInstance().userElement
        user?.id?.let { userId ->
            payload[AnalyticsManager.Parameter.KERING_ID] = userId
        }

        AnalyticsManager.getInstance().trackEvent(
            if (tryOn) AnalyticsManager.Category.TryOn_RequestAppointment else AnalyticsManager.Category.RequestAppointment,
            AnalyticsManager.Action.OnAppointmentRequested, payload
        )

        listener.onTaskEdit(task)
    }

    /**
     * Sends the task as JSON under "updated_task" with result key "108", which listeners for that
     * key read.
     */
    private fun sendResultBundle(task: TaskElement) {
        val json = Gson().toJson(task)
        val bundle = Bundle().apply { putString("updated_task", json) }
        setFragmentResult("108", bundle)
    }

    /**
     * A non-null edited task is returned and the form closes; a null one shows a generic error
     * toast and the form stays open.
     */
    private fun finishWithResult(task: TaskElement?) {
        if (task != null) {
            sendResultBundle(task)
            dismiss()
        } else {
            Toast.makeText(context, `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_generic_error), Toast.LENGTH_SHORT).show()
        }
    }

    // //************************************************************//
    // ---------------------------  Error  ----------------------//
    // ************************************************************//

    override fun handleGenericError(c: Error?) {
        // Both error handlers show the request error message and then bring back the toolbar
        // hidden by showLoading.
        handleApiError(c,
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tryOnRequestAppointment_requestAppointment_processEnded_error_message), true)

        showContent()
    }

    override fun handleException(e: Exception?) {
        handleExceptionMessage(e,
            `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.tryOnRequestAppointment_requestAppointment_processEnded_error_message))

        showContent()
    }

    // ************************************************************//
    // -------------------------  Observers  ---------------------//
    // ************************************************************//

    private fun observeViewModel() {
        // The observers use the fragment as lifecycle owner, not the view, so they are registered
        // once in onCreate and run even while the view is recreated.
        viewModel.createdTask.observe(this) { trackRequested(it) }
        viewModel.editedTask.observe(this) { finishWithResult(it) }
        viewModel.onException().observe(this) { handleException(it) }
        viewModel.onError().observe(this) { handleGenericError(it) }
    }
}
