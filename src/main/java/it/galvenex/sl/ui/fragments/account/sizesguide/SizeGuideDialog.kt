/*
 * Shows size guides grouped by gender, loaded through a fragment-scoped AccountSettingsViewModel,
 * and reports the user's pick to a SizeGuideListener. onCreate starts observing before any view
 * exists. onViewCreated wires the list and requests data only while the adapter is empty. Each
 * non-null emission replaces the adapter rows and sizeGuides, which onSizeSelected later searches
 * before logging analytics and notifying the listener.
 */
package it.galvenex.sl.ui.fragments.account.sizesguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.databinding.FragmentSettingsSizesGuideBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.adapters.settings.sizesguide.SizeGuideAdapter
import it.galvenex.sl.ui.fragments.account.sizesguide.listener.SizeGuideListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class SizeGuideDialog : BaseFragment(), SizeGuideAdapter.OnSizeGuideSelectedListener {

    private lateinit var binding: FragmentSettingsSizesGuideBinding
    /**
     * Built lazily and kept for the fragment's whole life, so its genders list survives view
     * recreation, and setupViews relies on that to skip reloading.
     */
    private val adapter: SizeGuideAdapter by lazy { SizeGuideAdapter(ArrayList(), this) }
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var listener: SizeGuideListener
    /**
     * Set only by bindSizeGuides, so a selection can be handled only after the first non-null list
     * has arrived.
     */
    private lateinit var sizeGuides: List<SizeGuideQuery.SizeGuide>

    companion object {
        // The listener lives only in a field, not in arguments, so an instance created any other
        // way, including one recreated by the framework, has none.
        fun newInstance(listener: SizeGuideListener): SizeGuideDialog {
            val fragment = SizeGuideDialog()

            fragment.listener = listener

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        // Registered with the fragment as owner, so it is attached once per fragment instance
        // rather than once per view.
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsSizesGuideBinding.inflate(inflater, container, false)
        binding.setSizeGuideVisible(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        val eventName = AnalyticsManager.Action.OnSizesGuideVisualized
        val categoryName = AnalyticsManager.Category.Sizes
        val param1Name = AnalyticsManager.Parameter.KERING_ID
        val param1Value = UserManager.getInstance().userElement?.id
        // With no user id there is no parameter, and the event then goes out with a null map
        // rather than an empty one.
        val param1 = param1Value?.let { Pair(param1Name, it) }
        var options: HashMap<AnalyticsManager.Parameter, String?>?
        if (param1 != null) {
            options = HashMap()
            options[param1.first] = param1.second
        } else {
            options = null
        }
        AnalyticsManager.getInstance().trackEvent(categoryName, eventName, map = options)
    }

    private fun setupViews() {
        // Without a listener the dialog has nothing to report to, so it closes.
        if (!::listener.isInitialized) {
            dismiss()
            return
        }
        binding.header.backButton.setOnClickListener { dismiss() }
        binding.sizesList.layoutManager = LinearLayoutManager(context)
        binding.sizesList.adapter = adapter

        // Only the first view creation triggers a load, and later views reuse the adapter's
        // existing rows.
        if (adapter.genders.isEmpty()) {
            viewModel.loadSizes()
        }
    }

    private fun observeViewModel() {
        viewModel.getSizes().observe(this) { bindSizeGuides(it) }
    }

    private fun bindSizeGuides(sizeGuides: List<SizeGuideQuery.SizeGuide>?) {
        // A null emission is ignored, leaving the current rows and sizeGuides unchanged.
        sizeGuides?.let {
            this.sizeGuides = it
            adapter.genders.clear()
            adapter.genders.addAll(it)
            adapter.notifyItemRangeInserted(0, adapter.itemCount)
        }
    }

    override fun onSizeSelected(gender: SizeGender?, sizeGuideType: String) {
        // Takes the first guide whose gender equals the tapped one, then the first of its
        // sizesByTypes with the tapped type. If either step finds nothing, sizesByType is null.
        val sizesByType = sizeGuides.firstOrNull { it.gender == gender }
            ?.sizesByTypes
            ?.firstOrNull{it.type ==  sizeGuideType }
        val eventName = AnalyticsManager.Action.OnSizesGuideFieldVisited
        val categoryName = AnalyticsManager.Category.Sizes
        val param1Name = AnalyticsManager.Parameter.KERING_ID
        val param1Value = UserManager.getInstance().userElement?.id
        val param2Name = AnalyticsManager.Parameter.FIELD
        val param2Value = sizeGuideType
        val param1 = param1Value?.let { Pair(param1Name, it) }
        val param2 = Pair(param2Name, param2Value)

        // FIELD is always included and the user id only when known, so unlike onViewCreated this
        // map is never null.
        var options: HashMap<AnalyticsManager.Parameter, String?>?

        if (param1 != null) {
            options = HashMap()
            options[param1.first] = param1.second
            options[param2.first] = param2.second
        } else {
            options = HashMap()
            options[param2.first] = param2.second
        }

        AnalyticsManager.getInstance().trackEvent(categoryName, eventName, map = options)
        // The event is logged even without a match, but the listener is called only for one.
        sizesByType?.let { listener.onSizeSelected(it, gender, false, sizeGuideType) }
    }
}
