/*
 * Shows one store's details, built either from a store passed in as JSON or from a store code that
 * StoreViewModel looks up. Control starts in onActivityCreated, which shows the busy overlay and
 * then either requests the user distance or calls loadStore directly. The storeElement and
 * distanceFromUser observers lead back into loadStore until a store is present. At that point the
 * buttons and the four-section list are filled and the overlay is hidden. AccountSettingsViewModel
 * drives the preferred-store button and the user reload, and the host activity is reached through
 * whichever listener onAttach captured.
 */
package it.galvenex.sl.ui.fragments.common.store

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.StoreDetailsBinding
import it.galvenex.sl.constants.NavigationSource
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.ui.activities.base.BaseActivity
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.activities.storelocator.StoreLocatorActivity
import it.galvenex.sl.ui.adapters.settings.storelocator.ContactAdapter
import it.galvenex.sl.ui.adapters.settings.storelocator.ImageAdapter
import it.galvenex.sl.ui.adapters.settings.storelocator.StoreDetailsAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.services.listeners.ServicesListener
import it.galvenex.sl.ui.fragments.storelocator.listeners.StoreLocatorListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel
import it.galvenex.sl.viewmodels.store.StoreViewModel

class StoreFragment: BaseFragment() {
    companion object Factory {
        /**
         * Serialises the whole store to JSON under "store", so onCreate can rebuild it without a
         * lookup; any distance already on the element travels with it.
         */
        fun create(store: StoreElement): StoreFragment {
            val fragment = StoreFragment()
            val extras = Bundle()
            extras.putString("store", Gson().toJson(store))
            fragment.arguments = extras
            return fragment
        }

        /**
         * Passes only the code under "storeCode"; loadStore then fetches the store itself through
         * StoreViewModel.
         */
        fun create(storeCode: String): StoreFragment {
            val fragment = StoreFragment()
            val extras = Bundle()
            extras.putString("storeCode", storeCode)
            fragment.arguments = extras
            return fragment
        }
    }

    private lateinit var binding: StoreDetailsBinding
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var storeViewModel: StoreViewModel

    /**
     * At most one of these two listeners is set, chosen by the host activity's type in onAttach.
     * For any other host both stay null, and every call made through them does nothing.
     */
    private var storeLocatorListener: StoreLocatorListener? = null
    private var servicesListener: ServicesListener? = null

    private var store: StoreElement? = null
    /**
     * Fallback distance delivered by StoreViewModel; setupRecyclerViews uses it only when the
     * store element carries no distance of its own.
     */
    private var distanceFromUser: Double? = null
    private var storeCode: String? = null

    /**
     * The adapters are created once and reused, so setupRecyclerViews refills their contents in
     * place rather than replacing them.
     */
    private val storeAdapter: StoreDetailsAdapter by lazy { StoreDetailsAdapter(null, null) }
    private val picturesAdapter: ImageAdapter by lazy { ImageAdapter(ArrayList()) }
    private val contactsAdapter: ContactAdapter by lazy { ContactAdapter(null, object:
        ContactAdapter.ContactListener {
        override fun onCall(phone: String) {
            // When no user id is known the map stays empty, and takeIf turns it into null, so the
            // event is tracked without parameters.
            val params = HashMap<AnalyticsManager.Parameter, String?>()
            val userId = UserManager.getInstance().userElement?.id

            if (userId != null) {
                params[AnalyticsManager.Parameter.KERING_ID] = userId
            }
            AnalyticsManager.getInstance().trackEvent(AnalyticsManager.Category.StoreLocator,
                    AnalyticsManager.Action.OnCallToStore, params.takeIf { it.isNotEmpty() })
            dialPhone(phone)
        }

        override fun onDirections(latitude: Double, longitude: Double, address: String?) {
            // This cast requires the host activity to be a BaseActivity. A null label is sent as
            // an empty query.
            val activity = activity as BaseActivity
            SlUtils.openDirections(latitude, longitude, address ?: "", activity)
        }
    }) }

