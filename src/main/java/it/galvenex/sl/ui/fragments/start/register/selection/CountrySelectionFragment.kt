/*
 * Shows a searchable list of countries, grouped under letter headers, and reports the picked
 * country to the caller as a fragment result. onCreate gets the RegisterViewModel and observes its
 * config, and onCreateView asks it to load. When the config arrives, applyConfig builds the
 * sectioned master list in allCountries and copies it into the adapter. While the fragment is
 * resumed, each edit of the search text rebuilds adapter.items from allCountries. A tap posts the
 * country's ISO and code under key "91" and dismisses.
 */
package it.galvenex.sl.ui.fragments.start.register.selection

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.transition.Fade
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.databinding.RegisterCountrySelectionBinding
import it.galvenex.sl.helpers.extensions.capitalize
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.extensions.translateKey
import it.galvenex.sl.model.CountryState
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.ui.adapters.start.register.CountryListAdapter
import it.galvenex.sl.ui.adapters.start.register.RegisterFieldType
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.start.listeners.StartViewListener
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel

class CountrySelectionFragment : BaseFragment(), CountryListAdapter.CountryListener {

    companion object {
        /**
         * Both fade transitions are set here, so instances made with the plain constructor get no
         * fade.
         */
        fun newInstance(): CountrySelectionFragment {
            val fragment = CountrySelectionFragment()
            fragment.enterTransition = Fade(Fade.IN)
            fragment.exitTransition = Fade(Fade.OUT)
            return fragment
        }
    }

    /**
     * Orders by the localized name with natural String ordering, which is case-sensitive;
     * buildSectionedList normalizes case before sorting.
     */
    private class CountryNameComparator : Comparator<CountryState> {
        override fun compare(o1: CountryState, o2: CountryState): Int {
            return kotlin.comparisons.compareValues(o1.countryLocalized, o2.countryLocalized)
        }
    }

    private val adapter by lazy { CountryListAdapter(ArrayList(), this) }
    private lateinit var binding: RegisterCountrySelectionBinding
    private var listener: StartViewListener? = null
    private lateinit var viewModel: RegisterViewModel
    /**
     * Master list that filtering reads from: either a one-letter String paired with LETTER, or a
     * CountryState paired with COUNTRY_LABEL.
     */
    private val allCountries = mutableListOf<Pair<Any, RegisterFieldType>>()

    private fun showContent() {
        binding.progressBar.visibility = View.GONE
        binding.countrySelectionContainer.visibility = View.VISIBLE
    }

    private fun observeConfig() {
        // Registered in onCreate with the fragment itself as lifecycle owner, so the observer
        // exists before setupViews starts the load.
        viewModel.configLive.observe(this, Observer<ConfigQuery.Config?> { config ->
            onConfigLoaded(config)
        })
    }

