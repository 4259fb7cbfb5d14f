/*
 * Builds the services home screen: a header showing the user's sales associate, their preferred
 * store or an empty state, above a list of store menu items that carry badge counts. onCreate
 * obtains the view models and registers every observer, onCreateView inflates the binding and
 * attaches the adapter, and onResume starts the loads whose LiveData results flow back into
 * bindUser, onStoresChanged and the count setters. The observers are tied to the fragment's
 * lifecycle, so LiveData delivers to them only once the fragment is started, after onCreateView
 * has created the binding they touch. menuItems, preferredStore and saleAssociate are shared state
 * that these callbacks rewrite.
 */
package it.galvenex.sl.ui.fragments.services

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentStoreBinding
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.store.StoreManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.GetMyStoreHeaderConfigQuery
import it.galvenex.sl.query.SalesAssociateByStoreQuery
import it.galvenex.sl.query.StoresQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.type.ColorSchema
import it.galvenex.sl.ui.activities.store.StoreActivity
import it.galvenex.sl.ui.adapters.store.StoreItemsAdapter
import it.galvenex.sl.ui.fragments.base.NavigationFragment
import it.galvenex.sl.ui.fragments.base.listeners.WebViewListener
import it.galvenex.sl.ui.fragments.services.listeners.ServicesListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.home.navigation.HomeNavigationViewModel
import it.galvenex.sl.viewmodels.newinstore.NewInStoreViewModel
import it.galvenex.sl.viewmodels.store.StoreViewModel
import it.galvenex.sl.constants.NavigationSource

class ServicesHomeFragment : NavigationFragment() {

    /**
     * Both fields are set in onAttach from the host activity, so they are ready before any click
     * or observer callback uses them.
     */
    private lateinit var listener: ServicesListener
    private lateinit var baseListener: WebViewListener

    private lateinit var viewModel: StoreViewModel
    private lateinit var newInStoreViewModel: NewInStoreViewModel
    private lateinit var navigationViewModel: HomeNavigationViewModel
    private lateinit var binding: FragmentStoreBinding
    /**
     * Set by bindUser from the user element, and also by loadNewInStore from the new-in-store view
     * model; whichever call runs last wins.
     */
    private var preferredStore: UserElement.PreferredStore? = null
    private var saleAssociate: UserElement.SaleAssociate? = null

