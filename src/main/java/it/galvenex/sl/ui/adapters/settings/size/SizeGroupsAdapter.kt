/*
 * Renders size groups as expandable rows. Each header shows a title looked up from a resource
 * string plus the group type, together with the user's current value. Expanding a header reveals a
 * nested SizeOptionsAdapter holding that group's values. openPosition decides which row is open,
 * and highlightedPosition is passed to bind as the requesting flag. Both are read only while
 * binding, so a change shows only after the adapter is told to rebind. Header taps and option
 * picks go to SizeGroupListener with the outer row's layout position.
 */
package it.galvenex.sl.ui.adapters.settings.size

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.ItemSettingsUserSizesBinding
import it.galvenex.sl.query.ConfigQuery.Size
import it.galvenex.sl.utils.SlUtils

class SizeGroupsAdapter(items: MutableList<SizeModel>, private val listener: SizeGroupListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's list itself, not a copy, so outside edits to userValue appear on the next
     * rebind.
     */
    var items: MutableList<SizeModel> = items
        private set

    /**
     * -1 means no group is open. Every assignment, even of the same value, is reported to
     * onOpenPositionChanged.
     */
    var openPosition = -1
        set(value) {
            field = value
            listener.onOpenPositionChanged(value)
        }

    var highlightedPosition = 0

    /**
     * userValue is shown under the title and becomes the nested list's filter. Null or empty hides
     * the selection text.
     */
    data class SizeModel(val configSize: Size, var userValue: String?)

    interface SizeGroupListener {
        fun onSizeSelected(type: String, id: String, position: Int)
        fun onHeaderClicked(position: Int)
        fun onMoreRequested(type: String)
        fun onOpenPositionChanged(position: Int)
    }

    class SizeGroupViewHolder(
        val binding: ItemSettingsUserSizesBinding, val listener: SizeGroupListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        lateinit var configSize: Size

        /**
         * Built once per holder and reused across rebinds. populateItems replaces its contents
         * instead of creating a new adapter.
         */
        lateinit var adapter: SizeOptionsAdapter

        init {
            binding.root.setOnClickListener(this)
            adapter = SizeOptionsAdapter(
                mutableListOf(),
                object : SizeOptionsAdapter.OnSizeOptionListener {
                    override fun onMoreClick() {
                        listener.onMoreRequested(configSize.type)
                    }

                    // The tapped option is marked locally before the outer listener hears of it,
                    // so the mark moves even if the outer row is not rebound. The position sent
                    // out is the outer row's, not the option's.
                    override fun onSizeSelected(id: String, position: Int) {
                        adapter.filter = id
                        adapter.notifyDataSetChanged()
                        listener.onSizeSelected(configSize.type, id, layoutPosition)
                    }
                })
            binding.itemsRecyclerview.layoutManager = LinearLayoutManager(binding.root.context)
            binding.itemsRecyclerview.adapter = adapter
        }

        private fun setExpanded(expanded: Boolean) {
            binding.itemsRecyclerview.visibility = if (expanded) View.VISIBLE else View.GONE
            if (expanded) {
                binding.sizeForwardImage.rotation = 180f
            } else {
                binding.sizeForwardImage.rotation = 0f
            }
        }

        private fun showSelection(selectedItem: String?) {
            // A null value counts as absent: null?.isEmpty() gives null, which is not false, so
            // the text is hidden.
            binding.selectedItemText.visibility =
                if (selectedItem?.isEmpty() == false) View.VISIBLE else View.GONE
            binding.selectedItemText.text = selectedItem
        }

        private fun showTitle(configSize: Size) {
            val context = binding.root.context
            // The key is the resource string followed directly by configSize.type with no
            // separator. The type is also handed to lookupString.
            val baseString = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.my_sizes_base_string)
            val encodedKey = String.format("%s%s", baseString, configSize.type)
            val decodedString = SlUtils.lookupString(encodedKey, context, configSize.type)
            binding.titleText.text = decodedString
        }

        /**
         * Spins the arrow 0 to 180 degrees about its centre over 500 ms at constant speed. A view
         * animation leaves the rotation property unchanged, so the caller adds the 180 when it
         * ends.
         */
        private fun animateArrow(listener: Animation.AnimationListener) {
            val animation = RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 500
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(listener)
            binding.sizeForwardImage.startAnimation(animation)
        }

        private fun populateItems(configSize: Size, selectedItem: String?) {
            // Clearing and refilling keeps the same list instance the nested adapter reads. The
            // filter is set before the refresh so the rows bind with the new selection.
            adapter.items.clear()
            adapter.filter = selectedItem
            adapter.items.addAll(configSize.values)
            adapter.notifyDataSetChanged()
        }

        fun bind(configSize: Size, selectedSize: String?, expanded: Boolean, requesting: Boolean) {
            // Stored first because the nested option callbacks read configSize.type when tapped.
            this.configSize = configSize
            if (requesting) {
                binding.itemsRecyclerview.visibility =
                    if (binding.itemsRecyclerview.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.sizeForwardImage.rotation = 0f
            }
            setExpanded(expanded)
            populateItems(configSize, selectedSize)
            showTitle(configSize)
            showSelection(selectedSize)
        }

        override fun onClick(v: View?) {
            listener.onHeaderClicked(layoutPosition)
            animateArrow(object : Animation.AnimationListener {
                override fun onAnimationRepeat(p0: Animation?) {}

                // Adds rather than assigns, so repeated taps give 180, 360 and so on. These look
                // the same as 0 and 180 until the next bind resets the value through setExpanded.
                override fun onAnimationEnd(p0: Animation?) {
                    binding.sizeForwardImage.rotation += 180f
                }

                override fun onAnimationStart(p0: Animation?) {}
            })
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * With openPosition 2, row 2 binds expanded. With highlightedPosition 0, only row 0 gets the
     * requesting flag.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as SizeGroupViewHolder).bind(
            items[position].configSize,
            items[position].userValue,
            openPosition == position,
            highlightedPosition == position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SizeGroupViewHolder(
        ItemSettingsUserSizesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        listener
    )

}
