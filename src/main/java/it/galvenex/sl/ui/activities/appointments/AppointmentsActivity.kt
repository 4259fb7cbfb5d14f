/*
 * Hosts the appointment screens in one container and swaps fragments in response to
 * AppointmentListener callbacks, or launches the product, store, new-in-store, love wall, home and
 * calendar screens. onCreate picks the first fragment from the launch intent's action and commits
 * it synchronously with no back-stack entry, so it becomes the base that back navigation and
 * onShowCalendar return to. Most callbacks that open a fragment replace the container and push a
 * back-stack entry; three add on top instead, so the fragment underneath keeps its view. Callbacks
 * that receive a targetFragment hand it on to the fragment they open. Strings for the calendar
 * event are resolved through `$InternalALPlugin`, which also wraps the base context and sees each
 * inflated view.
 */
package it.galvenex.sl.ui.activities.appointments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.galvenex.R
import it.galvenex.databinding.ActivityAppointmentsBinding
import it.galvenex.sl.helpers.extensions.handleBack
import it.galvenex.sl.managers.location.LocationTracker
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.query.fragment.TaskElement
import it.galvenex.sl.type.ProductType
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.activities.lovewall.LoveWallActivity
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.fragments.appointments.AppointmentsFragment
import it.galvenex.sl.ui.fragments.appointments.StylistSelectionFragment
import it.galvenex.sl.ui.fragments.appointments.AppointmentDetailFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddOrEditAppointmentFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddAppointmentFormFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddProductsToTryOnFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AppointmentEditorFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AppointmentStoreFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AppointmentDetailFragment as AppointmentTaskFragment
import it.galvenex.sl.ui.fragments.appointments.addoredit.AddNotesFragment as NoteFragment
import it.galvenex.sl.ui.fragments.appointments.listener.AppointmentListener
import it.galvenex.sl.ui.fragments.appointments.past.PastAppointmentDetailsFragment
import it.galvenex.sl.ui.fragments.appointments.past.PastAppointmentsFragment
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.DatePickerFragment
import it.galvenex.sl.ui.fragments.common.contactstylist.SalesAgentContent
import it.galvenex.sl.ui.fragments.common.size.SizeSelectionFragment
import it.galvenex.sl.ui.fragments.common.store.SelectStoreFragment
import it.galvenex.sl.viewmodels.appointments.AppointmentsViewModel
import java.util.Locale

class AppointmentsActivity : BaseActivity(), AppointmentListener {

    /**
     * Set by initViewModel at the start of onCreate; onProductSelected reads it, so no callback
     * may run before onCreate.
     */
    private lateinit var viewModel: AppointmentsViewModel
    /**
     * Inflated in onCreate; its root supplies the R.id.container view that every fragment
     * transaction targets.
     */
    private lateinit var binding: ActivityAppointmentsBinding

