/*
 * Lists size comparisons: each row shows a size's `defaultSize` next to the entry in its
 * `localeMap` whose key matches `selectedIso` ignoring case. The first matching entry wins, and a
 * missing size or value shows as empty text. `showCheckmarks` sets the guide-visible flag on each
 * binding when it is inflated.
 */
package it.galvenex.sl.ui.adapters.settings.sizesguide

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.databinding.SettingsUpdateUserSizeGuideItemBinding
import it.galvenex.sl.query.SizeGuideQuery

class SizeComparisonAdapter(
    var sizes: List<SizeGuideQuery.Size>,
    var selectedIso: String,
    private val showCheckmarks: Boolean
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sizes.size

    /**
     * For example, with selectedIso "US", an entry keyed "us" is chosen. Entries with a null key
     * never match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SizeComparisonViewHolder).bind(
            sizes[position].defaultSize ?: "",
            sizes[position].localeMap.firstOrNull { it.key?.equals(selectedIso, true) == true }?.value ?: ""
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SizeComparisonViewHolder(
            SettingsUpdateUserSizeGuideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                // Fixed per holder at inflation, so it cannot differ between rows of one adapter.
                setGuideVisible(showCheckmarks)
            }
        )
    }

    class SizeComparisonViewHolder(private val binding: SettingsUpdateUserSizeGuideItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(yslSize: String, compareSize: String) {
            binding.titleText.text = yslSize
            binding.secondaryText.text = compareSize
        }
    }
}
