/*
 * Lets the user pick a phone prefix from a country list grouped under first-letter headers, and
 * hands the chosen prefix back through a fragment result. The view model's config is observed once
 * the view exists and is reloaded on every resume. Each delivery rebuilds items from the config
 * prefixes and copies them into the adapter. Typing in the search field refilters from items, so
 * items always holds the full list while the adapter's list holds the visible subset.
 */
package it.galvenex.sl.ui.fragments.account.aboutme.phone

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
import it.galvenex.databinding.FragmentAboutMePhoneSelectionPrefixBinding
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.extensions.translateKey
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.ui.activities.aboutme.AboutMeActivity
import it.galvenex.sl.ui.adapters.start.register.CountryPrefixAdapter
import it.galvenex.sl.ui.fragments.account.listeners.AccountEditListener
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.settings.AccountSettingsViewModel

/**
 * Acts as its own CountryPrefixAdapter listener, so row taps arrive in onPrefixSelected.
 */
class PhonePrefixFragment : BaseFragment(), CountryPrefixAdapter.PrefixListener {
    private lateinit var viewModel: AccountSettingsViewModel
    private lateinit var binding: FragmentAboutMePhoneSelectionPrefixBinding
    private var accountListener: AccountEditListener? = null

    /**
     * Created lazily with an empty list on first use. bindConfig and filterItems clear and refill
     * its items list in place and never replace it.
     */
    private val adapter: CountryPrefixAdapter by lazy {
        return@lazy CountryPrefixAdapter(ArrayList(), this)
    }

    // Section headers (second == 0) and prefix rows (second == 1) with their translated country name
    private val items: MutableList<Triple<Any, Int, String>> = ArrayList()

    companion object {
        fun newInstance(): PhonePrefixFragment {
            return PhonePrefixFragment().apply {
                enterTransition = Fade(Fade.IN)
                exitTransition = Fade(Fade.OUT)
            }
        }
    }

    /**
     * An empty search keeps every item, headers included. Any other text keeps only prefix rows
     * whose translated name contains it, ignoring case, and drops all headers. Example: with
     * [("A",0,""), (p1,1,"Austria"), ("B",0,""), (p2,1,"Belgium")], the search "bel" leaves only
     * the Belgium row.
     */
    private fun filterItems(search: String) {
        val filteredItems =
            items.filter { old ->
                search.isEmpty() ||
                    (
                        old.second == 1 && old.third.contains(
                            search,
                            true
                        )
                        )
            }

        adapter.items.clear()
        adapter.items.addAll(filteredItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing on a null config or an empty countriesStatesProvinces list, which leaves the
     * views as they are. Otherwise it builds rows from config.prefixes, fills the adapter with all
     * of them and swaps the progress bar for the list container.
     */
    private fun bindConfig(config: ConfigQuery.Config?) {
        if (config == null) return
        if (config.countriesStatesProvinces.isEmpty()) return
        buildItems(config.prefixes)
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        // The layout manager and adapter are reassigned on every config delivery, and a delivery
        // follows each onResume reload.
        binding.prefixRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.prefixRecyclerView.adapter = adapter
        binding.container.visibility = View.VISIBLE
        binding.indeterminateBar.visibility = View.GONE
    }

    /**
     * Adds a header the first time a first letter appears, then the prefix row with its translated
     * name. Example: country keys "a1", "a2", "b1" give [("a",0,""), a1, a2, ("b",0,""), b1].
     */
    private fun buildItems(list: List<ConfigQuery.Prefix>) {
        items.clear()
        val groupedMap = mutableMapOf<String, Int>()
        list.forEachIndexed { i, item ->
            val letter = item.country.substringSafe(0, 1)
            // The stored index is never read; the map only records which letters already have a
            // header. In an unsorted list, each letter gets one header at its first occurrence,
            // and later rows with that letter sit under whatever header precedes them.
            if (groupedMap[letter] == null) {
                groupedMap[letter] = i
                items.add(Triple(letter, 0, ""))
            }
            // translateKey uses requireContext, so this must run while the fragment is attached.
            // The translated text is what filterItems searches, while the header letter comes from
            // the untranslated key.
            val text = item.country.translateKey(requireContext())
            items.add(Triple(item, 1, text))
        }
    }

    private fun setupListeners() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so it is dropped
        // when the view is destroyed and added again in the next onViewCreated.
        viewModel.getConfig().observe(viewLifecycleOwner, this::onConfigLoaded)
        binding.editText.addTextChangedListener(object : TextWatcher {
            // Refilters after every edit. Clearing the field brings the headers back because an
            // empty search keeps every item.
            override fun afterTextChanged(p0: Editable?) {
                filterItems(p0.toString())
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.closeButton.setOnClickListener(this::onCloseClicked)
    }

    private fun onConfigLoaded(config: ConfigQuery.Config?) {
        bindConfig(config)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Publishes the prefix under the "phone_prefix" key with request key "98". Only a
     * fragment-result listener registered for that same request key receives it, and then the
     * picker closes.
     */
    override fun onPrefixSelected(prefix: String) {
        val bundle = Bundle()
        bundle.putString("phone_prefix", prefix)
        setFragmentResult("98", bundle)
        dismiss()
    }

    /*
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   * *********** LIFECYCLE METHODS **********************************************************
   */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the host to be AboutMeActivity; any other host makes this cast throw a
        // ClassCastException.
        accountListener = context as AboutMeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its config data are not shared with the
        // host activity or other fragments.
        viewModel = ViewModelProvider(this)[AccountSettingsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wrapping the activity in SLTheme_Dark and cloning the inflater makes the inflated views
        // use that theme whatever theme the host applies.
        val contextThemeWrapper: Context =
            ContextThemeWrapper(activity, R.style.SLTheme_Dark)
        val clonedInflater = inflater.cloneInContext(contextThemeWrapper)
        binding =
            FragmentAboutMePhoneSelectionPrefixBinding.inflate(clonedInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Requests the config on every resume. Results arrive through the observer set in
        // setupListeners, which rebuilds the list each time.
        viewModel.loadConfig()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already set when the listeners are attached.
        setupListeners()
    }
}
