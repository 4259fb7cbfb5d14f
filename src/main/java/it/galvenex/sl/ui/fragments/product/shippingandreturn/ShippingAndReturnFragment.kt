/*
 * Shows shipping and returns information as a list of title/text pairs in a RecyclerView, where
 * tapping a row toggles its selection. The view model is created and observed in onCreate, and
 * setupViews starts the fetch, so each emission refills the adapter's list and redraws it. The
 * host must be a ProductActivity, whose loading state flips together with the toolbar's visibility
 * on pause and resume.
 */
package it.galvenex.sl.ui.fragments.product.shippingandreturn

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import it.galvenex.databinding.PdpShippingAndReturnsBinding
import it.galvenex.sl.query.ShippingAndReturnsQuery
import it.galvenex.sl.ui.activities.product.ProductActivity
import it.galvenex.sl.ui.adapters.shippingandreturns.ShippingAndReturnsAdapter
import it.galvenex.sl.ui.fragments.base.BaseFragment
import it.galvenex.sl.ui.fragments.product.listener.ProductListener
import it.galvenex.sl.viewmodels.product.ShippingAndReturnsViewModel

class ShippingAndReturnFragment : BaseFragment() {
    private lateinit var binding: PdpShippingAndReturnsBinding
    private lateinit var viewModel: ShippingAndReturnsViewModel
    private lateinit var listener: ProductListener

    companion object {
        fun newInstance() = ShippingAndReturnFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the fragment is attached to any other activity.
        this.listener = context as ProductActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing here, before onCreateView runs, means the result of the fetch started in
        // setupViews already has a receiver.
        viewModel = ViewModelProvider(this).get(ShippingAndReturnsViewModel::class.java)
        this.observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PdpShippingAndReturnsBinding.inflate(inflater, container, false)
        this.setupViews()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Loading is set while paused and cleared on resume, so the activity's indicator follows
        // whether this screen is in front.
        listener.setLoading(true)
        binding.toolbar.toolbar.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        listener.setLoading(false)
        binding.toolbar.toolbar.visibility = View.VISIBLE
    }

    /**
     * Starts empty and is filled by updateContent; a row click passes its position straight to
     * toggleItem.
     */
    private val adapter = ShippingAndReturnsAdapter(arrayListOf(), object: ShippingAndReturnsAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            toggleItem(position)
        }
    })

    private fun setupViews() {
        binding.itemsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsRecycler.adapter = adapter

        binding.toolbar.closeButton.setOnClickListener { dismiss() }

        // Runs on every view creation, so a recreated view requests the data again.
        viewModel.fetchShippingAndReturns()
    }

    private fun observeViewModel() {
        // The observer is bound to the fragment rather than its view, and each emission replaces
        // the adapter's existing items.
        viewModel.getShippingAndReturnsLiveData().observe(this, { data ->
            updateContent(data)
        })
    }

    private fun updateContent(data: ShippingAndReturnsQuery.Data) {
        adapter.items.clear()
        // A page becomes a row only when its title is non-empty; its text is then unwrapped with
        // !!, so a null text throws NullPointerException.
        if(!data.config?.shippingPage?.title.isNullOrEmpty()) {
            adapter.items.add(
                Pair(
                    data.config?.shippingPage?.title!!,
                    data.config!!.shippingPage!!.text!!
                )
            )
        }
        if(!data.config?.returnsPage?.title.isNullOrEmpty()) {
            adapter.items.add(
                Pair(
                    data.config?.returnsPage?.title!!,
                    data.config!!.returnsPage!!.text!!
                )
            )
        }
        // The list ends with zero, one or two rows, shipping before returns.
        adapter.notifyDataSetChanged()
    }

    // Selecting the already selected item clears the selection
    private fun toggleItem(position: Int) {
        // -1 means no row is selected; with row 1 selected, tapping 1 gives -1 and tapping 0 gives
        // 0.
        adapter.selectedPosition = when(adapter.selectedPosition) {
            position -> -1
            else -> position
        }
        // A full refresh redraws both the previously selected row and the newly selected one.
        adapter.notifyDataSetChanged()
    }
}
