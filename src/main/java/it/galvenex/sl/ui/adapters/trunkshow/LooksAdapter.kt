/*
 * Shows a list of looks, each with its name, a center-cropped image, a tap target and a favourite
 * toggle. The adapter keeps no per-row state: every bind resets padding, image, favourite state
 * and listeners from the TrunkshowLooks at that position. Taps are sent to one of two callbacks
 * depending on the look's canOpenDetails flag, and favourite taps go to an optional third
 * callback.
 */
package it.galvenex.sl.ui.adapters.trunkshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.databinding.TrunkshowLooksMoreBinding
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.model.trunkshow.TrunkshowLooks

class LooksAdapter(val looks: MutableList<TrunkshowLooks>,
                   private val favoriteClickListener: ((TrunkshowLooks) -> Unit)?,
                   private val defaultClickListener: (String) -> Unit,
                   private val expandLookClickListener: (TrunkshowLooks) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return looks.size
    }

    /**
     * The unchecked cast holds because onCreateViewHolder only ever builds LookItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LooksAdapter.LookItemViewHolder).bind(position, looks[position], favoriteClickListener, defaultClickListener, expandLookClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TrunkshowLooksMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LookItemViewHolder(binding)
    }

    class LookItemViewHolder(private val binding: TrunkshowLooksMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, look: TrunkshowLooks, favoriteClickListener: ((TrunkshowLooks) -> Unit)?,
                 lookClicked: (String) -> Unit, expandLookClickListener: (TrunkshowLooks) -> Unit) {
            binding.collectionName.text = look.name
            // Positions 0, 1 and 2 get 80dp of top padding, and every other row is reset to zero;
            // the reset is needed because a recycled holder would otherwise keep the padding from
            // an earlier top-row bind.
            if (position == 0 || position == 1 || position == 2) {
                binding.root.setPadding(0, 80.dpToPx(binding.root.context), 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }

            Glide.with(binding.looksImage.context)
                    .load(look.pictureUrl)
                    .centerCrop()
                    .into(binding.looksImage)

            // A look that can open details passes the whole object to expandLookClickListener;
            // otherwise only its id reaches lookClicked.
            binding.container.setOnClickListener {
                if (look.canOpenDetails) {
                    expandLookClickListener.invoke(look)
                } else {
                    lookClicked.invoke(look.id)
                }
            }

            binding.likeView.setIsFavorite(look.isMyFavourite)
            // The like view flips its own state before the optional listener runs, so the icon
            // still toggles when favoriteClickListener is null.
            binding.likeView.setOnClickListener { v: View ->
                binding.likeView.toggleFavorite()
                favoriteClickListener?.invoke(look)
            }
        }
    }
}
