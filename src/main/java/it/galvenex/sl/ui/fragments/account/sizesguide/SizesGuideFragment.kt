/*
 * Shows a size comparison list for one size type and gender. The sizes come either from a
 * SizesByType passed in the arguments as JSON or, when that is absent, from a view model load
 * whose LiveData result is applied by applySizeGuides. onCreate reads the arguments and registers
 * the observers before any view exists, and setupViews then either fills the adapter or starts a
 * load. The selected iso key lives in the adapter: it is first chosen from the view model's state
 * code and later replaced by fragment results, and each change rewrites the header. Errors hide
 * the list only while the adapter holds no sizes.
 */
package it.galvenex.sl.ui.fragments.account.sizesguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Error
import com.sydalio.android.`$InternalALPlugin`
import com.google.gson.Gson
import it.galvenex.R
import it.galvenex.databinding.FragmentSettingsUpdateUserSizeGuideBinding
import it.galvenex.sl.managers.analytics.AnalyticsManager
import it.galvenex.sl.managers.user.UserManager
import it.galvenex.sl.query.SizeGuideQuery.Size
import it.galvenex.sl.query.SizeGuideQuery.SizeGuide
import it.galvenex.sl.query.SizeGuideQuery.SizesByType
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.ui.adapters.settings.sizesguide.SizeComparisonAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

/**
 *  Sizes Guide Fragment
 */
class SizesGuideFragment: BaseFragment() {

    /** [View] binding */
    private lateinit var binding: FragmentSettingsUpdateUserSizeGuideBinding

    /**
     * Stays null unless the arguments carry it or applySizeGuides finds an entry matching gender
     * and sizeType; if it is null at setup, sizes are loaded through the view model instead.
     */
    private var sizesByType: SizesByType? = null
    private lateinit var sizeType: String
    private lateinit var gender: SizeGender
    private var themeType = false
    private lateinit var viewModel: AccountSettingsViewModel
    /**
     * Lazy, so themeType is read when the adapter is first used rather than at field
     * initialisation, when it is still false. The adapter starts with no sizes and an empty
     * selectedIso, which is the state the default-iso checks test for.
     */
    private val adapter: SizeComparisonAdapter by lazy {
        SizeComparisonAdapter(emptyList(), "", themeType)
    }
    /**
     * Fallback key used when the state code does not match any entry in isoKeys.
     */
    private val defaultIso = "fr"
    /**
     * Keys from the first size's localeMap, rebuilt by loadIsoKeys and handed to the iso dialog.
     */
    private val isoKeys = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both factory methods set arguments, so these fields are normally filled here; sizeType
        // and gender are lateinit and are read later by setupViews and the analytics call.
        if(arguments != null) {
            this.themeType = arguments?.getBoolean("themeType") ?: false
            this.sizeType = arguments?.getString("sizeType") ?: ""
            // The factories serialise gender and the sizes with Gson, so they are parsed back
            // here; only newInstanceWithGuide puts sizeByType, so with newInstance the field stays
            // null.
            this.gender = Gson().fromJson(arguments?.getString("size_gender"), SizeGender::class.java)
            this.sizesByType = Gson().fromJson(arguments?.getString("sizeByType"), SizesByType::class.java)
        }

