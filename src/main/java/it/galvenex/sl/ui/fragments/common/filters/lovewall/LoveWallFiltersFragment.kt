/*
 * Builds a filter picker screen backed by LoveWallViewModel: gender and color filter values are
 * loaded through the view model, turned into FilterAdapter sections, and the user's picks are kept
 * in the adapter's chosenFilters list. Loading runs as a chain: color filter values arrive in
 * colorFilters, are handed back to loadColors, and come back through the colors LiveData as label
 * pairs that replace the Colors section. Observers are registered in onCreate and the loads start
 * in setupViews, so the binding exists before any result is drawn. Saving hands chosenFilters to
 * the view model, posts a fragment result and dismisses the screen.
 */
package it.galvenex.sl.ui.fragments.common.filters.lovewall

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
import it.galvenex.databinding.LoveWallFilterBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.model.filters.ProductFilterType
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.query.LoveWallColorsFiltersQuery
import it.galvenex.sl.query.LoveWallGendersFiltersQuery
import it.galvenex.sl.ui.adapters.common.filter.FilterAdapter
import it.galvenex.sl.ui.adapters.common.filter.ProductFilterAdapterModel
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.lovewall.LoveWallViewModel

class LoveWallFiltersFragment : BaseFragment() {

    private lateinit var binding: LoveWallFilterBinding
    /**
     * Created lazily so that the listener callbacks, which reach the binding and view model, are
     * only wired up once the fragment first uses the adapter.
     */
    private val adapter: FilterAdapter by lazy {
        FilterAdapter(
            object : FilterAdapter.FilterListener {
                override fun onItemClicked(item: ProductFilterAdapterModel, position: Int) {
                    setSelectedPosition(position)
                }
                override fun onValuesChanged(item: ProductFilterType, choosedItems: MutableList<String>) {
                    updateChosenFilter(item, choosedItems)
                }

                override fun onResetRequested() {}
            }
        )
    }

    private lateinit var viewModel: LoveWallViewModel

    companion object {
        fun create(): LoveWallFiltersFragment {
            return LoveWallFiltersFragment()
        }
    }

    /**
     * Removes any earlier Colors section before adding the new one, so repeated color loads leave
     * exactly one Colors entry. An empty list keeps the old section but still refreshes the clear
     * button.
     */
    private fun updateColorsFilter(colors: List<Pair<String, String>>) {
        if (colors.isNotEmpty()) {
            val filterItemsIt = ProductFilterAdapterModel(
                type = ProductFilterType.Colors,
                values = ArrayList<String>(),
                mappedValues = colors
            )
            adapter.filterItems.removeIf { it ->
                it.type == ProductFilterType.Colors
            }
            adapter.filterItems.add(filterItemsIt)
            adapter.notifyDataSetChanged()
        }
        refreshClearState()
    }

    /**
     * Only the previously selected row is refreshed here; -1 means no row was selected, so nothing
     * is notified in that case.
     */
    private fun setSelectedPosition(position: Int) {
        val lastSelectedPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        if (lastSelectedPosition != position) {
            if (lastSelectedPosition != -1) {
                adapter.notifyItemChanged(lastSelectedPosition)
            }
        }
    }

    /**
     * Empty or null color lists stop the chain, so the colors LiveData is not updated and the
     * Colors section stays as it was.
     */
    private fun onColorsLoaded(values: LoveWallColorsFiltersQuery.ProductFilterValues?) {
        values?.colors?.let {
            if (it.isNotEmpty()) {
                viewModel.loadColors(it.filterNotNull())
            }
        }
    }

    /**
     * Unlike colors, the Genders section is appended without removing an earlier one.
     */
    private fun onGendersLoaded(values: LoveWallGendersFiltersQuery.ProductFilterValues?) {
        val genders = values?.genders
        if (!genders.isNullOrEmpty()) {
            val filterItemsIt = ProductFilterAdapterModel(
                type = ProductFilterType.Genders,
                values = genders.filterNotNull().toMutableList(),
                mappedValues = ArrayList()
            )
            adapter.filterItems.add(filterItemsIt)
            adapter.notifyDataSetChanged()
        } else {
            // no gender filters: go straight on with the colors
            viewModel.loadColorFilters()
        }
    }

