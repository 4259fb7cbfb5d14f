/*
 * Shows the account menu screen: a list that joins a profile header with the menu rows, plus a
 * progress bar and a chat button. The view model is made and observed in onCreate. Each emission
 * of the user reloads the header name, asks for size notifications and swaps the progress bar for
 * the content. Menu taps and header deletion go to the host activity through
 * AccountChangeListener, while editing the header opens SettingsActivity. Badge counts and profile
 * image URLs from the view model then update single rows in place.
 */
package it.galvenex.sl.ui.fragments.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.MyAccountBinding
import it.galvenex.sl.constants.ProfileMenuItem
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.type.NotificationType
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.adapters.myaccount.MyAccountAdapter
import it.galvenex.sl.ui.adapters.settings.aboutme.AboutMeAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountChangeListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.account.AccountViewModel

/**
 * Gets its host callback in onAttach, its view model in onCreate, its binding in onCreateView and
 * its list wiring in onActivityCreated, so later steps rely on the earlier fields already being
 * set.
 */
class AccountMenuFragment : BaseFragment() {

    companion object FACTORY {
        fun create(): AccountMenuFragment {
            return AccountMenuFragment()
        }
    }

    /**
     * Set in onAttach by casting the context, so the fragment must be attached to an
     * AccountActivity; any other host throws ClassCastException there.
     */
    private lateinit var listener: AccountChangeListener

    private lateinit var viewModel: AccountViewModel

    private lateinit var binding: MyAccountBinding

    /**
     * Built lazily on first use in setupViews, after onAttach, so both requireContext and the
     * listener field are valid when its callbacks are created.
     */
    private val aboutMeAdapter: AboutMeAdapter by lazy {
        AboutMeAdapter(listener = object : AboutMeAdapter.AboutMeListener {
            override fun onEditRequested() {
                val intent = Intent(requireContext(), SettingsActivity::class.java)
                startActivity(intent)
            }

            override fun onDeleteRequested() {
                listener.onOptionSelected(ProfileMenuItem.ABOUT_ME)
            }
        })
    }