    private val secondaryPicturesAdapter: ImageAdapter by lazy { ImageAdapter(ArrayList()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is StoreLocatorActivity -> { storeLocatorListener = context }
            is StoreActivity -> { servicesListener = context }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either key may be absent. Missing or empty JSON leaves store null, which makes loadStore
        // fall back to storeCode.
        val jsonStore = arguments?.getString("store", null)
        storeCode = arguments?.getString("storeCode", null)
        if (!jsonStore.isNullOrEmpty()) {
            store = Gson().fromJson(jsonStore, StoreElement::class.java)
        }
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        storeViewModel = ViewModelProvider(this)[StoreViewModel::class.java]
        // Observers are registered before any view exists. LiveData only delivers once the
        // fragment is started, which happens after onCreateView has set binding.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreDetailsBinding.inflate(inflater, container, false)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.accountButton.visibility = View.GONE
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebound on every resume because each resume may follow a new view.
        ViewUtils.bindScrollAnimation(binding.storeDetailsRecyclerView, binding.chatFloatingButton)
        // The chat button is shown only when isChatAvailable() is true, and this is re-checked on
        // every resume.
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerViews() {
        binding.storeDetailsRecyclerView.layoutManager = LinearLayoutManager(context)
        // Sections: store details, first picture, contacts, remaining pictures
        val concatAdapter = ConcatAdapter(storeAdapter, picturesAdapter, contactsAdapter,
                secondaryPicturesAdapter)
        binding.storeDetailsRecyclerView.adapter = concatAdapter
        // A click on the list itself closes the screen.
        binding.storeDetailsRecyclerView.setOnClickListener { dismiss() }
        storeAdapter.store = store
        // The element's own distance wins. For example, an element with a null distance and a
        // fetched distanceFromUser of 1.2 displays 1.2.
        storeAdapter.distance = store?.distanceFromUser ?: distanceFromUser
        storeAdapter.notifyDataSetChanged()
        val firstSet = buildFirstPicture()
        (picturesAdapter.images as MutableList).clear()
        (picturesAdapter.images as MutableList).addAll(firstSet)
        picturesAdapter.notifyDataSetChanged()
        contactsAdapter.store = store
        contactsAdapter.notifyDataSetChanged()
        val secondSet = buildRemainingPictures()
        (secondaryPicturesAdapter.images as MutableList).clear()
        (secondaryPicturesAdapter.images as MutableList).addAll(secondSet)
        secondaryPicturesAdapter.notifyDataSetChanged()
    }

    private fun showLoading() {
        binding.busyOverlay.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.busyOverlay.root.visibility = View.GONE
    }

    /**
     * Returns at most one picture, the first, and skips it if it is an empty string. For example,
     * ["a","b","c"] gives ["a"], and ["","b"] gives [].
     */
    private fun buildFirstPicture(): List<String> {
        val imagesList = ArrayList<String>()
        val imageslsit = store?.pictures
        if (!imageslsit.isNullOrEmpty()) {
            val image = imageslsit[0]
            if (image.isNotEmpty()) {
                imagesList.add(image)
            }
        }
        return imagesList
    }

    /**
     * Returns every picture after the first, keeping empty strings. For example, ["a","","c"]
     * gives ["","c"], and a single picture gives []. Together with buildFirstPicture, this splits
     * the pictures around the contacts section.
     */
    private fun buildRemainingPictures(): List<String> {
        val imagesList = ArrayList<String>()
        val imagesListRaw = store?.pictures
        if (!imagesListRaw.isNullOrEmpty() && imagesListRaw.size > 1) {
            imagesList.addAll(imagesListRaw.subList(1, imagesListRaw.size))
        }
        return imagesList
    }

    private fun observeViewModels() {
        // A true store-selection result reloads the user and hides the button layout; false or
        // null is ignored.
        viewModel.getStoreSelected().observe(this@StoreFragment, { onLoadingChanged(it) })
        viewModel.onException().observe(this@StoreFragment, { handleException(it) })
        viewModel.onError().observe(this@StoreFragment, { handleGenericError(it) })

        storeViewModel.storeElement.observe(this@StoreFragment, { onStoreLoaded(it) })
        storeViewModel.distanceFromUser.observe(this@StoreFragment, { onStoreDistance(it) })
        // Failures of the store or distance lookup hide the overlay before reporting, so the
        // screen does not stay blocked.
        storeViewModel.onException().observe(this@StoreFragment, { hideLoading(); handleException(it) })
        storeViewModel.onError().observe(this@StoreFragment, { hideLoading(); handleGenericError(it) })
    }

    private fun onLoadingChanged(response: Boolean?) {
        if (response == true) {
            viewModel.loadUser()
            binding.buttonLayout.visibility = View.GONE
        }
    }

    /**
     * A non-null result replaces the current store. If it has no distance, one more round trip
     * through loadDistanceFromUser happens before loadStore. A null result hides the overlay and
     * shows the generic error message.
     */
    private fun onStoreLoaded(store: StoreElement?) {
        if (store != null) {
            this.store = store
            if (store.distanceFromUser != null) {
                loadStore()
            } else {
                storeViewModel.loadDistanceFromUser(store)
            }
        } else {
            hideLoading()
            showMessage(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_generic_error))
        }
    }

    /**
     * The distance may be null; loadStore still runs, and the list then shows whatever distance
     * the element carries.
     */
    private fun onStoreDistance(distance: Double?) {
        distanceFromUser = distance
        loadStore()
    }

    /**
     * Reached from onActivityCreated, onStoreLoaded and onStoreDistance. With a store, it wires
     * the buttons, fills the list and hides the overlay. Without one, it asks for the store by
     * code, passing the connectivity state, and the answer returns through onStoreLoaded. The back
     * button listener is reattached on each call.
     */
    private fun loadStore() {
        if (store == null && TextUtils.isEmpty(storeCode)) {
            dismiss()
        }
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }
        if (store != null) {
            setupButtons()
            setupRecyclerViews()
            hideLoading()
        } else {
            storeViewModel.loadStoreByCode(storeCode!!, hasInternetConnection())
        }
    }

