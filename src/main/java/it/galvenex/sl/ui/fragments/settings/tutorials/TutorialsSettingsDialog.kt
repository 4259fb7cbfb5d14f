/*
 * Lists six fixed tutorial sections and hands a tapped section's StoreTab to the host
 * AccountActivity's openTutorialDetails. onAttach stores the host and onCreateView inflates the
 * binding. onActivityCreated then wires the back button and the recycler view, and that first use
 * builds the lazy adapter with its sections.
 */
package it.galvenex.sl.ui.fragments.settings.tutorials

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.SettingsTutorialsBinding
import it.galvenex.sl.constants.StoreTab
import it.galvenex.sl.ui.activities.account.AccountActivity
import it.galvenex.sl.ui.adapters.settings.tutorials.TutorialsAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment

class TutorialsSettingsDialog : BaseFragment() {

    companion object {
        fun newInstance(): TutorialsSettingsDialog {
            return TutorialsSettingsDialog()
        }
    }

    private lateinit var binding: SettingsTutorialsBinding
    /**
     * Set in onAttach and read only in the item click callback, which cannot fire before the
     * fragment is attached.
     */
    private lateinit var listener: AccountActivity

    /**
     * Lazy because buildSections calls requireContext, which throws before attach; the first
     * access is in setupViews.
     */
    private val adapter: TutorialsAdapter by lazy {
        TutorialsAdapter(buildSections(), object : TutorialsAdapter.OnItemClickListener {
            override fun onItemClick(item: StoreTab) {
                listener.openTutorialDetails(item)
            }
        })
    }

    /**
     * Each Triple holds the tab, its localized title and a third value that is always 0 here. The
     * order of the adds is the order passed to the adapter.
     */
    private fun buildSections(): ArrayList<Triple<StoreTab, String, Int>>{
        val sections = arrayListOf<Triple<StoreTab, String, Int>>()

        sections.add(Triple(StoreTab.TRY_IN_STORE, requireContext().getString(R.string.TutorialSection_tryInStore_title), 0))
        sections.add(Triple(StoreTab.MY_STORE, requireContext().getString(R.string.TutorialSection_myStore_title), 0))
        sections.add(Triple(StoreTab.NEW_IN, requireContext().getString(R.string.TutorialSection_newIn_title), 0))
        sections.add(Triple(StoreTab.LOVES, requireContext().getString(R.string.TutorialSection_loves_title), 0))
        sections.add(Triple(StoreTab.MY_CLOSEST, requireContext().getString(R.string.TutorialSection_myCloset_title), 0))
        sections.add(Triple(StoreTab.MY_OUTFITS, requireContext().getString(R.string.TutorialSection_myOutfits_title), 0))

        return sections
    }

    private fun setupViews() {
        binding.toolbar.backButton.setOnClickListener { dismiss() }

        binding.settingsItemRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.settingsItemRecyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the lateinit binding is already set when setupViews reads
        // it.
        setupViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not an AccountActivity.
        listener = context as AccountActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsTutorialsBinding.inflate(inflater, container, false)

        return binding.root
    }

}