        // The observers use the fragment as owner, so LiveData delivers nothing until the fragment
        // is started, which is after onViewCreated has bound the views.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        observeViewModel()
    }

    // MARK: - Fragment life cycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsUpdateUserSizeGuideBinding.inflate(inflater, container, false)
        binding.setGuideVisible(themeType)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()

        // Tracks the visited field with sizeType, and adds the user id parameter only when a user
        // element with an id exists.
        AnalyticsManager.lazyInstance.trackEvent(
            AnalyticsManager.Category.Sizes,
            AnalyticsManager.Action.OnMySizesFieldVisited,
            hashMapOf<AnalyticsManager.Parameter, String?>(AnalyticsManager.Parameter.FIELD to sizeType)
            .apply { putAll(UserManager.lazyInstance.userElement?.id?.let { mapOf(
                AnalyticsManager.Parameter.KERING_ID to it.toString()) } ?: mapOf()) })

        // Registered after setupViews, so the binding and adapter are ready when a result is
        // handled.
        registerIsoListener()
    }

    // MARK: - Private functions

    /** Sets up views their listeners */
    private fun setupViews() {
        // Close button
        binding.toolbarBinding.closeButton.setOnClickListener { onCloseClicked(it) }
        // Guide button
        binding.bodyContainer.setOnClickListener { onGuideClicked(it) }
        // Footer
        binding.subtitle.text = SlUtils.instance.lookupString(
            String.format("%s%s", `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.my_sizes_base_string), sizeType),
            requireContext(),
            sizeType
        )

        // Recycler view
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Add sizes
        sizesByType?.let {
            // Passed-in data fills the list at once; otherwise loadSizes is called and the
            // getSizes observer later fills it through applySizeGuides.
            loadIsoKeys(it.sizes)
            // set default iso
            if (!adapter.selectedIso.isNotEmpty()) {
                selectDefaultIso()
            }
            adapter.sizes = it.sizes
            // The adapter began with an empty list, so the whole new range is reported as
            // inserted.
            adapter.notifyItemRangeInserted(0, adapter.itemCount)
        } ?: viewModel.loadSizes(sizeType, gender, null, "")

        // In the load path selectedIso can still be empty here; applySizeGuides rewrites the
        // header once a default is picked.
        binding.headerText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_sizes_guide_iso_header,
            adapter.selectedIso)
    }

    // MARK: - View behaviour functions

    /** Close button clicked */
    private fun onCloseClicked(view: View) {
        this.dismiss()
    }

    /** Guide button clicked */
    private fun onGuideClicked(view: View) {
        this.openSizesGuideDetail()
    }

    // MARK: - Private functions

    private fun registerIsoListener() {
        // Results with a missing or empty iso value are ignored, so the current selection and
        // header stay as they are.
        setFragmentResultListener("116") { _, result ->
            if (!result.getString("iso").isNullOrEmpty()){
                adapter.selectedIso = result.getString("iso")!!
                binding.headerText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_sizes_guide_iso_header,
                    adapter.selectedIso)
                // Every row depends on the selected column, so all rows are rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /* Observe view model data */
    private fun observeViewModel() {

        viewModel.getSizes().observe(this) { sizes ->
            applySizeGuides(sizes)
        }

        viewModel.onError().observe(this) {
            handleGenericError(it)
        }

        viewModel.onException().observe(this){
            handleException(it)
        }
    }

    private fun openSizesGuideDetail(){
        // Adds the dialog over this screen in the activity's container and to the back stack, so
        // Back removes it; the dialog gets the current selection and isoKeys.
        val fm = requireActivity().supportFragmentManager
        fm.beginTransaction()
            .add(R.id.container, SizeGuideIsoDialog.newInstance(adapter.selectedIso, isoKeys, themeType))
            .addToBackStack(null)
            .commit()
    }

    /**
     * Only the first size's keys are read, and null or blank keys are skipped; for example, keys
     * "fr", "" and "it" give isoKeys fr, it.
     */
    private fun loadIsoKeys(sizes: List<Size>){
        isoKeys.clear()
        sizes.firstOrNull()?.localeMap?.forEach {
            if (!it.key.isNullOrBlank()){
                isoKeys.add(it.key!!)
            }
        }
    }

    private fun applySizeGuides(sizeGuides: List<SizeGuide>?){
        // An empty result, or a first guide without sizesByTypes, leaves the adapter untouched, so
        // the error handlers still see whatever it held.
        if (sizeGuides.isNullOrEmpty()){
            return
        }
        if (sizeGuides.first().sizesByTypes.isNullOrEmpty()){
            return
        }
        // Null when no guide matches this gender or no entry of that guide matches sizeType; the
        // adapter content below is taken from the first guide's first type.
        sizesByType = sizeGuides.firstOrNull { it.gender == this.gender }
            ?.sizesByTypes?.firstOrNull { it.type == sizeType }

        loadIsoKeys(sizeGuides.first().sizesByTypes!!.first().sizes)

        // set default iso
        if (!adapter.selectedIso.isNotEmpty()) {
            selectDefaultIso()
            binding.headerText.text = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.settings_sizes_guide_iso_header,
                adapter.selectedIso)
        }
        adapter.sizes = sizeGuides.first().sizesByTypes!!.first().sizes
        adapter.notifyDataSetChanged()
    }

    private fun selectDefaultIso(){
        val stateCode = viewModel.getStateCode() ?: ""
        // The match ignores case but keeps stateCode as given: "IT" against the key "it" selects
        // "IT". A null state code becomes "", and since isoKeys never holds blank keys, it falls
        // back to defaultIso.
        adapter.selectedIso = if (isoKeys.find { it.equals(stateCode, true) } != null) stateCode else defaultIso
    }

    /**
     * newInstanceWithGuide passes ready sizes so that no load is needed, while newInstance makes
     * the screen fetch them.
     */
    companion object SizesGuideFactory {
        fun newInstanceWithGuide(sizeGuidesOfSizeTypeForGender: SizesByType, gender: SizeGender, themeType: Boolean, sizeType: String): SizesGuideFragment {
            return SizesGuideFragment().apply {
                arguments = Bundle().apply {
                    putString("size_gender", Gson().toJson(gender))
                    putString("sizeType", sizeType)
                    putBoolean("themeType", themeType)
                    putString("sizeByType", Gson().toJson(sizeGuidesOfSizeTypeForGender))
                }
            }
        }

        fun newInstance(gender: SizeGender, sizeType: String, themeType: Boolean): SizesGuideFragment {
            return SizesGuideFragment().apply {
                arguments = Bundle().apply {
                    putString("size_gender", Gson().toJson(gender))
                    putString("sizeType", sizeType)
                    putBoolean("themeType", themeType)
                }
            }
        }
    }

    /**
     * The list is replaced by descriptionText only when nothing has been shown yet; an error after
     * sizes are displayed leaves them visible.
     */
    override fun handleGenericError(error: Error?) {
        // Hide sizes on error
        if (adapter.sizes.isEmpty()) {
            binding.rootLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.descriptionText.visibility = View.VISIBLE
        }
    }

    /**
     * Follows the same rule as handleGenericError, so a failure hides nothing once sizes are on
     * screen.
     */
    override fun handleException(exception: java.lang.Exception?) {
        // Hide sizes on error
        if (adapter.sizes.isEmpty()) {
            binding.rootLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.descriptionText.visibility = View.VISIBLE
        }
    }

}