    /**
     * Replaces the item list of an existing choice of the same type or adds a new choice, then
     * drops choices left empty. For example, unticking the last gender turns its list into [], so
     * that choice is removed, and Save stays enabled only if another type still has picks.
     */
    private fun updateChosenFilter(type: ProductFilterType, choosedItems: MutableList<String>) {
        val chosenFilter = adapter.chosenFilters.find { it.type == type }
        chosenFilter?.let {
            it.items = choosedItems
        } ?: run {
            adapter.chosenFilters.add(ProductFiltersChoosed(type = type, items = choosedItems))
        }
        adapter.chosenFilters.removeAll { it.items.isEmpty() }
        viewModel.loadColorFilters()
        binding.saveButton.isEnabled = adapter.chosenFilters.isNotEmpty()
    }

    private fun notifyLastItemChanged() {
        this.adapter.notifyItemChanged(this.adapter.itemCount)
    }

    private fun setupViews() {
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(this.context)
        // Seeds the adapter with the filters already stored in the view model, so earlier picks
        // show up as selected when the screen reopens.
        adapter.chosenFilters.addAll(viewModel.getChoosedFilters())
        binding.itemsRecyclerView.adapter = adapter

        binding.toolbar.closeButton.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        
        // Save starts disabled and is only enabled by a change of choices or by the clear button.
        binding.saveButton.isEnabled = false
        binding.saveButton.setOnClickListener {
            viewModel.setFilters(adapter.chosenFilters)
            this.setFragmentResult("119", Bundle())
            this.dismiss()
        }
        binding.clearButton.setOnClickListener {
            // Save is enabled after clearing even though nothing is chosen, so that an empty set
            // of filters can be saved.
            adapter.chosenFilters = ArrayList()
            adapter.selectedPosition = -1
            adapter.notifyDataSetChanged()
            refreshClearState()
            binding.saveButton.isEnabled = true
        }
        viewModel.loadGenderFilters()
        viewModel.loadColorFilters()
    }

    private fun observeViewModel() {
        viewModel.genderFilters.observe(this) {
            onGendersLoaded(it)
        }
        viewModel.colorFilters.observe(this) {
            onColorsLoaded(it)
        }
        viewModel.colors.observe(this) { colors ->
            updateColorsFilter(colors)
        }
        viewModel.onError().observe(this) {
            this.handleGenericError(it)
        }
        viewModel.onException().observe(this) {
            this.handleException(it)
        }
    }

    /**
     * The save button's left margin is 5dp when the clear button is enabled and 20dp when it is
     * not, and the root is then laid out again.
     */
    private fun updateButtonMargins() {
        (binding.saveButton.layoutParams as LinearLayout.LayoutParams).also {
            it.leftMargin = (if (binding.clearButton.isEnabled) 5 else 20).dpToPx(context = requireContext())
        }
        binding.root.requestLayout()
    }

    /**
     * Enabled state and visibility of the clear button both follow whether any non-empty choice
     * remains.
     */
    private fun refreshClearState() {
        // remove wrong model
        adapter.chosenFilters.removeAll { it.items.isEmpty() }
        binding.clearButton.visibility = if (adapter.chosenFilters.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clearButton.isEnabled = adapter.chosenFilters.isNotEmpty()
        updateButtonMargins()
    }

    /**
     * Shows the generic error text from resources and then asks the adapter to redraw at position
     * itemCount.
     */
    override fun handleGenericError(serviceError: Error?) {
        super.handleGenericError(serviceError)
        val message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_generic_error)
        this.showMessage(message)
        this.notifyLastItemChanged()
    }

    override fun handleException(exception: Exception?) {
        super.handleException(exception)
        val message = `$InternalALPlugin`.getStringNoDefaultValue(this, R.string.application_generic_error)
        this.showMessage(message)
        this.notifyLastItemChanged()
    }

    /**
     * Views are set up here rather than in onCreateView, after the binding has been inflated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its stored filters last only as long as
        // this fragment instance.
        viewModel = ViewModelProvider(this)[LoveWallViewModel::class.java]
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoveWallFilterBinding.inflate(inflater, container, false)
        return binding.root
    }
}
