/*
 * Runs the last registration step, which lists privacy-policy consent checkboxes and keeps Next
 * disabled while any mandatory one is unchecked. onCreate creates the view model and observes its
 * policies, and onCreateView calls initViews. initViews either reuses items already in the adapter
 * or shows the progress view and asks the view model to load with the stored token. Each delivered
 * policy list rebuilds the items from its first entry. On submit the checkbox states go to the
 * view model in display order, and the StartViewListener host closes the flow.
 */
package it.galvenex.sl.ui.fragments.start.register

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.RegisterSignUpStep5Binding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.model.PrivacyPolicyModel
import it.galvenex.sl.query.PoliciesQuery
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.adapters.start.register.PrivacyPolicyAdapter
import it.galvenex.sl.ui.adapters.start.register.RegisterStepAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel

class PrivacyPoliciesFragment : BaseFragment(), PrivacyPolicyAdapter.PolicyListener, RegisterStepAdapter.StepListener {
    private lateinit var binding: RegisterSignUpStep5Binding
    private lateinit var listener: StartViewListener
    private lateinit var viewModel: RegisterViewModel
    private var savedCode: String? = null
    private var savedKey: String? = null
    private var savedTitle: String? = null
    /**
     * This holds the first policy's leading text, and onPolicyUrlClick forwards link clicks only
     * when it is non-empty.
     */
    private var introText: String? = null
    private val policyItems = mutableListOf<PrivacyPolicyModel>()
    /**
     * One adapter serves the whole fragment instance, so its items survive when the view is
     * recreated, and initViews checks them for that reason.
     */
    private val policyAdapter: PrivacyPolicyAdapter by lazy {
        PrivacyPolicyAdapter(arrayListOf(), this)
    }
    /**
     * This is lazy, so it must not be read before onCreate sets viewModel. Both format arguments
     * are numberOfStep, so for example 5 gives "5" and "5".
     */
    private val headerAdapter: RegisterStepAdapter by lazy {
        val steps = arrayOf(
            this.viewModel.numberOfStep.toString(),
            this.viewModel.numberOfStep.toString())
        val title = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.register_sign_up_five_step_count, *steps)
        RegisterStepAdapter(this, title)
    }

    private fun initViews() {
        this.savedKey = this.viewModel.getStoredToken()
        this.savedTitle = this.viewModel.getSavedTitle()
        this.savedCode = this.viewModel.getSavedCode()
        this.binding.recyclerView.layoutManager = LinearLayoutManager(context)
        this.binding.recyclerView.adapter = ConcatAdapter(this.headerAdapter, this.policyAdapter)
        this.binding.nextButton.setOnClickListener { onSubmitClicked(it) }
        // When the items are already loaded, only the button state and the progress view are
        // refreshed. Without a stored token no load is requested and the progress view stays until
        // a list arrives.
        if(this.policyAdapter.items.isNotEmpty()) {
            this.finishLoading()
        } else {
            this.showProgress()
            this.savedKey?.let {
                this.viewModel.loadCountry(it)
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        this.trackSelectionAnalytics()
        // Only checkbox items (type 1) are sent, so their selected flags keep the same order as
        // the checkboxes.
        val items = this.policyAdapter.items.filter { it.type == 1 }
        this.viewModel.setSelectedPolicies(items.map { it.selected })
        this.viewModel.saveSelections()
        this.listener.onClose()
    }

    private fun trackSelectionAnalytics() {
        val items = this.policyAdapter.items.filter { it.type == 1 }
        // Exactly three checkboxes are mapped by position to the three parameters, and any other
        // count sends the event without parameters.
        if(items.size == 3) {
            AnalyticsManager.getLazyInstance().trackEvent(
                AnalyticsManager.Category.PrivacyPolicies,
                AnalyticsManager.Action.OnPoliciesSelected, hashMapOf(
                    AnalyticsManager.Parameter.REGISTRATION_POLICY to items[0].selected.toString(),
                    AnalyticsManager.Parameter.MARKETING_PROFILING to items[1].selected.toString(),
                    AnalyticsManager.Parameter.DATE_TRANSFER to items[2].selected.toString()))
        } else {
            AnalyticsManager.getLazyInstance().trackEvent(
                AnalyticsManager.Category.PrivacyPolicies,
                AnalyticsManager.Action.OnPoliciesSelected)
        }
    }

    private fun updateSubmitEnabled() {
        // Only a mandatory checkbox that is unchecked disables the button. With no checkbox items,
        // any returns false and the button is enabled.
        val enabled = !this.policyAdapter.items.any {
            it.type == 1 && it.mandatory && !it.selected
        }
        this.binding.nextButton.isEnabled = enabled
    }

    private fun finishLoading() {
        this.updateSubmitEnabled()
        this.hideProgress()
    }

    private fun showProgress() {
        this.binding.busyIndicator.root.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        this.binding.busyIndicator.root.visibility = View.GONE
    }

    private fun observeViewModel() {
        this.viewModel.getPrivacyPolicies().observe(this) {
            this.applyPolicies(it)
        }
    }

    private fun applyPolicies(list: List<PoliciesQuery.PrivacyPolicy>?) {
        this.hideProgress()
        // A null or empty list hides the progress view and leaves the current items in place, and
        // only the first policy is used.
        if(!list.isNullOrEmpty()) {
            this.policyAdapter.items.clear()
            this.introText = list[0].text_1
            this.buildPolicyItems(list[0])
            // A missing uuid is stored as an empty string.
            this.viewModel.setPolicyUuid(list[0].uuid ?: "")
            this.policyAdapter.items.addAll(this.policyItems)
            this.policyAdapter.notifyDataSetChanged()
            this.updateSubmitEnabled()
        }
    }

    // Item types: 0 leading text, 1 checkbox, 2 trailing text
    private fun buildPolicyItems(policy: PoliciesQuery.PrivacyPolicy) {
        // Two checkboxes produce four items: leading text, checkbox, checkbox, trailing text. A
        // null text_1, text_2 or checkbox text throws NullPointerException at the !! operator.
        if(policy.checkboxes.isNotEmpty()) {
            this.policyItems.clear()
            this.policyItems.add(PrivacyPolicyModel(policy.text_1!!, 0, false, false))
            policy.checkboxes.forEach { checkbox ->
                val title = checkbox.text!!
                val mandatory = checkbox.mandatory ?: false
                this.policyItems.add(PrivacyPolicyModel(title, 1, mandatory, false))
            }
            this.policyItems.add(PrivacyPolicyModel(policy.text_2!!, 2, false, false))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LoginActivity. The fragment registers itself here and reports itself
        // again through onNavigationRequested in onDestroy.
        this.listener = context as LoginActivity
        this.listener.onNavigationTarget(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        // The observer is tied to the fragment's own lifecycle and registered once per instance,
        // so it stays in place when the view is recreated.
        this.observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = RegisterSignUpStep5Binding.inflate(inflater, container, false)
        this.initViews()
        return this.binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        this.listener.onNavigationRequested(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.PrivacyPolicies,
            AnalyticsManager.Action.OnPrivacyPoliciesVisualized)
    }

    override fun onPolicyChecked(checked: Boolean, position: Int) {
        // position indexes policyAdapter.items, where index 0 holds the leading text once the
        // items are built.
        this.policyAdapter.items[position].selected = checked
        this.updateSubmitEnabled()
    }

    override fun onPolicyUrlClick(url: String) {
        if(!this.introText.isNullOrEmpty()) {
            AnalyticsManager.getLazyInstance().trackEvent(
                AnalyticsManager.Category.PrivacyPolicies,
                AnalyticsManager.Action.OnPrivacyPolicyDetail)
            // The URL is handed to the host through onPasswordEntered.
            this.listener.onPasswordEntered(url)
        }
    }

    override fun onContinue() {
        AnalyticsManager.getLazyInstance().trackEvent(
            AnalyticsManager.Category.PrivacyPolicies,
            AnalyticsManager.Action.OnBackSelected)
        // The back action is logged before the fragment is dismissed.
        this.dismiss()
    }

    companion object {
        fun newInstance(): PrivacyPoliciesFragment {
            return PrivacyPoliciesFragment()
        }
    }
}
