/*
 * Shows a searchable list of countries, grouped under initial-letter headers, and returns the
 * picked country to the calling screen as a fragment result. onCreate creates the view model and
 * starts observing its config, and onResume asks it to load that config. Each config that arrives
 * rebuilds the row list and refills the adapter. Typing in the search field filters those rows.
 * Picking a country publishes its name plus flags for a state or province field, then closes the
 * screen.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.address

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import it.galvenex.R
import it.galvenex.databinding.AboutMeCountrySelectionBinding
import it.galvenex.sl.helpers.extensions.StringUtils
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.settings.aboutme.address.CountryAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class CountryPickerDialog : BaseFragment(), CountryAdapter.CountryListener {

    private lateinit var binding: AboutMeCountrySelectionBinding
    private lateinit var viewModel: AccountSettingsViewModel
    /**
     * The adapter holds only (code, type) pairs, so it never receives the translated name kept in
     * `items`.
     */
    private val adapter by lazy { CountryAdapter(arrayListOf(), this) }
    // Rows: (country or initial letter, 1 for a country / 0 for a letter header, translated name)
    private val items = arrayListOf<Triple<String, Int, String>>()
    /**
     * Kept so onCountrySelected can look up the chosen country's provinces and states.
     */
    private var countries = listOf<ConfigQuery.CountriesStatesProvince>()
    private lateinit var listener: AccountEditListener

    companion object Factory {
        fun create(): CountryPickerDialog {
            val dialog = CountryPickerDialog()

            // Transitions
            dialog.enterTransition = Fade(Fade.IN)
            dialog.exitTransition = Fade(Fade.OUT)

            return dialog
        }
    }

    /**
     * Every filter pass starts again from the full `items` list. An empty query restores all rows,
     * headers included. Any other query keeps only country rows whose code contains it, ignoring
     * case. For example, "it" keeps (IT,1) and drops the header (I,0), while a query typed against
     * a translated name finds nothing.
     */
    private fun filterItems(query: String) {
        val filterItems = arrayListOf<Triple<String, Int, String>>()
        items.forEach {
            if (query.isEmpty()) {
                filterItems.add(it)
            } else {
                if (it.first.contains(query, true) && it.second == 1) {
                    filterItems.add(it)
                }
            }
        }

        // The adapter's own list is replaced in place, then the whole list is redrawn.
        adapter.getItems().clear()
        adapter.getItems().addAll(filterItems.map { Pair(it.first, it.second) })
        adapter.notifyDataSetChanged()
    }

    /**
     * A null config changes nothing, so the previous rows stay on screen.
     */
    private fun applyConfig(config: ConfigQuery.Config?) {
        config?.let {
            countries = it.countriesStatesProvinces
            buildItems(it.countriesStatesProvinces)

            adapter.getItems().clear()
            adapter.getItems().addAll(items.map { Pair(it.first, it.second) })
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A header row is added only the first time a letter is seen. For input AT, BE, AU the rows
     * are A, AT, B, BE, AU, so grouping relies on the input already being sorted by country.
     */
    private fun buildItems(countriesStatesProvinces: List<ConfigQuery.CountriesStatesProvince>) {
        items.clear()
        val keys = mutableMapOf<String, Int>()
        countriesStatesProvinces.forEachIndexed { index, item ->
            val key = StringUtils.substringSafe(item.country, 0, 1)
            if (keys[key] == null) {
                keys[key] = index
                items.add(Triple(key, 0, ""))
            }
            // The third slot holds the translated name for this country.
            items.add(Triple(item.country, 1, StringUtils.translateKey(item.country, requireContext())))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity is not AboutMeActivity.
        listener = context as AboutMeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, not shared with the activity.
        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        // Observing from onCreate, with the fragment as lifecycle owner, registers the observer
        // once per fragment instance.
        observeConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val themeWrappedInflater =
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.SLTheme_Dark))
        binding = AboutMeCountrySelectionBinding.inflate(themeWrappedInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The config is reloaded on every resume, and each emission rebuilds `items` from scratch.
        viewModel.loadConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        binding.countriesRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.countriesRecyclerView.adapter = adapter

        binding.countrySelectionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs after every edit, including deletions back to an empty field.
                filterItems(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        binding.toolbar.skipButton.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun observeConfig() {
        viewModel.getConfig().observe(this) { config -> applyConfig(config) }
    }

    override fun onCountrySelected(country: String) {
        val params = Bundle()
        params.putString("address_country", country)
        // If the name matches no loaded country, provinces and states are null, which takes the
        // branch with no state or province field.
        val selectedCountry = countries.firstOrNull { it.country == country }
        val provinces = selectedCountry?.provinces
        val states = selectedCountry?.states
        params.putBoolean("address_has_states_or_provinces", !provinces.isNullOrEmpty() || !states.isNullOrEmpty())
        if (provinces.isNullOrEmpty() && states.isNullOrEmpty()) {
            params.putBoolean("address_show_state", false)
            params.putBoolean("address_show_province", false)
            // The caller must listen under this same request key to receive the bundle.
            setFragmentResult("91", params)
            dismiss()
            return
        }
        // When a country has both provinces and states, provinces win and the state field is
        // hidden.
        if (!provinces.isNullOrEmpty()) {
            params.putBoolean("address_show_state", false)
            params.putBoolean("address_show_province", true)
        } else {
            params.putBoolean("address_show_state", true)
            params.putBoolean("address_show_province", false)
        }
        setFragmentResult("91", params)
        dismiss()
    }
}
