/*
 * Lays out a grid of looks in three row styles, big, left and right, chosen by each item's
 * template dimension. getItemViewType turns the dimension into a view type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder dispatches on the holder class. All three
 * holders fill their rows through the same TrunkshowBinder steps: name, bottom margin from the
 * template, image, like toggle, extra spacing on the last row, and a tap listener. The big holder
 * also pads the first position's row at the top. The adapter reads items by position on each bind,
 * so changes to the mutable list show only after the matching notify call.
 */
package it.galvenex.sl.ui.adapters.trunkshow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.TrunkshowLooksBinding
import it.galvenex.databinding.TrunkshowLooksLeftBinding
import it.galvenex.databinding.TrunkshowLooksRightBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.model.trunkshow.ImageDimension
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.model.trunkshow.TrunkshowLooksGrid

class LooksGridAdapter(val items: MutableList<TrunkshowLooksGrid>,
                       private val favoriteClickListener: ((TrunkshowLooks) -> Unit)?,
                       private val lookClicked: ((TrunkshowLooks) -> Unit)): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These numbers must equal the ImageDimension values tested in onCreateViewHolder; if they
     * differ, every row falls into the else branch and is built as a big row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].template.dimension) {
            ImageDimension.BIG -> 0
            ImageDimension.LEFT -> 1
            ImageDimension.RIGHT -> 2
        }
    }

    /**
     * isLast is worked out on every bind, so when items are appended the row that used to be last
     * only loses its extra spacing once it is rebound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is LooksGridAdapter.RightLookViewHolder) {
            viewHolder.bind(items[position], favoriteClickListener, items.lastIndex == position, lookClicked)
        } else if (viewHolder is LooksGridAdapter.LeftLookViewHolder) {
            viewHolder.bind(items[position], favoriteClickListener, items.lastIndex == position, lookClicked)
        } else if (viewHolder is LooksGridAdapter.BigLookViewHolder) {
            viewHolder.bind(position, items[position], favoriteClickListener, items.lastIndex == position, lookClicked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ImageDimension.BIG.value -> {
                val binding = TrunkshowLooksBinding.inflate(inflater, parent, false)
                BigLookViewHolder(binding)
            }
            ImageDimension.LEFT.value -> {
                val binding = TrunkshowLooksLeftBinding.inflate(inflater, parent, false)
                LeftLookViewHolder(binding)
            }
            ImageDimension.RIGHT.value -> {
                val binding = TrunkshowLooksRightBinding.inflate(inflater, parent, false)
                RightLookViewHolder(binding)
            }
            else -> {
                val binding = TrunkshowLooksBinding.inflate(inflater, parent, false)
                BigLookViewHolder(binding)
            }
        }
    }

    class RightLookViewHolder(private val binding: TrunkshowLooksRightBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrunkshowLooksGrid, favoriteClickListener: ((TrunkshowLooks) -> Unit)?,
                 isLast: Boolean, lookClicked: (TrunkshowLooks) -> Unit) {
            binding.collectionName.text = item.trunkshowLook.name

            // The template margin must be set before setLastItemSpacing: setTemplateMargin
            // overwrites the bottom margin, and the last-row step then replaces it with 80dp
            // rather than adding to it.
            TrunkshowBinder.setTemplateMargin(item.template.marginBottom, binding.root)
            TrunkshowBinder.loadImage(item.trunkshowLook.pictureUrl, binding.looksImage)
            TrunkshowBinder.setLikeListener(binding.likeView, item, favoriteClickListener)
            TrunkshowBinder.setLastItemSpacing(isLast, binding.root)
            TrunkshowBinder.setLookClickListener(binding.root, lookClicked, item.trunkshowLook)
        }
    }

    class LeftLookViewHolder(private val binding: TrunkshowLooksLeftBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TrunkshowLooksGrid, favoriteClickListener: ((TrunkshowLooks) -> Unit)?,
                 isLast: Boolean, looClicked: (TrunkshowLooks) -> Unit) {
            binding.collectionName.text = item.trunkshowLook.name
            TrunkshowBinder.setTemplateMargin(item.template.marginBottom, binding.root)
            TrunkshowBinder.loadImage(item.trunkshowLook.pictureUrl, binding.looksImage)
            TrunkshowBinder.setLikeListener(binding.likeView, item, favoriteClickListener)
            TrunkshowBinder.setLastItemSpacing(isLast, binding.root)
            TrunkshowBinder.setLookClickListener(binding.root, looClicked, item.trunkshowLook)
        }
    }

    /**
     * Unlike the left and right holders, this one takes the adapter position so that only a big
     * row at position 0 gets the top offset.
     */
    class BigLookViewHolder(private val binding: TrunkshowLooksBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, item: TrunkshowLooksGrid, favoriteClickListener: ((TrunkshowLooks) -> Unit)?,
                 isLast: Boolean, lookClicked: (TrunkshowLooks) -> Unit) {
            binding.collectionName.text = item.trunkshowLook.name
            TrunkshowBinder.setTemplateMargin(item.template.marginBottom, binding.root)
            TrunkshowBinder.loadImage(item.trunkshowLook.pictureUrl, binding.looksImage)
            TrunkshowBinder.setLikeListener(binding.likeView, item, favoriteClickListener)
            TrunkshowBinder.setLastItemSpacing(isLast, binding.root)
            TrunkshowBinder.setLookClickListener(binding.root, lookClicked, item.trunkshowLook)
            // The else branch clears padding left by an earlier bind at position 0, because
            // holders are recycled.
            if (position == 0) {
                binding.root.setPadding(0, 80.dpToPx(binding.root.context), 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }
        }
    }
}
