/*
 * Shows the legal section of settings as a list of three titles and forwards a tap on a row to the
 * host activity, which must be a SettingsActivity acting as SettingsListener. The listener is
 * captured in onAttach and the view is inflated in onCreateView. The list is then filled and bound
 * in onActivityCreated, so a tap can only reach the listener after attach has run.
 */
package it.galvenex.sl.ui.fragments.settings.legal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import it.galvenex.R
import it.galvenex.databinding.SettingsLegalPageBinding
import it.galvenex.sl.ui.activities.settings.SettingsActivity
import it.galvenex.sl.ui.adapters.settings.legal.LegalLinksAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.settings.listeners.SettingsListener

class LegalListFragment : BaseFragment() {

    private lateinit var listener: SettingsListener
    private lateinit var binding: SettingsLegalPageBinding

    /**
     * Built on first access. Row positions map to actions by index, so they must match the order
     * of titles added in setupRecyclerView: 0 is privacy, 1 is terms and 2 is cookies. Any other
     * position does nothing.
     */
    private val adapter by lazy {
        LegalLinksAdapter(
            arrayListOf(),
            object : LegalLinksAdapter.OnLegalItemClickListener {
                override fun onItemClick(position: Int, title: String) {
                    when(position) {
                        0 -> {
                            listener.onPrivacyPolicyOpened()
                        }
                        1 -> {
                            listener.onTermsOpened()
                        }
                        2 -> {
                            listener.onCookieSettingsOpened()
                        }
                    }

                }

            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a SettingsActivity.
        listener = context as SettingsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsLegalPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.toolbar.backButton.setOnClickListener {
            dismiss()
        }

        // Clearing first keeps the list at three entries when the view is recreated and this runs
        // again.
        adapter.items.clear()
        adapter.items.addAll(
            listOf(
                getString(R.string.legalPage_title_privacyPolicy),
                getString(R.string.legalPage_title_termsAndConditions),
                getString(R.string.legal_cell_cookiesPolicies)
            )
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        fun newInstance() : LegalListFragment {
            return LegalListFragment()
        }
    }
}
