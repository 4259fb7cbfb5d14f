/*
 * Lets the user pick one ISO code and hands it back to the calling fragment as a fragment result.
 * newInstance packs the current code, the list as Gson JSON and a theme flag into arguments.
 * onCreate unpacks them, and setupViews pushes them into a lazily built IsoCodeAdapter. A row tap
 * updates currentIso, refreshes the adapter, publishes the result and closes.
 */
package it.galvenex.sl.ui.fragments.account.sizesguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import it.galvenex.databinding.SettingsSizeGuideSelectIsoBinding
import it.galvenex.sl.ui.adapters.settings.sizesguide.IsoCodeAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment

class SizeGuideIsoDialog : BaseFragment() {

    /**
     * Set from arguments in onCreate and again on each selection. Reading it before either throws,
     * so the dialog must be built with newInstance.
     */
    private lateinit var currentIso: String
    /**
     * Drives both the binding's selected state and whether the adapter shows checkmarks.
     */
    private var themeType: Boolean = false
    private lateinit var isoLists: List<String>
    private lateinit var binding: SettingsSizeGuideSelectIsoBinding


    private val adapter: IsoCodeAdapter by lazy {
        IsoCodeAdapter(emptyList(), showCheckmarks = false, listener = object : IsoCodeAdapter.OnIsoSelectedListener {
            override fun onIsoSelected(iso: String) {
                // Assigned before finishWithIso because the result bundle is filled from
                // currentIso, not from the parameter.
                currentIso = iso
                finishWithIso(iso)
            }
        })
    }

    companion object {
        fun newInstance(
            currentIso: String,
            isoLists: List<String>,
            themeType: Boolean
        ): SizeGuideIsoDialog {
            val fragment = SizeGuideIsoDialog()
            val args = Bundle()
            args.putString("currentIso", currentIso)
            // Stored as JSON text so the list fits in the Bundle as one string, and onCreate
            // parses it back as an Array<String>.
            args.putString("isoLists", Gson().toJson(isoLists))
            args.putBoolean("themeType", themeType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            themeType = it.getBoolean("themeType", false)
            currentIso = it.getString("currentIso", "")
            val isoListsArgs: String? = it.getString("isoLists")
            // If arguments are absent this block is skipped and both lateinit fields stay unset.
            isoLists =
                Gson().fromJson(isoListsArgs, Array<String>::class.java).toList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SettingsSizeGuideSelectIsoBinding.inflate(inflater, container, false)
        binding.setSelected(themeType)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsRecyclerView.adapter = adapter
        binding.itemsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        adapter.showCheckmarks = themeType
        adapter.query = currentIso
        adapter.isoList = isoLists
        // A full refresh, because query, list and checkmark mode all change together.
        adapter.notifyDataSetChanged()
    }

    // Hands the selected ISO back to the caller as fragment result "116" and closes.
    private fun finishWithIso(iso: String) {
        adapter.query = iso
        adapter.notifyDataSetChanged()
        val result = Bundle()
        result.putString("iso", currentIso)
        // The caller must listen on this same key, and the bundle's only entry is "iso".
        setFragmentResult("116", result)
        dismiss()
    }
}
