/*
 * Lists country dialling prefixes under first-letter headers, lets the user filter them by
 * translated country name, and returns the chosen prefix to the parent. onCreate obtains a
 * RegisterViewModel and observes its config before onCreateView calls loadConfig. When a config
 * arrives, showPrefixes builds display rows, fills the adapter's list in place and swaps the
 * progress bar for the list. A selection is published under result key "98", with the prefix in
 * the bundle key "prefix".
 */
package it.galvenex.sl.ui.fragments.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.databinding.RegisterPrefixSelectionBinding
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.extensions.translateKey
import it.galvenex.sl.query.ConfigQuery
import it.galvenex.sl.ui.adapters.start.register.CountryPrefixAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.viewmodels.start.register.RegisterViewModel

class RegisterPrefixDialog : BaseFragment(), CountryPrefixAdapter.PrefixListener {

    private lateinit var viewModel: RegisterViewModel
    private lateinit var binding: RegisterPrefixSelectionBinding

    /**
     * Created lazily with an empty list; every later update mutates its items list in place
     * instead of creating a new adapter.
     */
    private val prefixAdapter : CountryPrefixAdapter by lazy {
        CountryPrefixAdapter(arrayListOf(), this)
    }
    private val allPrefixes = mutableListOf<ConfigQuery.Prefix>()
    /**
     * Each row is a Triple of payload, kind and label: kind 0 is a header with the letter as
     * payload and an empty label, and kind 1 is a ConfigQuery.Prefix with its translated country
     * name as label.
     */
    private val displayItems = mutableListOf<Triple<Any, Int, String>>()

    private fun getAdapter() : CountryPrefixAdapter {
        return this.prefixAdapter
    }

    companion object Factory {
        fun newInstance() = RegisterPrefixDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so this view model instance is not shared with the screen that
        // opened the dialog; the chosen value travels back through setFragmentResult instead.
        viewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        getViewModelObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RegisterPrefixSelectionBinding.inflate(inflater, container, false)

        initializeViews()

        return binding.root
    }

    private fun initializeViews() {

        binding.prefixSelectionIndeterminateBar.visibility = View.VISIBLE

        // The observer registered in onCreate already exists when this load starts, so the result
        // reaches showPrefixes.
        viewModel.loadConfig()

        val trw = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* DO NOTHING */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* DO NOTHING */
            }

            override fun afterTextChanged(s: Editable?) {
                filterPrefixes(s.toString())
            }
        }
        binding.prefixSelectionEditText.addTextChangedListener(trw)
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun filterPrefixes(filteredString: String) {
        val filteredList = mutableListOf<Triple<Any, Int, String>>()
        displayItems.forEach {
            // An empty filter keeps every row, headers included. Otherwise only kind 1 rows whose
            // label contains the text, ignoring case, are kept, so headers disappear; for example,
            // "ita" keeps an "Italy" row but drops its header.
            if (filteredString.isEmpty() || (it.second == 1 && it.third.contains(filteredString, ignoreCase = true))) {
                filteredList.add(it)
            }
        }

        // The adapter's list is replaced in place and fully rebound with notifyDataSetChanged.
        getAdapter().items.clear()
        getAdapter().items.addAll(filteredList)
        getAdapter().notifyDataSetChanged()
    }

    private fun getViewModelObservers() {
        viewModel.getConfig().observe(this, ::showPrefixes)
    }

    private fun showPrefixes(data: ConfigQuery.Config?) {
        if (data != null) {

            // Appends the rows for this config to displayItems before the adapter is filled from
            // that list.
            buildPrefixItems(data.prefixes)

            // Save the currently loaded complete set of prefixes
            allPrefixes.clear()
            allPrefixes.addAll(data.prefixes)

            this.getAdapter().items.clear()
            this.getAdapter().items.addAll(displayItems)

            binding.prefixRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.prefixRecyclerView.adapter = this.getAdapter()


            binding.prefixSelectionContainer.visibility = View.VISIBLE
            binding.prefixSelectionIndeterminateBar.visibility = View.GONE
        }
    }

    override fun onPrefixSelected(selectedPrefix: String) {
        val bundle: Bundle = Bundle().apply {
            this.putString("prefix", selectedPrefix)
        }

        // The parent must listen for this same key "98" to receive the bundle.
        setFragmentResult("98", bundle)

        this.dismiss()
    }

    private fun buildPrefixItems(prefixList: List<ConfigQuery.Prefix>) {

        // Maps each group letter to the index of the first prefix that has it; it only serves to
        // detect when a letter is seen for the first time.
        val groupMap = mutableMapOf<String, Int>()

        prefixList.forEachIndexed { index, prefix ->

            val group = prefix.country.substringSafe(0, 1)

            if (groupMap[group] == null) {
                groupMap[group] = index
                displayItems.add(Triple(group, 0, ""))
            }

            displayItems.add(
                Triple(
                    prefix, 1, prefix.country.translateKey(
                        requireContext()
                    )
                )
            )
        }
    }

    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
