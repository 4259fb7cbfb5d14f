/*
 * Shows a list of purchase channels loaded by TenthLifeViewModel and returns the one the user
 * picks. Once the view exists, setupViews wires the list and asks the view model to load, and
 * observeState fills the adapter on Success or closes the screen on failure. A click highlights
 * the row, sends the channel as JSON through a fragment result and closes.
 */
package it.galvenex.sl.ui.fragments.tenthlife.manualverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.galvenex.databinding.TenthLifePurchaseChannelBinding
import it.galvenex.sl.model.tenthlife.TenthLifePurchaseChannel
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel
import it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel.ChannelsState

@AndroidEntryPoint
class ManualVerificationFragment : Hilt_ManualVerificationFragment(),
    ChannelAdapter.OnChannelClickListener {

    companion object {
        /**
         * Stores the channel in purchaseChannel, which setupViews later uses to highlight the
         * preselected row.
         */
        fun newInstance(channel : TenthLifePurchaseChannel): ManualVerificationFragment {
            val fragment = ManualVerificationFragment()
            fragment.purchaseChannel = channel
            return fragment
        }
    }

    private lateinit var binding: TenthLifePurchaseChannelBinding
    private var purchaseChannel: TenthLifePurchaseChannel? = null
    private val viewModel by viewModels<TenthLifeViewModel>()

    /**
     * Starts empty, and observeState fills it on Success. It is lazy, so it is built on its first
     * use in setupViews.
     */
    private val channelAdapter by lazy {
        ChannelAdapter(
            channels = arrayListOf(),
            tenthLifePurchaseChannelClickListener = this,
        )
    }

    private fun setupViews() {
        with(binding) {
            channelsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            channelsRecyclerView.adapter = channelAdapter

            closeButton.setOnClickListener {
                dismiss()
            }
            // The view model receives a flag saying whether the network is reachable, checked once
            // per view creation.
            viewModel.loadChannels(SlUtils.isNetworkAvailable(binding.root.context))
        }
        purchaseChannel?.let {
            val channel = it
            channelAdapter.apply {
                // The highlighted row is the position equal to the ordinal of the channel's type.
                // For example, a type with ordinal 2 highlights the third row, so the highlight
                // matches only when the rows follow the enum's order.
                selectedPosition = channel.type.ordinal
                notifyDataSetChanged()
            }
        }
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Both
        // Error and Exception close the dialog.
        viewModel.channels.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ChannelsState.Error -> {
                    dismiss()
                }
                is ChannelsState.Exception -> {
                    dismiss()
                }
                is ChannelsState.Success -> {
                    // Clearing first replaces the list instead of appending to it, so repeated
                    // Success states do not duplicate rows.
                    channelAdapter.channels.clear()
                    channelAdapter.channels.addAll(state.channels)
                    channelAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onChannelClick(purchaseChannel: TenthLifePurchaseChannel) {
        this.purchaseChannel = purchaseChannel
        channelAdapter.apply {
            selectedPosition = this@ManualVerificationFragment.purchaseChannel!!.type.ordinal
            notifyDataSetChanged()
        }
        val bundle = Bundle().apply {
            // The result goes out under the request key "141", with the channel serialized by Gson
            // under purchase_channel_key. A listener must use both keys and parse the JSON back
            // into a TenthLifePurchaseChannel.
            putString("purchase_channel_key", Gson().toJson(this@ManualVerificationFragment.purchaseChannel))
        }
        setFragmentResult("141", bundle)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifePurchaseChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // observeState needs viewLifecycleOwner, which exists only after onCreateView has returned
        // a view, as it has here.
        observeState()
    }
}
