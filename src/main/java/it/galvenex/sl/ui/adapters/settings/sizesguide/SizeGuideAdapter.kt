/*
 * Shows gender size guides as expandable rows, each with a localized title and a nested list of
 * size types. Tapping a row rotates its arrow by half a turn and flips the nested list's
 * visibility at the start of that animation. Each holder owns one nested SizeTypeAdapter, kept
 * across rebinds, whose list bind refreshes in place. A type tap goes through
 * SizeTypeSelectListener, which reads the holder's currently bound guide and passes its gender
 * with the type to the outer listener.
 */
package it.galvenex.sl.ui.adapters.settings.sizesguide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.galvenex.R
import it.galvenex.databinding.LayoutSizeGuideItemBinding
import it.galvenex.sl.query.SizeGuideQuery
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.utils.SlUtils

class SizeGuideAdapter(
    val genders: MutableList<SizeGuideQuery.SizeGuide>,
    private val listener: OnSizeGuideSelectedListener
) :
    RecyclerView.Adapter<SizeGuideAdapter.SizeGuideViewHolder>() {

    override fun getItemCount(): Int = genders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeGuideViewHolder {
        return SizeGuideViewHolder(
            LayoutSizeGuideItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ),
            listener
        )
    }

    override fun onBindViewHolder(holder: SizeGuideViewHolder, position: Int) {
        holder.bind(genders[position])
    }

    class SizeGuideViewHolder(
        private val binding: LayoutSizeGuideItemBinding,
        private val listener: OnSizeGuideSelectedListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Written by bind and read when a nested type is tapped, so the reported gender follows
         * whichever guide the recycled holder shows now.
         */
        private lateinit var gender: SizeGuideQuery.SizeGuide

        /**
         * Built on first use in init, with an empty list that bind later fills. Each holder gets
         * its own instance.
         */
        private val typesAdapter by lazy {
            SizeTypeAdapter(ArrayList(), SizeTypeSelectListener(this))
        }

        init{
            binding.itemsRecyclerview.layoutManager = LinearLayoutManager(itemView.context)
            binding.itemsRecyclerview.adapter = typesAdapter

            // The whole row toggles expansion. Taps on nested type rows go to the nested adapter's
            // own listener instead.
            binding.root.setOnClickListener {
                rotateArrow()
            }
        }

        private fun rotateArrow() {
            binding.forwardImage.animate().apply {
                // Relative rotation, so successive taps turn the arrow 0→180→360 and it alternates
                // direction visually.
                rotationBy(180f)
                duration = 200L
                interpolator = LinearInterpolator()

                // Visibility flips when the animation starts, not when it ends.
                withStartAction {
                    toggleItemsVisibility()
                }
            }.start()
        }

        private fun toggleItemsVisibility() {
            binding.itemsRecyclerview.visibility =
                if(binding.itemsRecyclerview.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        fun bind(gender: SizeGuideQuery.SizeGuide) {
            this.gender = gender

            val realBaseString =
                binding.root.context.getString(R.string.gender_sizes_guide_base_string)

            // The lookup key is the uppercased gender text followed by the resource string. For
            // example, a gender printing as "man" with resource text "_guide" gives "MAN_guide".
            val missBaseString = String.format(
                "%s%s",
                "${gender.gender}".uppercase(),
                realBaseString
            )

            val missId = SlUtils.lookupString(missBaseString, binding.root.context, "${gender.gender}")
            binding.itemTitle.text = missId

            // Null types become empty strings so the nested list has one entry per type.
            val types = gender.sizesByTypes.map { it.type ?: "" }
            // List equality compares contents in order. So rebinding the same guide skips the full
            // refresh, while a different guide replaces the nested list's contents in place.
            if(typesAdapter.items != types){
                typesAdapter.items.clear()
                typesAdapter.items.addAll(types)
                typesAdapter.notifyDataSetChanged()
            }
        }

        private class SizeTypeSelectListener(private val holder: SizeGuideViewHolder) :
            SizeTypeAdapter.OnSizeTypeSelectedListener{
            override fun onTypeSelected(type: String) {
                // Uses the holder's gender at click time and forces it non-null before forwarding.
                holder.listener.onSizeSelected(holder.gender.gender!!, type)
            }
        }
    }

    interface OnSizeGuideSelectedListener{
        fun onSizeSelected(sizeGender: SizeGender?, type: String)
    }
}
