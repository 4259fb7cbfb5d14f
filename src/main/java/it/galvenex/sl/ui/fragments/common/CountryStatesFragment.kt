/*
 * Shows a searchable list of the states, or failing that the provinces, of one country, and
 * reports the chosen entry under fragment result key "92". The country comes from the arguments.
 * onCreate observes the view model's config, and onResume asks for it to be loaded. Each config
 * that arrives fills the full list and the adapter through bindConfig. Typing in the search field
 * narrows the adapter's items from that full list, and picking an item sends its name with a flag
 * telling a state from a province, then dismisses.
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Fade
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.SelectionStateOrProvinceBinding
import it.galvenex.sl.query.ConfigQuery.Config
import it.galvenex.sl.query.ConfigQuery.CountriesStatesProvince
import it.galvenex.sl.ui.activities.start.login.LoginActivity
import it.galvenex.sl.ui.adapters.common.StringListAdapter
import it.galvenex.sl.ui.adapters.common.StringListAdapter.StringItemListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

class CountryStatesFragment: BaseFragment(), StringItemListener {

    companion object Factory {
        fun newInstance(country: String): CountryStatesFragment {
            return CountryStatesFragment().apply {
                this.selectedCountry = country
                // The country is also written to the arguments because those survive recreation,
                // while the field would fall back to its empty default; onCreate reads it back
                // from there.
                this.arguments = Bundle().apply { putString("country", country) }

                this.enterTransition = Fade(Fade.MODE_IN)
                this.exitTransition = Fade(Fade.MODE_OUT)
            }
        }
    }

    private val adapter: StringListAdapter by lazy { StringListAdapter(ArrayList(), this)}

    /**
     * Full unfiltered list for the selected country; filterItems always copies from here, so the
     * adapter's own items can be cleared freely.
     */
    private val allStatesOrProvinces = mutableListOf<String>()

    private var selectedCountry: String = ""
    /**
     * True when the list holds states, false when it holds provinces; it is sent with the pick so
     * the receiver knows which of the two it got.
     */
    private var addressIsState: Boolean = true

    private lateinit var binding: SelectionStateOrProvinceBinding

    private lateinit var viewModel: AccountSettingsViewModel

    //region UI Setup

    private fun filterItems(stringToFilter: String) {
        val newItems = mutableListOf<String>()

        // Matching is a case-insensitive substring test, and an empty query keeps every entry; for
        // example, "ca" keeps "California" and "North Carolina" but drops "Texas".
        allStatesOrProvinces.forEach { state ->
            if (stringToFilter.isEmpty() || state.contains(stringToFilter, ignoreCase = true)) {
                newItems.add(state)
            }
        }

        adapter.items.clear()
        adapter.items.addAll(newItems)
        adapter.notifyDataSetChanged()
    }

    private fun bindConfig(config: Config?) {
        config?.let { c ->
            loadStatesForCountry(c.countriesStatesProvinces)

            adapter.items.clear()
            adapter.items.addAll(allStatesOrProvinces)
            binding.stateRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.stateRecyclerView.adapter = adapter
        }
    }

    private fun loadStatesForCountry(statesProvinces: List<CountriesStatesProvince>) {
        // Takes the first entry whose country equals selectedCountry ignoring case; when none
        // matches, both the list and addressIsState keep their previous values.
        statesProvinces.firstOrNull { it.country.equals(selectedCountry, ignoreCase = true) }?.also { countryStatesProvinces ->
            allStatesOrProvinces.clear()
            // States win whenever present; provinces are used only when the states list is empty.
            if (countryStatesProvinces.states.isEmpty()) {
                addressIsState = false
                allStatesOrProvinces.addAll(countryStatesProvinces.provinces)
            }
            else {
                addressIsState = true
                allStatesOrProvinces.addAll(countryStatesProvinces.states)
            }
        }
    }

    private fun observeConfig() {
        // LiveData delivers only while the owner is at least started, which for a fragment comes
        // after onViewCreated, so bindConfig can use binding.
        viewModel.getConfig().observe(this@CountryStatesFragment,
            Observer { data -> bindConfig(data) })
    }

    private fun setupViews() {
        val isLogin = requireActivity() is LoginActivity

        if (isLogin) {
            binding.container.setBackgroundColor(requireActivity().applicationContext.getColor(R.color.background_overlay_color))
        } else {
            binding.container.setBackgroundColor(requireActivity().applicationContext.getColor(R.color.sl_dark_grey))
        }

        binding.stateEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterItems(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    //endregion

    //region UI Events

    private fun onCloseClick(v: View) {
        dismiss()
    }

    //endregion

    //region Listener override

    override fun onItemClick(item: String) {
        Bundle().also { bundle ->
            bundle.putBoolean("address_is_a_state", addressIsState)
            bundle.putString("state_or_province", item)

            // The caller must register a result listener for the same key "92" and read the two
            // keys above to receive the pick.
            this@CountryStatesFragment.setFragmentResult("92", bundle)
        }

        dismiss()
    }

    //endregion

    //region Lifecycle method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments take precedence; the field value set in newInstance is used only when no
        // argument is present.
        selectedCountry = arguments?.getString("country") ?: selectedCountry

        viewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)

        observeConfig()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned with the dark theme, so this sheet's views use it whatever the
        // host activity's theme is.
        binding = SelectionStateOrProvinceBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.SLTheme_Dark)), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onResume() {
        super.onResume()

        // Requested on every resume; the result reaches bindConfig through the observer registered
        // in onCreate.
        viewModel.loadConfig()
    }

    //endregion
}
