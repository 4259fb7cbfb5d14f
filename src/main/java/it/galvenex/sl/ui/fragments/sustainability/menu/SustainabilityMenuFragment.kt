/*
 * Shows a sustainability menu as a vertical list over a background image, for the menu id passed
 * through newInstance. The view model is observed once in onCreate and asked to load again on
 * every onResume, using the current connectivity. Its item list replaces the adapter's contents,
 * and its image URL is drawn with Glide, which then hides the loader. Errors go to the base
 * fragment handlers, and a tapped row is reported to the host activity with the whole list and the
 * row's position.
 */
package it.galvenex.sl.ui.fragments.sustainability.menu

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import it.galvenex.databinding.SustainabilityMenuBinding
import it.galvenex.sl.model.sustainability.SustainabilityContent
import it.galvenex.sl.ui.activities.sustainability.SustainabilityActivity
import it.galvenex.sl.ui.adapters.sustainability.SustainabilityMenuAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.sustainability.SustainabilityItemListener
import it.galvenex.sl.viewmodels.sustainability.SustainabilityViewModel

class SustainabilityMenuFragment : BaseFragment() {

    private lateinit var listener: SustainabilityItemListener
    private lateinit var binding: SustainabilityMenuBinding
    private lateinit var viewModel: SustainabilityViewModel
    private lateinit var sustainabilityMenuId: String
    /**
     * Built when the field is initialised, before any view exists. The click callback reads
     * listener and the adapter's own list only when a row is tapped, which happens after onAttach.
     */
    private val adapter =
        SustainabilityMenuAdapter(ArrayList(), object : SustainabilityMenuAdapter.OnMenuItemClickListener {
            override fun onMenuItemClick(selectedId: String) {
                val items = getItems()
                // Position of the tapped id in the current list: ids [a, b, c] with b selected
                // give 1, and an id not in the list gives -1.
                val currentIndex = items.indexOfFirst { it.id == selectedId }
                listener.onItemsChanged(items, currentIndex)
            }
        })

    companion object Factory {
        fun newInstance(sustainabilityMenuId: String): SustainabilityMenuFragment =
            SustainabilityMenuFragment().apply {
                this.arguments = Bundle().apply {
                    putString("arg_sustainabilityMenuId", sustainabilityMenuId)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a SustainabilityActivity; any other context makes this cast throw.
        listener = context as SustainabilityActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without the key yields an empty id instead of leaving the property unset.
            sustainabilityMenuId = it.getString("arg_sustainabilityMenuId") ?: ""
        }
        viewModel = ViewModelProvider(this).get(SustainabilityViewModel::class.java)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SustainabilityMenuBinding.inflate(inflater, container, false)
        setupRecyclerView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadMenu(sustainabilityMenuId, hasInternetConnection())
    }

    private fun observeViewModel() {
        // The observers are bound to the fragment's lifecycle, not the view's, so they are added
        // once per fragment instance rather than once per view.
        viewModel.getItems().observe(this, Observer(::replaceItems))
        viewModel.onError().observe(this, Observer(::handleGenericError))
        viewModel.getBackgroundImageUrl().observe(this, Observer(::showImage))
        viewModel.onException().observe(this, Observer(::handleException))
    }

    private fun setupRecyclerView() = with(binding) {
        sustainabilityMenuRecyclerView.layoutManager = LinearLayoutManager(root.context)
        sustainabilityMenuRecyclerView.adapter = adapter
        // The loader starts visible on each new view and is hidden by loadImage once an image URL
        // arrives.
        indeterminateBar.root.visibility = View.VISIBLE
        backButton.setOnClickListener { this@SustainabilityMenuFragment.dismiss() }
    }

    private fun showImage(url: String) {
        loadImage(url)
    }

    private fun loadImage(url: String) {
        Glide
            .with(this)
            .load(url)
            .centerCrop()
            .into(binding.sustainabilityMenuBackground)

        // Hide the loader after a fixed delay, independently of the image load result
        Handler(Looper.getMainLooper()).postDelayed({
            binding.indeterminateBar.root.visibility = View.GONE
        }, 500)
    }

    private fun getItems(): MutableList<SustainabilityContent> = adapter.sustainabilityMenuItems
    /**
     * Edits the adapter's list in place and then redraws every row, so getItems in the click
     * callback always sees the latest items.
     */
    private fun replaceItems(items: List<SustainabilityContent>) {
        getItems().clear()
        getItems().addAll(items)
        adapter.notifyDataSetChanged()
    }
}