    private fun setupViews() {
        binding.toolbar.skipButton.setOnClickListener { view ->
            onCloseClicked(view)
        }
        val currentFilters = binding.editText.filters
        // Appends AllCaps to the filters already on the field instead of replacing them, so typed
        // queries arrive in upper case.
        binding.editText.filters = currentFilters + InputFilter.AllCaps()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Runs on every view creation, so recreating the view reloads the config.
        viewModel.loadConfig()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onQueryChanged(query: String) {
        filterCountries(query)
    }

    private fun onConfigLoaded(config: ConfigQuery.Config?) {
        applyConfig(config)
    }

    private fun countryMatches(countryName: String, query: String): Boolean {
        // Both sides are normalized the same way and compared ignoring case, so the all-caps query
        // "ITA" matches "Italia" as a substring anywhere in the name.
        val normalizedCountry = countryName.lowercase().capitalize()
        val normalizedQuery = query.lowercase().capitalize()
        return normalizedCountry.contains(normalizedQuery, ignoreCase = true)
    }

    private fun normalizeCountries(countries: List<CountryState>): List<CountryState> {
        // Builds new CountryState objects, leaving the caller's list untouched, so only sorting
        // and section letters use the normalized name.
        return countries.map { country ->
            CountryState(
                country.countryISO,
                country.countryLocalized.lowercase().capitalize(),
                country.provinces,
                country.states,
                country.code,
                country.showStates
            )
        }
    }

    // Sorts the countries and puts a letter header before the first country of each initial
    private fun buildSectionedList(countries: List<CountryState>): List<Pair<Any, RegisterFieldType>> {
        val items = mutableListOf<Pair<Any, RegisterFieldType>>()
        // The list is sorted by normalized names, but the entries added below come from the
        // original list, looked up by countryISO. If two entries share an ISO, the first one is
        // shown for both.
        val sortedCountries = normalizeCountries(countries).sortedWith(CountryNameComparator())
        val sections = mutableMapOf<String, Int>()
        sortedCountries.forEachIndexed { index, country ->
            val section = country.countryLocalized.substringSafe(0, 1)
            // The map records the first index of each initial, so only one header is added per
            // letter. For example, Albania, Austria, Belgium gives A, Albania, Austria, B,
            // Belgium.
            if (sections[section] == null) {
                sections[section] = index
                items.add(Pair(section, RegisterFieldType.LETTER))
            }
            if (sortedCountries[index].countryLocalized.substringSafe(0, 1) == section) {
                countries
                    .first { list -> list.countryISO == country.countryISO }
                    .also { item ->
                        items.add(Pair(item, RegisterFieldType.COUNTRY_LABEL))
                    }
            }
        }
        return items
    }

    private fun filterCountries(query: String) {
        if (query.isNotEmpty()) {
            query.substringSafe(0, 1)
            // Keeps only country rows, so letter headers disappear while a query is active.
            val filtered = allCountries.filter {
                it.second == RegisterFieldType.COUNTRY_LABEL &&
                countryMatches((it.first as CountryState).countryLocalized, query)
            }
            adapter.items.clear()
            adapter.items.addAll(filtered)
            adapter.notifyDataSetChanged()
        } else {
            // An empty query puts back the full sectioned list, headers included.
            adapter.items.clear()
            adapter.items.addAll(allCountries)
            adapter.notifyDataSetChanged()
        }
    }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onQueryChanged(s.toString())
        }
    }

    override fun onCountrySelected(item: CountryState) {
            // Whoever listens for this result must use the same key "91" and read "country" (the
            // ISO) and "code".
            setFragmentResult("91",
            bundleOf(
                "country" to item.countryISO,
                "code" to item.code
            )
        )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[RegisterViewModel::class.java]
        observeConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegisterCountrySelectionBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onPause() {
        // Pairs with onResume, so the search watcher is attached only while the fragment is
        // resumed.
        binding.editText.removeTextChangedListener(searchWatcher)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.editText.addTextChangedListener(searchWatcher)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not LoginActivity.
        listener = context as LoginActivity
    }

    private fun applyConfig(config: ConfigQuery.Config?) {
        // With a null or empty config the adapter keeps whatever it showed before, but the spinner
        // is still hidden.
        if (config != null && config.countriesStatesProvinces.isNotEmpty()) {
            addCountriesFromConfig(config.countriesStatesProvinces)
            adapter.items.clear()
            adapter.items.addAll(allCountries)
            adapter.notifyDataSetChanged()
        }
        showContent()
    }

    private fun addCountriesFromConfig(data: List<ConfigQuery.CountriesStatesProvince>) {
        val countries = data.map { item ->
            CountryState(item.country,
                item.country.translateKey(requireContext()),
                item.provinces, item.states,
                item.code, item.showStates)
        }
        // Clearing first means a repeated config delivery replaces the list instead of appending
        // duplicate sections.
        allCountries.clear()
        allCountries.addAll(buildSectionedList(countries))
    }
}
