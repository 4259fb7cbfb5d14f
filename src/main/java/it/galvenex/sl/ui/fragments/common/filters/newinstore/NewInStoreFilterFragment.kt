/*
 * Builds and edits the filter panel for the new-in-store product list. Filter rows for genders,
 * macro categories, sizes, materials and colors come from the view model's LiveData and are merged
 * into the adapter's filterItems. The adapter's chosenFilters list holds the user's working
 * selection until Save pushes it to the view model. Loading is chained: setupViews starts both
 * loads, every genders emission requests the other filters again, and a colors list in that result
 * is sent back through loadColors to arrive as its own row.
 */
package it.galvenex.sl.ui.fragments.common.filters.newinstore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydalio.android.`$InternalALPlugin`
import com.apollographql.apollo3.api.Error
import it.galvenex.R
import it.galvenex.databinding.NewInStoreFilterBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.model.filters.ProductFilterType
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.query.NewInStoreOtherFiltersQuery
import it.galvenex.sl.ui.activities.newinstore.NewInStoreActivity
import it.galvenex.sl.ui.adapters.common.filter.FilterAdapter
import it.galvenex.sl.ui.adapters.common.filter.ProductFilterAdapterModel
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.common.listeners.BottomNavigationListener
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.newinstore.NewInStoreViewModel

class NewInStoreFilterFragment : BaseFragment() {

    private lateinit var viewModel: NewInStoreViewModel
    /**
     * Lazy so the listener object is built on first use; value changes go to updateChoosedFilter,
     * row taps move the selection, and a reset request does nothing.
     */
    private val adapter by lazy {
        FilterAdapter(object : FilterAdapter.FilterListener {
            override fun onValuesChanged(
                filterType: ProductFilterType,
                items: MutableList<String>
            ) {
                updateChoosedFilter(filterType, items)
            }

            override fun onItemClicked(item: ProductFilterAdapterModel, pos: Int) {
                updateSelectedIndex(pos)
            }

            override fun onResetRequested() {

            }
        })
    }
    private lateinit var binding: NewInStoreFilterBinding
    private var listener: BottomNavigationListener? = null

