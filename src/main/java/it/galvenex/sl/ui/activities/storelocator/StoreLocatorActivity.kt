/*
 * Hosts a store picker and routes the chosen store either to appointment booking or to a store
 * detail screen. On creation it sets up the geocoder, installs SelectStoreFragment synchronously,
 * and registers a back handler. The fragments report back through the StoreLocatorListener
 * callbacks. Choosing a store logs an analytics event and passes the store, serialized to JSON, to
 * AppointmentsActivity. Asking for directions stacks a StoreFragment over the picker.
 */
package it.galvenex.sl.ui.activities.storelocator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.helpers.extensions.backToHome
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.analytics.AnalyticsManager.Action
import it.galvenex.sl.managers.analytics.AnalyticsManager.Category
import it.galvenex.sl.managers.analytics.AnalyticsManager.Parameter
import it.galvenex.sl.managers.mapbox.MapboxGeocoder
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.ui.activities.appointments.AppointmentsActivity
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.home.HomeActivity
import it.galvenex.sl.ui.fragments.common.store.SelectStoreFragment
import it.galvenex.sl.ui.fragments.common.store.StoreFragment
import it.galvenex.sl.ui.fragments.storelocator.listeners.StoreLocatorListener

class StoreLocatorActivity : BaseActivity(), StoreLocatorListener {

    override fun onStoreSelected(store: StoreElement) {
        // The map is null when there is no user element or its id is null, and the event is then
        // tracked without properties. Otherwise it holds exactly one entry, the user's id under
        // its parameter key.
        val contextProperties: HashMap<Parameter, String?>? = UserManager.UserManagerInstance.lazyInstance.userElement?.let { userElement ->
            userElement.id?.let {
                hashMapOf(
                    Pair(
                        Parameter.KERING_ID,
                        it
                    )
                )
            }
        }

        AnalyticsManager.lazyInstance.trackEvent(
            category = Category.StoreLocator,
            action = Action.OnAppointmentRequestedFromStore,
            map = contextProperties
        )

        // The store crosses the intent as a Gson JSON string under "store_intent", so the receiver
        // must parse it back into a StoreElement. The action string tells it which entry point was
        // used.
        val appointmentsIntent = Intent(this, AppointmentsActivity::class.java)
        appointmentsIntent.action = "request_appointment_by_store"
        appointmentsIntent.putExtra("store_intent", Gson().toJson(store))
        startActivity(appointmentsIntent)
    }

    override fun onStoreDirections(store: StoreElement) {
        // add, rather than replace, keeps the picker alive underneath, and the back-stack entry
        // records the store screen so it can be popped.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, StoreFragment.create(store))
            .addToBackStack(null)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_locator)

        // The geocoder is initialized before the commitNow below, which runs the picker fragment's
        // lifecycle synchronously, so it is ready when that fragment starts.
        MapboxGeocoder.getInstanceLazy().initialize(this)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SelectStoreFragment.create())
            .commitNow()

        this.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // As task root, nothing lies beneath this screen, so Home is launched explicitly
                // before finishing. Otherwise backToHome handles the return.
                if (isTaskRoot) {
                    startActivity(Intent(this@StoreLocatorActivity, HomeActivity::class.java))
                    finish()
                } else {
                    backToHome()
                }
            }
        })
    }

    override fun onNavigationTarget(originType: NavigationSource) {
        // Forwards the origin type unchanged to openInvitation.
        openInvitation(originType)
    }

    override fun attachBaseContext(context: Context?) {
        // Every base context is passed through `$InternalALPlugin`.wrap before the activity uses
        // it.
        super.attachBaseContext(`$InternalALPlugin`.wrap(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin sees each view creation request first, and the normal inflation result is
        // then returned unchanged.
        `$InternalALPlugin`.onCreateView(name, context, attrs)
        return super.onCreateView(name, context, attrs)
    }
}