    private fun setupButtons() {
        binding.requestAppointmentButton.setOnClickListener {
            // With a session token, the store goes to whichever listener exists: the locator host
            // gets onStoreSelected, and the services host gets onStoreDirections, which may
            // receive a null store. Without a token, the host is told to navigate with
            // FROM_APPOINTMENTS.
            if (AuthManager.getInstance().hasSessionToken()) {
                store?.let { storeLocatorListener?.onStoreSelected(it) }
                servicesListener?.onStoreDirections(store)
            } else {
                // Not logged in: let the hosting activity route to the login flow
                when (context) {
                    is StoreActivity -> { servicesListener?.onNavigationTarget(
                            NavigationSource.FROM_APPOINTMENTS) }
                    is StoreLocatorActivity -> { storeLocatorListener?.onNavigationTarget(
                            NavigationSource.FROM_APPOINTMENTS) }
                }
            }
        }
        // With a preferred store, the select button saves this store's jdacode through the view
        // model. Otherwise the select button is hidden, and the button layout is shown only when a
        // token exists.
        if (viewModel.hasPreferredStore()) {
            binding.selectStoreButton.visibility = View.VISIBLE
            binding.selectStoreButton.setOnClickListener {
                store?.let { viewModel.updateStore(it.jdacode) }
            }
        } else {
            binding.selectStoreButton.visibility = View.GONE
            binding.buttonLayout.visibility = if (viewModel.hasToken()) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showLoading()
        // A store from JSON that lacks a distance fetches the distance first. A store that already
        // has one, or a bare store code, goes straight to loadStore.
        if (store != null && store!!.distanceFromUser == null) {
            storeViewModel.loadDistanceFromUser(store!!)
        } else {
            loadStore()
        }
    }
}
