/*
 * Builds the details page as a RecyclerView whose rows are SustainabilityDetailsData entries, each
 * shown by a holder that owns a nested RecyclerView. TITLE rows go to DetailsViewHolder, which
 * fills a BlockContentAdapter and reports half the nested list's height to a LayoutHeightListener.
 * TEXT rows go to NestedListViewHolder, which fills a PlainTextAdapter. Entries with other block
 * types, and the entry in the last position, become spacer rows. The view-type codes in
 * getItemViewType, onCreateViewHolder and onBindViewHolder must match.
 */
package it.galvenex.sl.ui.adapters.sustainability

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SustainabilityHeaderSpaceBinding
import it.galvenex.databinding.SustainabilityTextBinding
import it.galvenex.databinding.SustainabilityTitleBinding
import it.galvenex.sl.model.sustainability.BlockContent
import it.galvenex.sl.model.sustainability.SustainabilityDetailsData
import it.galvenex.sl.type.BlockType
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.SustainabilityRecyclerViewLayoutManager

class SustainabilityDetailsAdapter(public val sustainabilityDetailsData: MutableList<SustainabilityDetailsData>, private val listener: LayoutHeightListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called by title rows with a pixel height derived from the nested list's measured height.
     */
    interface LayoutHeightListener {
        fun onHeightChanged(height: Int)
    }

    override fun getItemCount() = sustainabilityDetailsData.size

    override fun getItemViewType(position: Int): Int {
        // The last position is always a bottom spacer
        if( position == itemCount - 1) {
            // This check runs before the type check, so the last entry's own data is never shown.
            // With a single entry, the list is only a spacer.
            return 3
        }
        return when(sustainabilityDetailsData[position].type) {
            BlockType.TITLE -> 0
            BlockType.TEXT -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sustainabilityDetailsData[position]
        when(holder.itemViewType) {
            0 -> {
                val view = holder as DetailsViewHolder
                view.bind(item)
            }
            1 -> {
                val view = holder as NestedListViewHolder
                view.bind(item)
            }
            2 -> {
                // Spacers for other block types are not resized and keep the height set in the
                // header-space layout. The last-position spacer is a separate view type, so its 81
                // dp height is never carried over to these holders.
                holder as SpacerViewHolder
            }
            3 -> {
                val view = holder as SpacerViewHolder
                // On every bind, sets the bottom spacer's height to the pixel value that SlUtils
                // returns for 81.
                view.setSpacerHeight(SlUtils.instance.dpToPx(81, view.binding.root.context))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                DetailsViewHolder(SustainabilityTitleBinding.inflate(layoutInflater, parent, false), listener)
            }
            1 -> {
                NestedListViewHolder(SustainabilityTextBinding.inflate(layoutInflater, parent, false))
            }
            2 -> {

                SpacerViewHolder(SustainabilityHeaderSpaceBinding.inflate(layoutInflater, parent, false))
            }
            3 -> {
                SpacerViewHolder(SustainabilityHeaderSpaceBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                DetailsViewHolder(SustainabilityTitleBinding.inflate(layoutInflater, parent, false), listener)
            }
        }
    }

    class DetailsViewHolder(private val binding: SustainabilityTitleBinding, private val layoutDrawnListener: LayoutHeightListener): RecyclerView.ViewHolder(binding.root) {

        private val adapter: BlockContentAdapter

        init {
            this.adapter = BlockContentAdapter(mutableListOf<BlockContent>())
            // The custom layout manager receives a callback that reports the height. When that
            // callback runs is decided by SustainabilityRecyclerViewLayoutManager.
            binding.titleRecyclerView.layoutManager = SustainabilityRecyclerViewLayoutManager(binding.root.context) {
                notifyHeight()
            }
            binding.titleRecyclerView.adapter = adapter
        }

        private fun notifyHeight() {
            // Integer division halves the height and drops any remainder, so 601 px gives 300.
            // Every title row shares the same listener instance.
            layoutDrawnListener.onHeightChanged(binding.titleRecyclerView.height / 2)
        }

        /**
         * Replaces the nested blocks in place and calls notifyDataSetChanged, so a recycled holder
         * shows only the new entry's blocks.
         */
        fun bind(menuItems: SustainabilityDetailsData) {
            adapter.blocks.clear()
            adapter.blocks.addAll(menuItems.blocks)
            adapter.notifyDataSetChanged()
        }


    }

    class NestedListViewHolder(private val binding: SustainabilityTextBinding): RecyclerView.ViewHolder(binding.root) {

        private val adapter: PlainTextAdapter

        init {
            this.adapter = PlainTextAdapter(mutableListOf<BlockContent>())
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = adapter
        }

        fun bind(itemMenu: SustainabilityDetailsData) {
            adapter.textBlocks.clear()
            adapter.textBlocks.addAll(itemMenu.blocks)
            adapter.notifyDataSetChanged()
        }
    }

    class SpacerViewHolder(val binding: SustainabilityHeaderSpaceBinding): RecyclerView.ViewHolder(binding.root) {

        fun setSpacerHeight(height: Int) {
            val layoutParams = binding.headerSpace.layoutParams as ViewGroup.LayoutParams
            layoutParams.height = height
            // Assigning layoutParams back, rather than only changing height, makes the view
            // request a new layout so that the new height takes effect.
            binding.headerSpace.layoutParams = layoutParams
        }

    }
}
