package it.galvenex.sl.ui.fragments.tenthlife

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import it.galvenex.databinding.TenthLifeFaqBinding
import it.galvenex.sl.ui.fragments.tenthlife.adapter.FaqAdapter
import it.galvenex.sl.ui.fragments.tenthlife.adapter.FaqViewHolder
import it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModel

class TenthLifeFragment: Hilt_TenthLifeFragment() {
    private val viewModel: TenthLifeFaqViewModel by viewModels()
    private lateinit var binding: TenthLifeFaqBinding

    /**
     * The callback receives (expandedPosition, itemPosition), and they are passed on to
     * updateExpandedItem in swapped order.
     */
    private val faqAdapter by lazy {
        FaqAdapter { expandedPosition, itemPosition ->
            updateExpandedItem(itemPosition, expandedPosition)
        }
    }

    private fun setupListeners() {
        binding.toolbar.closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun observeFaqs() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // fragment itself may live on.
        viewModel.getFaqResult().observe(viewLifecycleOwner) { faqList ->
            faqAdapter.submitList(faqList)
        }
    }

    // Expands the tapped item and collapses the previously expanded one; tapping the expanded item collapses it.
    private fun updateExpandedItem(itemPosition: Int, expandedPosition: Int) {
        // -1 means no item, so the tapped row opens only when it is a real row other than the open
        // one.
        if ((itemPosition > -1) && (expandedPosition != itemPosition)) {
            val item = binding.recyclerView.findViewHolderForLayoutPosition(itemPosition) as FaqViewHolder
            item.toggle()
        }

        // Toggling the previously open row closes it. When it is also the tapped row, this is the
        // only toggle. A row out of view is bound again, closed, when it comes back.
        if (expandedPosition > -1) {
            val expandedItem = binding.recyclerView.findViewHolderForLayoutPosition(expandedPosition) as? FaqViewHolder
            expandedItem?.toggle() ?: faqAdapter.notifyItemChanged(expandedPosition)
        }
        // For example, if 2 is open and 5 is tapped, rows 5 and 2 toggle and 5 is stored. If 5 is
        // tapped again, only 5 toggles and -1 is stored.
        faqAdapter.expandedPosition = if (itemPosition == expandedPosition) -1 else itemPosition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TenthLifeFaqBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        binding.recyclerView.adapter = faqAdapter
        observeFaqs()
    }

}
