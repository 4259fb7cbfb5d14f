/*
 * Lists size type strings as rows labelled through SlUtils.lookupString, and reports the raw type
 * string of the tapped row to the listener. Each holder is its own click listener, registered
 * once, and reads the type that its latest bind stored. `items` is a mutable list that
 * SizeGuideAdapter edits in place before calling notifyDataSetChanged.
 */
package it.galvenex.sl.ui.adapters.settings.sizesguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.SettingsSizesGuideGenderSelectedTypeItemBinding
import it.galvenex.sl.utils.SlUtils

class SizeTypeAdapter(var items: MutableList<String>, private val listener: OnSizeTypeSelectedListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SizeTypeViewHolder(
            SettingsSizesGuideGenderSelectedTypeItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       (holder as SizeTypeViewHolder).bind(items[position])
    }

    class SizeTypeViewHolder(private val binding: SettingsSizesGuideGenderSelectedTypeItemBinding,
        private val listener: OnSizeTypeSelectedListener ):
        RecyclerView.ViewHolder(binding.root), View.OnClickListener{

        /**
         * Written on each bind, so a recycled holder's click reports its current type.
         */
        private lateinit var sizeTypeGuide: String

        init{
            // Registered once per holder rather than per bind, because onClick reads the stored
            // field instead of a captured value.
            binding.root.setOnClickListener(this)
        }

        fun bind(sizeTypeGuide: String){
            this.sizeTypeGuide = sizeTypeGuide
            val realBaseString =
                binding.root.context.getString(R.string.sizes_guide_base_string)
            // The key is the resource string followed by the type, the reverse order of the gender
            // key in SizeGuideAdapter. For example, resource "size_" and type "shoes" give
            // "size_shoes".
            val missBaseString = String.format(
                "%s%s",
                realBaseString,
                sizeTypeGuide
            )
            val result = SlUtils.lookupString(missBaseString, binding.root.context, sizeTypeGuide)
            binding.label.text = result
        }

        override fun onClick(view: View) {
            // Reports the raw type string, not the looked-up label shown in the row.
            listener.onTypeSelected(this.sizeTypeGuide)
        }
    }

    interface OnSizeTypeSelectedListener{
        fun onTypeSelected(type: String)
    }
}
