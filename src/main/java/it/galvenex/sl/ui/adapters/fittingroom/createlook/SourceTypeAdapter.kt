/*
 * Lists the available look sources as selectable rows and marks the one equal to selectedType.
 * Each row's title comes from `$InternalALPlugin`.getStringNoDefaultValue with the string resource
 * for its type. A tap disables the row through ViewUtils.disableTemporarily and then reports the
 * type to the listener.
 */
package it.galvenex.sl.ui.adapters.fittingroom.createlook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydalio.android.`$InternalALPlugin`

import it.galvenex.R
import it.galvenex.databinding.CreateLookSourceSelectionItemBinding
import it.galvenex.sl.model.enums.CreateLookSourceType
import it.galvenex.sl.utils.ViewUtils

class SourceTypeAdapter(
    private val items: List<CreateLookSourceType>,
    private val listener: SourceTypeListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, no row is marked as selected.
     */
    private var selectedType: CreateLookSourceType? = null

    /**
     * Only stores the value; rows show the change the next time they are bound.
     */
    fun setSelectedType(selectedType: CreateLookSourceType?) {
        this.selectedType = selectedType
    }

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder creates only SourceTypeViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as SourceTypeViewHolder).bind(items[position], selectedType == items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CreateLookSourceSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SourceTypeViewHolder(binding, listener)
    }

    class SourceTypeViewHolder(
        private val binding: CreateLookSourceSelectionItemBinding,
        private val listener: SourceTypeListener
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        lateinit var item: CreateLookSourceType

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(item: CreateLookSourceType, isSelected: Boolean) {
            this.item = item

            // LoveWall, Closet and NewInStore each set a title; any other type leaves sourceText
            // unchanged.
            when (item) {
                CreateLookSourceType.LoveWall -> {
                    binding.sourceText.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.fittingRoom_menu_love_wall_title)
                }
                CreateLookSourceType.Closet -> {
                    binding.sourceText.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.fittingRoom_menu_closet_title)
                }
                CreateLookSourceType.NewInStore -> {
                    binding.sourceText.text =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.fittingRoom_menu_new_in_store_title)
                }
                else -> {
                }
            }

            // GONE removes the selected mark from the row layout, rather than just hiding it.
            binding.selectedImage.visibility = if (isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * The view is disabled before the listener is called, and the item is the one stored by
         * the last bind.
         */
        override fun onClick(v: View) {
            ViewUtils.disableTemporarily(v)
            listener.onSourceTypeSelected(item)
        }
    }

    interface SourceTypeListener {
        fun onSourceTypeSelected(item: CreateLookSourceType)
    }
}
