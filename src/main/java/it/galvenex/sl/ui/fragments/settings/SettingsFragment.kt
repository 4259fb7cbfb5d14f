/*
 * Shows the settings screen as a list of menu entries, hands each tapped entry to the hosting
 * activity, and tracks that the screen was viewed. The activity is captured in onAttach and the
 * view model is created and observed in onCreate, so both exist before onViewCreated builds the
 * list. The view model's user, error and exception results all end by hiding the progress bar and
 * showing the settings container, as does onResume when there is no session token.
 */
package it.galvenex.sl.ui.fragments.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.SettingsBinding
import it.galvenex.sl.constants.ProfileMenuItem
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.auth.AuthManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.adapters.settings.MenuAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class SettingsFragment : BaseFragment() {
    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    /**
     * Set in onCreate, and needed before the adapter is first read, because building the menu asks
     * it whether the user is authenticated.
     */
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: SettingsBinding
    /**
     * Assigned in onAttach from the hosting activity; every menu tap is delegated to it.
     */
    private lateinit var listener: SettingsListener

    // Menu Items list and adapter
    private val adapter: MenuAdapter by lazy {
        // Built lazily on the first read in setupViews, so the entries reflect the authentication
        // state at that moment and are not rebuilt when it changes later.
        MenuAdapter(
            buildMenuItems(),
            object : MenuAdapter.MenuListener {
                override fun onMenuItemClick(menuItem: ProfileMenuItem) {
                    // Every entry, not only LANGUAGE, is forwarded through onLanguageSelected with
                    // the tapped item, so the activity decides what each entry does.
                    listener.onLanguageSelected(menuItem)
                }
            }
        )
    }

    // Back button action
    private fun onBackClick(v: View) {
        dismiss()
    }

    // Compose Menu Items; the third value is 1 only for the logout entry
    private fun buildMenuItems(): ArrayList<Triple<ProfileMenuItem, String, Int>> {
        // Order matters for display: signed out gives SIZE_GUIDE, LANGUAGE, LEGAL, ABOUT (4
        // entries); signed in gives SIZE_GUIDE, NOTIFICATIONS, LANGUAGE, PASSWORD, LEGAL, ABOUT,
        // LOG_OUT (7 entries).
        val items = ArrayList<Triple<ProfileMenuItem, String, Int>>()

        items.add(Triple(ProfileMenuItem.SIZE_GUIDE, getString(R.string.SIZES_GUIDE_MENU_ITEM), 0))

        if (viewModel.isAuthenticated()) {
            items.add(Triple(ProfileMenuItem.NOTIFICATIONS, requireContext().getString(R.string.NOTIFICATIONS_MENU_ITEM), 0))
        }

        items.add(Triple(ProfileMenuItem.LANGUAGE, requireContext().getString(R.string.LANGUAGE_MENU_ITEM), 0))

        if (viewModel.isAuthenticated()) {
            items.add(Triple(ProfileMenuItem.PASSWORD, getString(R.string.PASSWORD_MENU_ITEM), 0))
        }

        items.add(Triple(ProfileMenuItem.LEGAL, requireContext().getString(R.string.LEGAL_MENU_ITEM), 0))
        items.add(Triple(ProfileMenuItem.ABOUT, requireContext().getString(R.string.ABOUT_PAGE_ITEM), 0))

        if (viewModel.isAuthenticated()) {
            items.add(Triple(ProfileMenuItem.LOG_OUT, requireContext().getString(R.string.LOGOUT_MENU_ITEM), 1))
        }

        return items
    }

    // Reload the profile and reset the view
    private fun logout() {
        viewModel.loadProfile()
        resetView()
    }

    // Reset view
    private fun resetView() {
        binding.indeterminateBar.visibility = View.GONE
        binding.settingsContainer.visibility = View.VISIBLE
    }

    // Observe the viewModel
    private fun observeViewModel() {
        // Observers are registered once in onCreate with the fragment as lifecycle owner; each
        // emitted user element triggers logout, which reloads the profile and restores the content
        // view.
        viewModel.getUserElement().observe(this) {
            logout()
        }
        viewModel.onError().observe(this) { error ->
            handleGenericError(error)
        }
        viewModel.onException().observe(this) { exception ->
            handleException(exception)
        }
    }

    // Setup views
    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener { onBackClick(it) }
        binding.itemRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.itemRecyclerView.adapter = adapter
    }

    // Handle error
    override fun handleGenericError(error: Error?) {
        // The view is reset first so the progress bar does not stay visible after the base class
        // handles the error; handleException below follows the same order.
        resetView()
        super.handleGenericError(error)
    }

    // Handle exception
    override fun handleException(exception: Exception?) {
        resetView()
        super.handleException(exception)
    }

    // Attach the fragment
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment must be hosted by SettingsActivity; any other host makes this cast throw.
        listener = context as SettingsActivity
    }

    // Create the fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    // Create the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.accountButton.visibility = View.GONE
        binding.toolbar.notificationsMarker.visibility = View.GONE
        return binding.root
    }

    // On resume
    override fun onResume() {
        super.onResume()
        // With a token, the profile is validated and the view is restored later by the observers
        // when a result or error arrives; without one nothing is pending, so the content is shown
        // at once.
        if (AuthManager.getInstanceLazy().hasSessionToken()) {
            viewModel.validateProfile(true)
        } else {
            resetView()
        }
    }

    // View created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        val user = UserManager.getLazyInstance().userElement
        // Parameters are null when there is no current user or the user has no id, and the event
        // is still tracked without them.
        val params: HashMap<AnalyticsManager.Parameter, String?>? = user?.id?.let { keringId ->
            hashMapOf<AnalyticsManager.Parameter, String?>(
                AnalyticsManager.Parameter.KERING_ID to keringId
            )
        }
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.Settings,
            AnalyticsManager.Action.OnSettingsVisualized,
            params
        )
    }
}