    /**
     * Each entry holds a menu item, an optional badge count (null means no count) and a flag that
     * highlightAppointments sets to true; counts are written back by index.
     */
    private val menuItems = arrayListOf<Triple<StoreManager.StoreMenuItem, Int?, Boolean>>()
    /**
     * Lazy, so the adapter is built on first use, in onCreateView, and keeps the menuItems list it
     * was given.
     */
    private val adapter: StoreItemsAdapter by lazy {
        StoreItemsAdapter(
            menuItems,
            object : StoreItemsAdapter.StoreItemsListener {
                override fun onTouchStateChanged(value: Boolean) {

                }

                // SETTINGS opens even when offline; every other item first checks connectivity and
                // shows a toast instead of navigating when there is none.
                override fun onItemClick(refActivity: StoreManager.StoreMenuItem) {
                    when (refActivity) {
                        StoreManager.StoreMenuItem.SETTINGS -> listener.showStoreDetails(refActivity)
                        else -> {
                            if (!hasInternetConnection()) {
                                SlUtils.showNoInternetToast(requireActivity())
                            } else {
                                listener.showStoreDetails(refActivity)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Returns the position of the first entry for the given menu item, or -1 when the list has
     * none; all the badge setters use -1 as "not shown, skip".
     */
    private fun indexOfItem(myStoreActivity: StoreManager.StoreMenuItem): Int {
        // The index is found in adapter.items but the callers write it into menuItems, so both
        // must list the same entries in the same order.
        val value = adapter.items.firstOrNull { it.first == myStoreActivity }
        return if (value == null) -1 else adapter.items.indexOf(value)
    }

    /**
     * On a view model exception the plain header layout replaces the associate or store content,
     * and the progress toolbar is hidden.
     */
    override fun handleException(e: Exception?) {
        super.handleException(e)
        binding.fragmentHeader.rootLayout.visibility = View.VISIBLE
        binding.fragmentLoadingSimple.contentLayout.visibility = View.GONE

        hideProgress()
    }

    /**
     * Progress is shown through the toolbar root's visibility; hideProgress reverses it.
     */
    private fun showProgress() {
        binding.toolbar.root.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.toolbar.root.visibility = View.GONE
    }

    /**
     * A null or empty list leaves the current items untouched. For example, [APPOINTMENTS,
     * FITTING_ROOM] becomes two entries with a null count and a false flag, and any earlier badges
     * are dropped until the count observers fire again.
     */
    private fun onStoresChanged(stores: List<StoreManager.StoreMenuItem>?) {
        if (!stores.isNullOrEmpty()) {
            menuItems.clear()
            stores.forEach {
                menuItems.add(Triple(it, null, false))
            }
            adapter.notifyDataSetChanged()
        }

        // This is a one-shot deep link. The intent action is cleared before navigating, so a later
        // stores update does not open DIGITAL_ID again. It fires only if the loaded list contains
        // that item.
        if (requireActivity().intent.action == "request_show_wallet" && stores != null) {
            if (stores.contains(StoreManager.StoreMenuItem.DIGITAL_ID)) {
                requireActivity().intent.action = null
                listener.showStoreDetails(StoreManager.StoreMenuItem.DIGITAL_ID)
            }
        }
    }

    /**
     * The button appears only when the preferred store has a non-empty phone. Its label depends on
     * whether a sales associate is present. The click listener is attached only in that case.
     */
    private fun bindCallButton() {
        val phone = preferredStore?.storeElement?.phone
        if (phone?.isNotEmpty() == true) {
            binding.fragmentLoadingSimple.button.text = if (saleAssociate == null) {
                `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.services_header_call_button_label)
            } else {
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.services_header_call_store_button_label
                )
            }
            binding.fragmentLoadingSimple.button.setOnClickListener { dialPhone(phone) }
        }
        binding.fragmentLoadingSimple.button.visibility =
            if (phone?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * There are three cases. An associate takes priority over the store. A store alone shows its
     * details. With neither, the pending-update flag is cleared and the empty state replaces both
     * header and content.
     */
    private fun bindContent() {

        bindCallButton()

        if (saleAssociate != null) {
            binding.fragmentHeader.rootLayout.visibility = View.GONE
            binding.fragmentLoadingSimple.contentLayout.visibility = View.VISIBLE
            bindSaleAssociate()
        } else if (preferredStore != null) {
            bindPreferredStore()
            binding.fragmentHeader.rootLayout.visibility = View.GONE
            binding.fragmentLoadingSimple.contentLayout.visibility = View.VISIBLE

        } else {
            binding.setPendingUpdate(false)
            showEmptyState()
        }
    }

    /**
     * Writes the appointment count into the APPOINTMENTS row. For example, a count of 3 at index 0
     * turns the row into (APPOINTMENTS, 3, flag) and redraws row 0. Receiving 3 again changes
     * nothing, and a missing row is ignored.
     */
    private fun setAppointmentsResponse(response: Int?) {
        val index = indexOfItem(StoreManager.StoreMenuItem.APPOINTMENTS)
        if (index > -1) {
            if (adapter.items[index].second != response) {
                menuItems[index] = Triple(
                    adapter.items[index].first,
                    response,
                    adapter.items[index].third
                )
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Same update as setAppointmentsResponse, applied to the FITTING_ROOM row, with the existing
     * menu item and flag kept.
     */
    private fun setFittingRoomResponse(response: Int?) {
        val index = indexOfItem(StoreManager.StoreMenuItem.FITTING_ROOM)
        if (index > -1) {
            if (adapter.items[index].second != response) {
                menuItems[index] = Triple(
                    adapter.items[index].first,
                    response,
                    adapter.items[index].third
                )
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Same update as setAppointmentsResponse, applied to the LOVEWALL row.
     */
    private fun setLovewallResponse(response: Int?) {
        val index = indexOfItem(StoreManager.StoreMenuItem.LOVEWALL)
        if (index > -1) {
            if (adapter.items[index].second != response) {
                menuItems[index] = Triple(
                    adapter.items[index].first,
                    response,
                    adapter.items[index].third
                )
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only a positive count raises the APPOINTMENTS flag. A count of 0, which the observer also
     * uses for a null value, leaves the row as it is. The flag is never lowered here.
     */
    private fun highlightAppointments(count: Int) {
        if (count > 0) {
            val index = indexOfItem(StoreManager.StoreMenuItem.APPOINTMENTS)
            if (index > -1) {
                menuItems[index] = Triple(
                    adapter.items[index].first,
                    adapter.items[index].second,
                    true
                )
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * A null response changes nothing. An empty background URL skips the image load but still
     * applies the color schema.
     */
    private fun bindHeaderConfig(data: GetMyStoreHeaderConfigQuery.Data?) {
        if (data != null) {
            data.config?.header?.backgroundImageURL?.let {
                if (it.isNotEmpty()) {
                    loadHeaderBackground(it)
                }
            }
            // A missing schema is treated as WHITE_ON_BLACK, so the dark styling is the default.
            val colorSchema = data.config?.header?.colorSchema ?: ColorSchema.WHITE_ON_BLACK

            // The pending-update flag needs all three conditions: a WHITE_ON_BLACK schema, a
            // session token, and a user who is not a prospect.
            binding.setPendingUpdate(
                colorSchema == ColorSchema.WHITE_ON_BLACK && AuthManager.getInstance()
                    .hasSessionToken() && !UserManager.getInstance().isProspect())

            // Bind Dark Colors
            binding.fragmentLoadingSimple.setLoading(colorSchema == ColorSchema.WHITE_ON_BLACK)
            binding.fragmentHeader.setVisible(colorSchema == ColorSchema.WHITE_ON_BLACK)
        }
    }

    /**
     * Null input gives an empty list. The true in the state pair is the counterpart of the false
     * that loadNewInStore sets before loading. Only the NEW_IN_STORE row is redrawn.
     */
    private fun applyStores(input: Pair<List<Product>, Int>?) {
        val stores = input?.first
        adapter.state = Pair(stores ?: ArrayList(), true)
        refreshNewInStoreItem()
    }

    private fun clearStores() {
        applyStores(null)
    }

    /**
     * Called only from bindContent when saleAssociate is non-null, which the !! uses below depend
     * on.
     */
    private fun bindSaleAssociate() {
        val storeElement = preferredStore?.storeElement
        binding.fragmentLoadingSimple.subtitleView.text = storeElement?.name

        Glide.with(binding.root.context)
            .load(saleAssociate?.picture)
            .listener(object : RequestListener<Drawable> {
                // Returning true stops Glide from applying its own failure handling to the image
                // view. The avatar falls back to the associate's initials instead.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.fragmentLoadingSimple.avatarImage.setInitials(
                        SlUtils.buildInitials(
                            this@ServicesHomeFragment.saleAssociate!!.firstname,
                            this@ServicesHomeFragment.saleAssociate!!.lastname
                        )
                    )
                    return true
                }

                // Returning true means Glide does not set the drawable itself, so the listener
                // places it in the avatar.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.fragmentLoadingSimple.avatarImage.setImageDrawable(resource)
                    return true
                }

            })
            .dontAnimate()
            .centerCrop()
            .into(binding.fragmentLoadingSimple.avatarImage)

        binding.fragmentLoadingSimple.titleView.text = context?.let {
            `$InternalALPlugin`.getStringNoDefaultValue(
                it,
                R.string.store_selected_stylist_stylist_full_name,
                saleAssociate!!.firstname, saleAssociate!!.lastname
            )
        }


        // The JSON round trip copies the associate into the query type that
        // onSalesAssociateSelected expects. Fields are matched by name, and anything that does not
        // match stays at its default.
        val convertedSalesAgent = Gson().fromJson(
            Gson().toJson(saleAssociate),
            SalesAssociateByStoreQuery.SalesAssociatesByStore::class.java
        )
        // The avatar and the title lead to the same associate screen. The subtitle, which shows
        // the store name, leads to the store instead.
        binding.fragmentLoadingSimple.avatarImage.setOnClickListener {
            listener.onSalesAssociateSelected(
                viewModel.getPreferredStore(preferredStore)?.storeElement,
                convertedSalesAgent
            )
        }
        binding.fragmentLoadingSimple.titleView.setOnClickListener {
            listener.onSalesAssociateSelected(
                viewModel.getPreferredStore(preferredStore)?.storeElement,
                convertedSalesAgent
            )
        }

        // The same round trip turns the preferred store into the StoresQuery type that
        // onStoreSelected takes.
        val store = Gson().fromJson(Gson().toJson(preferredStore), StoresQuery.Store::class.java)

        binding.fragmentLoadingSimple.subtitleView.setOnClickListener {
            listener.onStoreSelected(store.storeElement)
        }
    }

    /**
     * Shows the store name and street. The avatar stays INVISIBLE until a picture loads. It
     * becomes GONE when the picture fails or the store has no pictures.
     */
    private fun bindPreferredStore() {
        val storeElement = preferredStore?.storeElement
        binding.fragmentLoadingSimple.titleView.text = storeElement?.name
        binding.fragmentLoadingSimple.subtitleView.text = storeElement?.street
        // Kept hidden until the store picture has been loaded
        binding.fragmentLoadingSimple.avatarImage.visibility = View.INVISIBLE

        // This only hides the button. bindCallButton, which runs first in bindContent, has already
        // set its visibility from the same phone value.
        if (storeElement?.phone.isNullOrEmpty()) {
            binding.fragmentLoadingSimple.button.visibility = View.GONE
        }
        val store = Gson().fromJson(Gson().toJson(preferredStore), StoresQuery.Store::class.java)
        binding.fragmentLoadingSimple.container.setOnClickListener {
            listener.onStoreSelected(store.storeElement)
        }
        binding.fragmentLoadingSimple.avatarImage.setOnClickListener {
            listener.onStoreSelected(store.storeElement)
        }

        // The store picture is loaded only when there is no associate. Only the first picture in
        // the list is used.
        if (saleAssociate == null) {
            if (!storeElement?.pictures.isNullOrEmpty()) {
                val storeImage = storeElement?.pictures!!.first()
                Glide.with(binding.root.context)
                    .load(storeImage)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.fragmentLoadingSimple.avatarImage.visibility = View.GONE
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.fragmentLoadingSimple.avatarImage.setImageDrawable(resource)
                            binding.fragmentLoadingSimple.avatarImage.visibility = View.VISIBLE
                            return true
                        }

                    })
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.fragmentLoadingSimple.avatarImage)
            }

        }

        if (saleAssociate == null) {
            if (storeElement?.pictures.isNullOrEmpty()) {
                binding.fragmentLoadingSimple.avatarImage.visibility = View.GONE
            }
        }


    }

    /**
     * The error message is shown only for a true value. Progress is hidden either way, so a false
     * value still ends the loading state.
     */
    private fun showUserInfoError(show: Boolean) {
        if (show) {
            val errorMessage =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.myStore_unableToRetrieveUserInfo_error_message
                )
            showMessage(errorMessage)
        }
        hideProgress()
    }

    /**
     * Same behaviour as showUserInfoError, driven by the availableSections observer, and it shows
     * the same message.
     */
    private fun showPreferredStoreError(show: Boolean) {
        if (show) {
            val errorMessage =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    this,
                    R.string.myStore_unableToRetrieveUserInfo_error_message
                )
            showMessage(errorMessage)
        }
        hideProgress()
    }

    /**
     * Progress is hidden on every result. Without a user element, the plain header is shown and
     * only the stores are reloaded.
     */
    private fun bindUser(element: UserElement?) {
        hideProgress()
        if (element != null) {
            viewModel.loadStores(hasInternetConnection())
            // refreshStoreData runs before preferredStore is assigned, so the assignment below
            // replaces any store that loadNewInStore set during that call.
            refreshStoreData()
            preferredStore = element.preferredStore
            saleAssociate = viewModel.saleAssociate
            bindContent()
        } else {
            binding.fragmentHeader.rootLayout.visibility = View.VISIBLE
            binding.fragmentLoadingSimple.contentLayout.visibility = View.GONE
            viewModel.loadStores(hasInternetConnection())
        }
    }

    /**
     * The host must be a StoreActivity, or the cast throws. That activity serves as both
     * listeners.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as StoreActivity
        baseListener = context
    }

    // The loaded drawable is applied by the request listener
    private class EmptyDrawableTarget : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {}
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}
    }

    /**
     * Redraws only the NEW_IN_STORE row; the row reads its products from the adapter state.
     */
    private fun refreshNewInStoreItem() {
        val index = indexOfItem(StoreManager.StoreMenuItem.NEW_IN_STORE)
        if (index > -1) {
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * No preferred store gives an empty list. A store without a jdacode returns early and leaves
     * the list as it is. Otherwise the adapter is put in a loading state filtered by the store
     * name, and the results arrive through getProductPairLiveData into applyStores.
     */
    private fun loadNewInStore() {
        val store = newInStoreViewModel.getPreferredStore()
        if (store == null) {
            applyStores(null)
        } else {
            preferredStore = store
            val jdaCode = store.storeElement?.jdacode
            if (jdaCode.isNullOrEmpty()) {
                return
            } else {
                // The empty list with false marks the row as loading. The filter is set to the
                // store name before the product pairs are requested.
                adapter.state = Pair(mutableListOf(), false)
                adapter.currentFilter = preferredStore?.storeElement?.name
                refreshNewInStoreItem()
                newInStoreViewModel.clearFilters()
                newInStoreViewModel.loadProductPairs()
            }
        }
    }

    /**
     * The image becomes the background of topContainer; the target itself does nothing with it.
     */
    private fun loadHeaderBackground(imageUrl: String) {
        Glide.with(requireContext())
            .asDrawable()
            .load(imageUrl)
            .dontAnimate()
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    // Returning false lets Glide finish its normal failure path. The empty target
                    // ignores that failure, so the header keeps its current background.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The background is set through post, so it runs on topContainer's message
                    // queue rather than inside the Glide callback.
                    binding.topContainer.post { binding.topContainer.background = resource }
                    return true
                }
            })
            .into(EmptyDrawableTarget())
    }

    /**
     * Stores and counts feed the menu rows, the user element drives the header, and errors and
     * flags end the loading state.
     */
    private fun observeViewModels() {
        viewModel.storesList.observe(this, this::onStoresChanged)
        viewModel.appointmentCount.observe(this, this::setAppointmentsResponse)
        // A null notification count is treated as 0, which leaves the highlight unchanged.
        viewModel.notificationCount.observe(this) { highlightAppointments(it ?: 0) }
        viewModel.loveWallCount.observe(this, this::setLovewallResponse)
        viewModel.fittingRoomCount.observe(this, this::setFittingRoomResponse)

        newInStoreViewModel.getProductPairLiveData().observe(this) { stores ->
            applyStores(stores)
        }
        // Both an error and an exception from the new-in-store load reset the row to an empty,
        // finished list.
        newInStoreViewModel.onError().observe(this) {
            clearStores()
        }
        newInStoreViewModel.onException().observe(this) {
            clearStores()
        }

        viewModel.userElement.observe(this, this::bindUser)
        viewModel.storeHeaderConfig.observe(this, this::bindHeaderConfig)
        viewModel.onException().observe(this, this::handleException)
        viewModel.userRefreshFlag.observe(this) { showUserInfoError(it == true) }
        viewModel.availableSections.observe(this) { showPreferredStoreError(it == true) }
    }


    /**
     * Runs on every resume. It resets the layout to its non-empty form (0.22 guideline, title
     * hidden), and onResume may then switch to the empty state.
     */
    private fun setupViews() {
        StoreActivity.setPendingActivity(null)

        binding.botScrollMargin.setGuidelinePercent(0.22f)
        binding.textViewTit.visibility = View.GONE

        binding.fragmentHeader.actionButton.setOnClickListener { onChatClicked() }
        binding.toolbarWrapper.bringToFront()
        ViewUtils.bindScrollAnimation(binding.topRecyclerView1, binding.buttonBack)
        binding.buttonBack.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Authenticated users open the chat. Everyone else is sent to a navigation target from the
     * home feed source.
     */
    private fun onChatClicked() {
        if (viewModel.isAuthenticated()) {
            listener.openChat()
        } else {
            listener.onNavigationTarget(NavigationSource.FROM_HOME_FEED)
        }
    }

    /**
     * Hides both header variants, shows the title text and moves the guideline to 0.14. setupViews
     * sets these back to 0.22 on the next resume.
     */
    private fun showEmptyState() {
        hideProgress()
        binding.fragmentHeader.rootLayout.visibility = View.GONE
        binding.fragmentLoadingSimple.contentLayout.visibility = View.GONE
        binding.textViewTit.visibility = View.VISIBLE
        binding.botScrollMargin.setGuidelinePercent(0.14f)
    }

    /**
     * Each call starts a load whose result returns through the observers registered in
     * observeViewModels. The try-on count and the new-in-store items are handled right away.
     */
    private fun refreshStoreData() {
        viewModel.loadStoreHeaderConfig(false)
        viewModel.loadNotificationCount()
        viewModel.loadAppointmentCount(false, null)
        viewModel.loadLoveWallCount()
        viewModel.loadFittingRoomCount()
        updateTryOnItem()
        loadNewInStore()
    }

    /**
     * Unlike the other counts, the try-on count is read straight from the view model rather than
     * through an observer. The row is redrawn only when the value differs.
     */
    private fun updateTryOnItem() {
        val index = indexOfItem(StoreManager.StoreMenuItem.TRY_ON)
        val count = viewModel.tryOnCount
        if (index > -1) {
            if (adapter.items[index].second != count) {
                menuItems[index] = Triple(
                    adapter.items[index].first,
                    count,
                    adapter.items[index].third
                )
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StoreViewModel is scoped to the activity, so other fragments of the same StoreActivity
        // share it. The other two view models belong to this fragment alone.
        viewModel = run {
            ViewModelProvider(requireActivity()).get(StoreViewModel::class.java)
        }
        navigationViewModel = ViewModelProvider(this).get(HomeNavigationViewModel::class.java)
        newInStoreViewModel = ViewModelProvider(this).get(NewInStoreViewModel::class.java)
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoreBinding.inflate(inflater, container, false)
        // The fragment starts in the pending-update state with progress visible. bindHeaderConfig,
        // bindContent and the hideProgress paths then adjust both.
        binding.setPendingUpdate(true)
        showProgress()

        binding.topRecyclerView1.layoutManager = LinearLayoutManager(context)
        binding.topRecyclerView1.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls for badge updates redraw
        // rows without a change animation.
        binding.topRecyclerView1.itemAnimator = null
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupViews()
        // Marks the third bottom-navigation entry (index 2) as selected.
        binding.bottomNavigation.setSelectedItem(2)
        viewModel.loadStores(true)

        // Only an authenticated user who is not a prospect gets the user element and notification
        // count loaded. Everyone else sees the empty state straight away.
        if (viewModel.isAuthenticated() && !UserManager.getInstance().isProspect()) {
            viewModel.loadUserElement(false)
            viewModel.loadNotificationCount()
        } else {
            viewModel.loadStores(hasInternetConnection())
            showEmptyState()
        }
    }

    companion object {

        fun newInstance(): ServicesHomeFragment {
            return ServicesHomeFragment()
        }
    }
}