    /**
     * Visibility and enabled state both follow whether any chosen filter remains, and the margin
     * update runs last because it reads clearButton.isEnabled.
     */
    private fun updateClearButton() {
        // Clean up empty items objects
        adapter.chosenFilters.removeAll { it.items.isEmpty() }
        binding.clearButton.visibility =
            if (adapter.chosenFilters.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clearButton.isEnabled = adapter.chosenFilters.isNotEmpty()
        updateApplyButtonMargin()
    }

    companion object {
        fun newInstance() = NewInStoreFilterFragment()
    }

    /**
     * An empty colors list leaves the rows untouched but still refreshes the clear button, which
     * also prunes empty chosen entries. For example, rows [Genders, Sizes] become [Genders,
     * Colors, Sizes].
     */
    private fun applyColorsFilter(colors: List<Pair<String, String>>) {
        if (colors.isNotEmpty()) {
            val productColorFilter =
                ProductFilterAdapterModel(
                    type = ProductFilterType.Colors,
                    values = arrayListOf(),
                    mappedValues = colors,
                    order = 3
                )

            adapter.filterItems.removeIf { it.type == ProductFilterType.Colors }
            // The row goes at index 1, or at the end when filterItems holds no rows yet.
            adapter.filterItems.add(minOf(1, adapter.filterItems.size), productColorFilter)
            adapter.notifyDataSetChanged()
        }
        updateClearButton()
    }

    /**
     * Only the previously selected row is redrawn here; -1 means no row was selected, as set by
     * the clear button, so there is nothing to refresh.
     */
    private fun updateSelectedIndex(pos: Int) {
        val oldSelected = adapter.selectedPosition
        adapter.selectedPosition = pos
        if (oldSelected != pos && oldSelected != -1) {
            adapter.notifyItemChanged(oldSelected)
        }
    }

    /**
     * Any earlier Genders row is removed before the new one is appended at the end, so repeated
     * emissions never duplicate it.
     */
    private fun applyGendersFilter(genders: List<String>) {
        if (genders.isNotEmpty()) {
            adapter.filterItems.removeIf {
                it.type == ProductFilterType.Genders
            }
            val productGenderFilter =
                ProductFilterAdapterModel(
                    type = ProductFilterType.Genders,
                    values = genders.toList(),
                    mappedValues = arrayListOf(),
                    order = 1
                )
            adapter.filterItems.add(productGenderFilter)
            adapter.notifyDataSetChanged()
        }
        // Runs even for an empty genders list, so each emission of newInStoreProducts re-requests
        // the other filters.
        viewModel.loadOtherFilters(null)
    }

    /**
     * Each block replaces only the row of its own type, so a null or empty field keeps whatever
     * row that type already had.
     */
    private fun applyOtherFilters(data: NewInStoreOtherFiltersQuery.Data?) {
        val sizes = data?.getNewArrivalsFilterMap?.catalogueSizes?.filterNotNull()
        if (!sizes.isNullOrEmpty()) {
            // Sizes keep their key for selection and get a display string; for key "38" with value
            // "it" the pair is ("38", "YSL - 38 IT"), with the value upper-cased in the user's
            // locale.
            val productSizesFilter =
                ProductFilterAdapterModel(
                    type = ProductFilterType.Sizes,
                    values = arrayListOf(),
                     sizes.filter { !it.key.isNullOrEmpty() }
                        .map {
                            // Non-null here because the filter above dropped entries whose key is
                            // null or empty.
                            val key = it.key!!
                            val value = String.format(
                                "YSL - %s %s",
                                it.key,
                                it.value?.uppercase(SlUtils.userLocale)

                            )
                            Pair<String, String>(key, value)
                        }.toList(),
                    order = 4
                )
            adapter.filterItems.removeIf { it.type == ProductFilterType.Sizes }
            adapter.filterItems.add(productSizesFilter)
            adapter.notifyDataSetChanged()
        }
        val materials = data?.getNewArrivalsFilterMap?.materials?.filterNotNull()
        if (!materials.isNullOrEmpty()) {
            adapter.filterItems.removeIf { it.type == ProductFilterType.Materials }
            val productMaterialsFilter =
                ProductFilterAdapterModel(
                    type = ProductFilterType.Materials,
                    values = materials.toList(),
                    mappedValues = arrayListOf(),
                    order = 5
                )
            adapter.filterItems.add(productMaterialsFilter)
        }
        // Unlike sizes, materials and colors, the category id list is used without removing null
        // entries.
        val cats = data?.getNewArrivalsFilterMap?.macroCategoryIds
        if (!cats.isNullOrEmpty()) {
            adapter.filterItems.removeIf { it.type == ProductFilterType.MacroCategories }
            val productCategoriesFilter =
                ProductFilterAdapterModel(
                    type = ProductFilterType.MacroCategories,
                    values = cats.toList(),
                    mappedValues = arrayListOf(),
                    order = 2
                )
            adapter.filterItems.add(productCategoriesFilter)
        }
        // A single refresh covers the materials and categories rows added above.
        adapter.notifyDataSetChanged()

        // Colors are not added here; they go through the view model and come back through the
        // colors observer into applyColorsFilter.
        val colors = data?.getNewArrivalsFilterMap?.colors?.filterNotNull()
        if (!colors.isNullOrEmpty()) {
            viewModel.loadColors(colors)
        }
    }

    /**
     * Replaces the item list of the existing entry for this type, or adds a new entry, then drops
     * entries left with no items; deselecting the last size removes the Sizes entry entirely.
     */
    private fun updateChoosedFilter(
        filterType: ProductFilterType,
        items: MutableList<String>,
    ) {
        val filter = adapter.chosenFilters.find { it.type == filterType }
        filter?.let { filter ->
            filter.items = items
        } ?: run {
            adapter.chosenFilters.add(
                ProductFiltersChoosed(
                    filterType,
                    items
                )
            )
        }
        // Clean up empty items objects
        val iterator = adapter.chosenFilters.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().items.isEmpty()) {
                iterator.remove()
            }
        }
        viewModel.loadOtherFilters(null)
        // Save is enabled only while some choice remains, unlike the clear button, which enables
        // Save on an empty selection.
        binding.saveButton.isEnabled = adapter.chosenFilters.isNotEmpty()
    }

    private fun notifyLastItemChanged() {
        adapter.notifyItemChanged(adapter.itemCount)
    }

    private fun setupViews() {
        binding.apply {
            itemsRecyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter starts from copies of the filters already saved in the view model, so a
            // change closed without Save leaves them as they were; Save stays disabled until the
            // user changes something.
            adapter.chosenFilters.addAll(viewModel.chosenFilters.map { it.copy() })
            itemsRecyclerView.adapter = adapter
            saveButton.isEnabled = false
            // Closing pops the fragment without calling setFilters, so the view model keeps its
            // previous filters.
            toolbarBinding.closeButton.setOnClickListener {
                requireActivity().supportFragmentManager.popBackStack()
            }
            // The adapter's working list is handed to the view model, then the fragment result
            // with key "120" and an empty bundle is posted before leaving.
            saveButton.setOnClickListener {
                viewModel.setFilters(adapter.chosenFilters)
                setFragmentResult("120", Bundle())
                requireActivity().supportFragmentManager.popBackStack()
            }
            // Replaces the chosen list with a new empty one and clears the selection; Save is
            // enabled so an empty filter set can be saved.
            clearButton.setOnClickListener {
                adapter.chosenFilters = arrayListOf()
                adapter.selectedPosition = -1
                adapter.notifyDataSetChanged()
                updateClearButton()
                saveButton.isEnabled = true
            }

            // Both requests start at once; the genders result later triggers loadOtherFilters
            // again.
            viewModel.loadNewInStore()
            viewModel.loadOtherFilters(null)
        }
    }

    /**
     * Observers are registered from onCreate with the fragment as owner, so they deliver only
     * while the fragment is started, after onViewCreated has set binding.
     */
    private fun observeViewModel() {
        viewModel.newInStoreProducts.observe(this) {
            applyGendersFilter(it)
        }

        viewModel.otherFiltersData.observe(this) {
            applyOtherFilters(it)
        }

        viewModel.colors.observe(this) {
            applyColorsFilter(it)
        }

        viewModel.onError().observe(this) {
            handleGenericError(it)
        }

        // User-check events are observed but ignored.
        viewModel.onCheckUser().observe(this) {

        }

        viewModel.onException().observe(this) {
            handleException(it)
        }
    }

    // Shifts the save button depending on whether the clear button is enabled.
    private fun updateApplyButtonMargin() {
        (binding.saveButton.layoutParams as LinearLayout.LayoutParams).let {
            // 5 dp when the clear button is enabled, 20 dp otherwise, converted for the current
            // screen density.
            it.leftMargin = if (binding.clearButton.isEnabled) {
                5.dpToPx(requireContext())
            } else 20.dpToPx(requireContext())
        }
        // The layout params were changed in place, so a new layout pass is needed for the margin
        // to take effect.
        binding.root.requestLayout()
    }

    /**
     * Shows the shared generic error string, without the error's details.
     */
    override fun handleGenericError(error: Error?) {
        showMessage(
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.application_generic_error
            )
        )
        notifyLastItemChanged()
    }

    /**
     * Exceptions get the same generic message as GraphQL errors.
     */
    override fun handleException(e: Exception?) {
        showMessage(
            `$InternalALPlugin`.getStringNoDefaultValue(
                this,
                R.string.application_generic_error
            )
        )
        notifyLastItemChanged()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a NewInStoreActivity host receives visibility changes; other hosts leave listener
        // null and the lifecycle calls below do nothing.
        if (context is NewInStoreActivity) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and must exist before observeViewModel
        // subscribes to it.
        viewModel = ViewModelProvider(this)[NewInStoreViewModel::class.java]
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewInStoreFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Passes false while this panel is in the foreground and true once it stops.
        listener?.onVisibilityChanged(false)
    }

    override fun onStop() {
        super.onStop()
        listener?.onVisibilityChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