    private fun initViewModel() {
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this)[AppointmentsViewModel::class.java]
    }

    override fun onShowPastAppointments() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, PastAppointmentsFragment.create())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Opens an empty add/edit form: both the target fragment and the item are null.
     */
    override fun onClose() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AddOrEditAppointmentFragment.createForItem(null, null))
            .addToBackStack(null)
            .commit()
    }

    override fun onAddAppointment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AddAppointmentFormFragment.create())
            .addToBackStack(null)
            .commit()
    }

    /**
     * The size picker gets the form fragment as its target along with the product and the
     * currently chosen SKU.
     */
    override fun onProductEdit(product: Product, skuSelected: String, targetFragment: AddAppointmentFormFragment) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                SizeSelectionFragment.newInstanceForResult(product, skuSelected, targetFragment)
            )
            .addToBackStack(null)
            .commit()
    }


    override fun onSortChanged(interlocutor: SalesAgentContent.Interlocutor) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SalesAgentContent.create(interlocutor))
            .addToBackStack(null)
            .commit()
    }

    override fun onShowStorePicker(targetFragment: BaseFragment, storeCode: String?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AppointmentEditorFragment.create(targetFragment, storeCode))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Uses add rather than replace, so the list underneath stays in the container with its view
     * intact; back removes only the details.
     */
    override fun onTaskOpen(pastAppointmentItem: TaskElement) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                PastAppointmentDetailsFragment.forAppointment(
                    pastAppointmentItem
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onTaskEdit(item: TaskElement) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, AppointmentTaskFragment.newInstance(item))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Added over the current fragment like onTaskOpen, so popping the back stack reveals the
     * unchanged screen beneath.
     */
    override fun onTaskShare(upcomingAppointment: TaskElement) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.container,
                AppointmentDetailFragment.newInstanceFromTask(upcomingAppointment)
            )
            .addToBackStack(null)
            .commit()
    }


    /**
     * Unlike onClose, passes both the calling fragment and the task, so the add/edit form opens
     * for an existing appointment.
     */
    override fun onTaskReschedule(targetFragment: BaseFragment, editAppointment: TaskElement) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                AddOrEditAppointmentFragment.createForItem(targetFragment, editAppointment)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Builds a calendar insert intent from the task; the SA and store titles start as fallback
     * strings and are replaced only when the task carries a name.
     */
    override fun onTaskDelete(task: TaskElement) {
        var saTitle = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.appointment_add_to_calendar_sa_fallback)
        val sa = task.sa
        // Either name suffices; with firstname "Anna" and lastname "Rossi" the title becomes "Anna
        // Rossi".
        if ((!TextUtils.isEmpty(sa?.firstname)) ||
            (!TextUtils.isEmpty(sa?.lastname))
        ) {
            saTitle = "${sa?.firstname} ${sa?.lastname}"
        }

        val store = task.store

        val storeElement = store?.storeElement

        var storeTitle = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.appointment_add_to_calendar_store_fallback)
        if (!TextUtils.isEmpty(storeElement?.name)) {
            // The isEmpty check above guarantees the name is non-null here, so the non-null
            // assertion cannot throw.
            storeTitle = storeElement?.name!!
        }


        // A null confirmed flag counts as not confirmed.
        val isConfimed = task.confirmed ?: false

        val calendarAddIntent = Intent(Intent.ACTION_INSERT)
        calendarAddIntent.data = CalendarContract.Events.CONTENT_URI
        calendarAddIntent.putExtra(
            CalendarContract.Events.TITLE,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.appointment_add_to_calendar_title_with_store,
                saTitle,
                storeTitle
            )
        )
        calendarAddIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, storeElement?.name)
        // The description takes four format arguments, each upper-cased with the default locale;
        // any missing part is passed as null.
        calendarAddIntent.putExtra(
            CalendarContract.Events.DESCRIPTION,
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.appointment_add_to_calendar_description,
                sa?.firstname?.uppercase(Locale.getDefault()),
                sa?.lastname?.uppercase(Locale.getDefault()),
                storeElement?.name?.uppercase(Locale.getDefault()),
                storeElement?.city?.uppercase(Locale.getDefault())
            )
        )

        // An unconfirmed appointment goes to the calendar as an all-day event, while a confirmed
        // one is timed.
        calendarAddIntent.putExtra(CalendarContract.Events.ALL_DAY, !isConfimed)
        // Begin and end are both the appointment date in epoch milliseconds, so a timed event
        // starts and ends at the same instant.
        calendarAddIntent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            task.appointmentDate?.time
        )

        calendarAddIntent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            task.appointmentDate?.time
        )

        calendarAddIntent.putExtra(
            CalendarContract.Events.ACCESS_LEVEL,
            CalendarContract.Events.ACCESS_PRIVATE
        )
        // The user picks the calendar app; the event is inserted only if they save it there.
        startActivity(calendarAddIntent)
    }

    /**
     * The action string tells NewInStoreActivity which flow it was opened for; no extras are sent.
     */
    override fun onDismiss() {
        val intent = Intent(this, NewInStoreActivity::class.java)
        intent.setAction("request_to_add_new_arrivals_products_to_request_appointment_try_on")
        startActivity(intent)
    }

    override fun onShowNote(note: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NoteFragment.create(note))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same pattern as onDismiss, but opens LoveWallActivity with its own action string.
     */
    override fun onEmpty() {
        val intent = Intent(this, LoveWallActivity::class.java)
        intent.setAction("request_to_add_love_wall_products_to_request_appointment_try_on")
        startActivity(intent)
    }

    override fun onShowStylistSelection(
        targetFragment: BaseFragment,
        store: StoreElement,
        saCode: String
    ) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container, StylistSelectionFragment.newInstance(
                    targetFragment,
                    store,
                    saCode
                )
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * The date picker is added on top of the current fragment rather than replacing it.
     */
    override fun onFilterSelected(dpd: DatePickerFragment) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, dpd)
            .addToBackStack(null)
            .commit()
    }

    /**
     * filterIsInstance keeps only StoresQuery.Store elements, so items of any other type are
     * dropped; a null list is passed on as null.
     */
    override fun onFragmentsLoaded(targetFragment: Fragment, list: List<*>?) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container, AppointmentStoreFragment.newInstance(
                    targetFragment,
                    list?.filterIsInstance<StoresQuery.Store>()
                )
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onFragmentOpened(targetFragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container, SelectStoreFragment.createForAppointments(
                    targetFragment
                )
            )
            .addToBackStack(null)
            .commit()
    }


    /**
     * Passes only the style colour and the raw product type; nothing is stored in the view model,
     * unlike onProductSelected.
     */
    override fun onProductAdded(styleColor: String, productType: ProductType) {
        val intent = Intent(this, ProductActivity::class.java)
        intent.putExtra("product", styleColor)
        intent.putExtra("product_type", productType.rawValue)
        startActivity(intent)
    }

    /**
     * The product is saved in the view model before ProductActivity starts; product.type may be
     * null, in which case the type extra is null.
     */
    override fun onProductSelected(product: Product) {
        viewModel.saveProduct(product)
        val intent = Intent(this, ProductActivity::class.java)
        intent.putExtra("product", product.stylecolor)
        intent.putExtra("product_type", product.type?.rawValue)
        startActivity(intent)
    }

    /**
     * The store goes to StoreActivity as a JSON string in "extra_store"; the TypeToken gives Gson
     * the exact StoreElement type to serialize.
     */
    override fun onStoreSelected(store: StoreElement) {
        val storeType = object : TypeToken<StoreElement>() {}.type
        val json = Gson().toJson(store, storeType)
        val intent = Intent(this, StoreActivity::class.java)
        intent.setAction("request_show_store_details")
        intent.putExtra("extra_store", json)
        startActivity(intent)
    }

    /**
     * Fragments committed in onCreate have no back-stack entry, so popping everything inclusive
     * returns to that base fragment. When the base is the tagged add/edit form, popping alone
     * would leave the form showing, so the stack is popped immediately and the list replaces it
     * synchronously.
     */
    override fun onShowCalendar() {
        if (supportFragmentManager.findFragmentByTag("AppointmentsAddOrEditAppointmentFragment") != null) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AppointmentsFragment.newInstance(), "AppointmentsFragment")
                .commitNow()
        } else {
            // Asynchronous pop: the base fragment reappears once the pending transactions run.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * The tag lets other code look up this fragment with findFragmentByTag.
     */
    override fun onShowProductsToTryOn() {
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            AddProductsToTryOnFragment.create(),
            "AppointmentsAddProductsToTryOnFragment"
        )
            .addToBackStack(null)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()

        binding = ActivityAppointmentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launch intent is read only on a fresh start; reading it again after recreation would
        // stack a second fragment over the restored one.
        if (savedInstanceState != null) {
            // The restored fragments and back stack already fill the container.
        } else if ((intent)?.action != null) {

            // Each branch commits with commitNow and without addToBackStack, so the first screen
            // exists as soon as onCreate returns and back cannot pop it.
            when ((intent)?.action) {
                "request_appointment_in_app_action_from_try_on" -> supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        AddOrEditAppointmentFragment.createNew(),
                        "AppointmentsAddOrEditAppointmentFragment"
                    )
                    .commitNow()

                "request_appointment_in_app_action" -> supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        AddOrEditAppointmentFragment.createForItem(null, null),
                        "AppointmentsAddOrEditAppointmentFragment"
                    )
                    .commitNow()

                "request_appointment_by_store" -> {
                    // A missing or empty "store_intent" gives a null store, and the form then
                    // opens without a store preset.
                    val json = intent?.getStringExtra("store_intent")
                    val store =
                        if (json.isNullOrEmpty()) null else Gson().fromJson(json, StoreElement::class.java)
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.container,
                            AddOrEditAppointmentFragment.createForStore(store),
                            "AppointmentsAddOrEditAppointmentFragment"
                        )
                        .commitNow()

                }
                "check_newly_confirmed_appointment_from_push", "new_appointment_by_notification_center" -> {
                    // A notification without a task id has nothing to show, so the activity closes
                    // instead of opening an empty screen.
                    val taskId = intent?.getStringExtra("taskId")
                    if (taskId.isNullOrEmpty()) {
                        finish()
                    } else {
                        showAppointmentDetail(taskId)
                    }
                }
                "past_appointment_by_notification_center" -> {
                    val taskId = intent?.getStringExtra("taskId")
                    if (taskId.isNullOrEmpty()) {
                        finish()
                    } else {
                        // Added, not replaced, and not put on the back stack, so the
                        // past-appointment details become the base fragment.
                        supportFragmentManager.beginTransaction()
                            .add(
                                R.id.container,
                                PastAppointmentDetailsFragment.forTaskId(
                                    taskId
                                )
                            )
                            .commitNow()
                    }
                }
                // Unknown actions fall back to the appointments list
                else -> supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        AppointmentsFragment.newInstance(),
                        "AppointmentsFragment"
                    )
                    .commitNow()
            }

        } else {
            // No action: the plain appointments list is the base fragment.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AppointmentsFragment.newInstance(),
                    "AppointmentsFragment"
                )
                .commitNow()
        }
        // Registered after the first fragment is committed and stays enabled for the whole
        // activity lifetime.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When this activity is the only one in its task, back opens HomeActivity and
                // closes this one instead of leaving the app.
                if (isTaskRoot) {
                    startActivity(Intent(this@AppointmentsActivity, HomeActivity::class.java))
                    finish()
                } else {
                    handleBack(this@AppointmentsActivity)
                }
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code and grant results to the LocationTracker singleton after the
        // framework handles them.
        LocationTracker.getInstance().onPermissionsResult(requestCode, grantResults)
    }

    /**
     * Replaces the container with no back-stack entry, so the detail screen becomes the base that
     * back navigation and onShowCalendar return to.
     */
    fun showAppointmentDetail(taskId: String) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, AppointmentDetailFragment.newInstanceForId(taskId))
            .commitNow()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the Sydalio plugin so that string lookups in this activity
        // go through it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Lets the Sydalio plugin see each inflated view. The view itself still comes from the
        // default inflation.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }

    companion object
}
