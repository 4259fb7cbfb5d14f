/*
 * A fragment lists one row per size type from the app config, each showing the user's saved value,
 * and lets the user open one group, pick a value and save it. The view model is observed from
 * onCreate, and onViewCreated asks it to load the config. The config fills configSizes, and each
 * user element then rebuilds the adapter rows from it, so rows exist only for config types.
 * SizeSelectionListener writes selectedSize and toggles the open group. On confirm the pick is
 * sent to the view model and patched into its row locally.
 */
package it.galvenex.sl.ui.fragments.account.sizes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.databinding.SettingsUserSizesBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.query.fragment.UserElement
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.adapters.settings.size.SizeGroupsAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountChangeListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class SizeSelectionDialog : BaseFragment() {
    companion object {
        fun newInstance(): SizeSelectionDialog = SizeSelectionDialog()
    }

    /**
     * Set in onAttach by casting the host context, so the fragment must be attached to an
     * AccountActivity.
     */
    internal lateinit var listener: AccountChangeListener
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: SettingsUserSizesBinding

    /**
     * Set by SizeSelectionListener.onSizeSelected and reset to null by clearSelection after a
     * confirm.
     */
    internal var selectedSize: UserElement.Size? = null

    /**
     * Gives the rows showUserSizes builds and their order; replaced whole on each non-null config.
     */
    private val configSizes = ArrayList<ConfigQuery.Size>()
    /**
     * One adapter instance is reused for every rebuild, and it reports back through a
     * SizeSelectionListener bound to this fragment.
     */
    private val adapter by lazy {
        SizeGroupsAdapter(
            arrayListOf(),
            SizeSelectionListener(this)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as AccountActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsUserSizesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.bindScrollAnimation(binding.recyclerView, binding.chatFloatingButton)

        binding.chatFloatingButton.visibility = if (isChatAvailable()) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.Sizes,
            AnalyticsManager.Action.OnMySizesVisualized,
            UserManager.UserManagerInstance.getInstance().userElement?.id?.let { hashMapOf(AnalyticsManager.Parameter.KERING_ID to it) }
        )
    }

    private fun observeViewModel() {
        viewModel.getConfig().observe(this) { loadConfigSizes(it) }
        viewModel.getUserElement().observe(this) { showUserSizes(it) }
        viewModel.onException().observe(this) { handleException(it) }
    }

    private fun setupListeners() {
        viewModel.markNotificationsAsRead()
        binding.backButton.setOnClickListener { onCancelClicked(it) }
        binding.saveButton.setOnClickListener { onConfirmClicked(it) }
        // Results come back through the getConfig observer registered in onCreate.
        viewModel.loadConfig()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // Both an open group and a picked value are needed; otherwise the tap does nothing and the
        // selection is kept.
        if (adapter.openPosition >= 0 && selectedSize != null) {
            val configSize = adapter.items[adapter.openPosition].configSize
            // The pick is saved only when its type matches the open group, ignoring case; in
            // either case the selection is then cleared.
            if (configSize.type.equals(selectedSize!!.type, ignoreCase = true)) {
                viewModel.updateSize(
                    UserElement.Size(configSize.type, selectedSize!!.value)
                )
                // Updates the row locally so the new value shows without waiting for the user
                // element to be reloaded.
                updateSizeValue(selectedSize!!.type, selectedSize!!.value, adapter.openPosition)
            }
            clearSelection()
        }
    }

    private fun updateSizeValue(type: String, value: String, openPosition: Int) {
        // Only the first row whose type matches, ignoring case, gets the value, but the open row
        // is redrawn either way.
        adapter.items
            .firstOrNull { it.configSize.type.equals(type, ignoreCase = true) }
            ?.userValue = value
        adapter.notifyItemChanged(openPosition)
    }

    // Tapping the open group closes it; tapping another opens it and refreshes the previously open one
    internal fun handleSelectionChange(position: Int) {
        // Example: with group 2 open, tapping 2 sets openPosition to -1 and redraws row 2; tapping
        // 5 sets highlighted 2 and open 5, then redraws rows 5 and 2.
        val closedPosition = adapter.openPosition
        if (closedPosition == position) {
            adapter.openPosition = -1
            adapter.notifyItemChanged(closedPosition)
        } else {
            adapter.highlightedPosition = closedPosition
            adapter.openPosition = position
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(adapter.highlightedPosition)
        }
    }

    internal fun updateConfirmButton(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    internal fun updateFooter(show: Boolean) {
        binding.footer.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun loadConfigSizes(config: ConfigQuery.Config?) {
        // A null config leaves the list and the view model untouched.
        if (config != null) {
            configSizes.clear()
            configSizes.addAll(config.sizes)
            viewModel.validateProfile(true)
        }
    }

    private fun showUserSizes(userElement: UserElement?) {
        // A null user element skips the rebuild, but showContent still runs and hides the progress
        // bar.
        if (userElement != null) {
            adapter.items.clear()
            val userSizes = userElement.sizes

            for (configSize in configSizes) {
                // Exact, case-sensitive type match; a config size the user has no entry for gets a
                // null value.
                val userSize = userSizes?.firstOrNull { it.type == configSize.type }

                adapter.items += SizeGroupsAdapter.SizeModel(configSize, userSize?.value)
            }

            adapter.notifyDataSetChanged()

            // The layout manager and adapter are assigned again on every user element delivery.
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        }

        showContent()
    }

    private fun showContent() {
        binding.indeterminateBar.visibility = View.GONE
        binding.sizesLandingContainer.visibility = View.VISIBLE
    }

    private fun clearSelection() {
        selectedSize = null
        // -1 means no group is open, the same value handleSelectionChange uses when closing.
        adapter.openPosition = -1
        adapter.notifyDataSetChanged()
    }
}