    /**
     * The menu rows are built only once, when this adapter is first used, so the prospect check
     * inside getMenuItems is not repeated while the fragment lives.
     */
    private val myAccountAdapter: MyAccountAdapter by lazy {
        MyAccountAdapter(
            items = getMenuItems(),
            listener = object : MyAccountAdapter.OnMenuItemClickListener {
                override fun onMenuItemClick(item: ProfileMenuItem) {
                    listener.onOptionSelected(item)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

        // The observers use the fragment as lifecycle owner, so LiveData delivers values only once
        // the fragment is started, which is after the binding has been inflated.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyAccountBinding.inflate(inflater, container, false)
        binding.toolbar.closeButton.visibility = View.VISIBLE
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept as the interface type, so the rest of the fragment only uses onOptionSelected on
        // the host.
        listener = context as AccountActivity
    }

    override fun onResume() {
        super.onResume()
        viewModel.isResumed = true
        // Runs on every resume, so the scroll animation binding and the chat button visibility are
        // also applied again each time the screen returns.
        viewModel.checkContacts(false)
        ViewUtils.bindScrollAnimation(binding.settingsItemRecyclerView, binding.chatFloatingButton)
        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Builds the rows in display order: about me, sizes, purchases (skipped for prospects),
     * tutorials and activity. A non-prospect gets five rows with activity at index 4; a prospect
     * gets four with activity at index 3. The third value is 0 for every row.
     */
    private fun getMenuItems(): ArrayList<Triple<ProfileMenuItem, String, Int>> {
        val items = arrayListOf<Triple<ProfileMenuItem, String, Int>>()
        items.add(
            Triple(
                ProfileMenuItem.ABOUT_ME,
                `$InternalALPlugin`.getStringNoDefaultValue(
                    requireContext(),
                    R.string.mystore_menu_personalInformation_title
                ),
                0
            )
        )

        items.add(
            Triple(
                ProfileMenuItem.MY_SIZES,
                `$InternalALPlugin`.getStringNoDefaultValue(
                    requireContext(),
                    R.string.mystore_menu_mySizes_title
                ),
                0
            )
        )

        val userManager = UserManager.getInstance()
        if (!userManager.isProspect()) {
            items.add(
                Triple(
                    ProfileMenuItem.MY_PURCHASES,
                    `$InternalALPlugin`.getStringNoDefaultValue(
                        requireContext(),
                        R.string.mystore_menu_myPurchases_title
                    ),
                    0
                )
            )
        }

        items.add(
            Triple(
                ProfileMenuItem.TUTORIALS,
                `$InternalALPlugin`.getStringNoDefaultValue(
                    requireContext(),
                    R.string.TUTORIALS_MENU_ITEM
                ),
                0
            )
        )

        items.add(
            Triple(
                ProfileMenuItem.ACTIVITY,
                `$InternalALPlugin`.getStringNoDefaultValue(
                    requireContext(),
                    R.string.NOTIFICATIONS_MENU_ITEM
                ),
                0
            )
        )

        return items
    }

    private fun observeViewModel() {
        viewModel.user.observe(this) { refreshAccount() }
        viewModel.onError().observe(this) { handleGenericError(it) }
        viewModel.onException().observe(this) { handleException(it) }
        viewModel.stringData.observe(this, ::updateAccountProfileImage)
        // errorData is cast to Int here, so it is expected to carry a badge count.
        viewModel.errorData.observe(this) { updateBadgeVisibility(it as Int) }
    }

    private fun setupViews() {
        binding.toolbar.closeButton.setOnClickListener {
            dismiss()
        }
        with(binding.settingsItemRecyclerView) {
            layoutManager = LinearLayoutManager(this@AccountMenuFragment.context)
            // The header rows come first, so menu row positions in the RecyclerView are shifted by
            // the number of rows the about me adapter adds.
            adapter = ConcatAdapter(aboutMeAdapter, myAccountAdapter)
        }
    }

    private fun refreshAccount() {
        viewModel.fetchStringValue()
        // notifyDataSetChanged on the header adapter is needed because the adapter is not told
        // which of its rows the name change affects.
        updateSizes(viewModel.fullName)
        showErrorState()
    }

    private fun updateSizes(userName: String?) {
        aboutMeAdapter.userName = userName
        aboutMeAdapter.notifyDataSetChanged()
        viewModel.requestNotifications(NotificationType.SIZES)
    }

    private fun showErrorState() {
        // Called on success as well as on failure: it only hides the indeterminate bar and shows
        // the content container.
        binding.settingsIndeterminateBar.visibility = View.GONE
        binding.settingsContainer.visibility = View.VISIBLE
    }

    /**
     * The content is revealed before the base class handles the error, so the progress bar never
     * stays up after a failure.
     */
    override fun handleGenericError(error: Error?) {
        showErrorState()
        super.handleGenericError(error)
    }

    override fun handleException(exception: Exception?) {
        showErrorState()
        super.handleException(exception)
    }

    private fun updateBadgeVisibility(badgeCount: Int) {
        // The activity row moves up one position when the purchases row is hidden
        val holder = if (!UserManager.getInstance().isProspect())
            // Only rows currently laid out have a holder. If the activity row is off screen,
            // holder is null and the badge is left as it was.
            binding.settingsItemRecyclerView.findViewHolderForAdapterPosition(5)
        else
            binding.settingsItemRecyclerView.findViewHolderForAdapterPosition(4)

        holder?.let {
            (it as MyAccountAdapter.MenuViewHolder).apply {
                if (badgeCount > 0) {
                    binding.newMarkerView.visibility = View.VISIBLE
                } else {
                    binding.newMarkerView.visibility = View.GONE
                }
            }
        }
    }

    private fun updateAccountProfileImage(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        // Query strings are dropped before comparing, so the same image with a changed query does
        // not count as new. For example, a.jpg?v=1 and a.jpg?v=2 both reduce to a.jpg and the
        // header is not rebound.
        val profileUrl = Uri.parse(url).buildUpon().clearQuery()
        // For a logged-in user the new URL is always applied, with no comparison.
        if (viewModel.isUserLoggedIn()) {
            aboutMeAdapter.url = url
            aboutMeAdapter.notifyDataSetChanged()
            viewModel.clearUserSession()
            return
        }

        // With no image shown yet, any non-empty URL is taken.
        val currentProfileUrl = aboutMeAdapter.url
        if (currentProfileUrl.isNullOrEmpty()) {
            aboutMeAdapter.url = url
            aboutMeAdapter.notifyDataSetChanged()
            viewModel.clearUserSession()
            return
        }

        // Each branch that applies a URL stores the full URL with its query, then refreshes the
        // header and calls clearUserSession, in that order.
        if (profileUrl.toString() != Uri.parse(currentProfileUrl).buildUpon().clearQuery().toString()) {
            aboutMeAdapter.url = url
            aboutMeAdapter.notifyDataSetChanged()
            viewModel.clearUserSession()
        }
    }
}
