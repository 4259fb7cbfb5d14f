/*
 * Shows a list of product filter sections, each a header row with a title, a summary of the
 * current selection, a dropdown arrow and a nested list of values that can be shown or hidden.
 * FilterAdapter picks one of three holders for each row by filter type: a 7-column color grid, a
 * size list, or a generic value list. Each holder copies the chosen ids from chosenFilters into
 * its inner adapter when bound. It then toggles ids locally on taps and reports each change
 * through FilterListener. The owner of this adapter is expected to keep chosenFilters and
 * selectedPosition in step with those callbacks, because every rebind redraws from those two
 * fields.
 */
package it.galvenex.sl.ui.adapters.common.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.databinding.CatalogProductFilterItemBinding
import it.galvenex.sl.model.filters.ProductFilterType
import it.galvenex.sl.model.filters.ProductFiltersChoosed
import it.galvenex.sl.ui.adapters.catalogue.filter.ColorFilterAdapter
import it.galvenex.sl.ui.adapters.catalogue.filter.FilterListAdapter
import it.galvenex.sl.ui.adapters.catalogue.filter.FilterValueAdapter
import it.galvenex.sl.utils.SlUtils

/**
 * Holds the filter rows and the current selections, and forwards header taps, value changes and
 * reset requests from every holder to the single FilterListener passed in.
 */
public class FilterAdapter(private val listener:FilterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows to display. The adapter never notifies itself, so whoever edits this list must call the
     * RecyclerView notify methods.
     */
    public  val filterItems:MutableList <ProductFilterAdapterModel> = mutableListOf()
    /**
     * Selections per filter type. When several entries share a type, only the first one found is
     * used, and a type with no entry is bound as an empty selection.
     */
    public var chosenFilters: MutableList <ProductFiltersChoosed > = mutableListOf()
    /**
     * Position of the one row drawn expanded on bind. With NO_POSITION (-1), no row matches and
     * all rows are bound collapsed.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    // 0: colors, 1: sizes, 2: any other filter type
    override fun getItemViewType(position: Int): Int {
        // These numbers must match the branches in onCreateViewHolder. A Sizes row gets 1, and a
        // Materials row falls through to 2.
        return when(filterItems[position].type)
        {
            ProductFilterType.Colors -> 0
            ProductFilterType.Sizes ->1

            else -> 2
        }
    }
    /**
     * One row per filter item.
     */
    override fun getItemCount(): Int = filterItems.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Color and size holders always look up their own fixed type. The generic branch instead
        // uses the row's type, so one holder class serves every other filter type.
        if (holder is ColorsViewHolder) {
            val chosenFilter = chosenFilters.firstOrNull { it.type == ProductFilterType.Colors }
            // A missing selection becomes a fresh empty list. Then the summary reads the "all"
            // label.
            holder.bind(filterItems[position], selectedPosition == position, chosenFilter?.items ?: arrayListOf() )
        }
        else if (holder is SizesViewHolder) {
            val chosenFilter = chosenFilters.firstOrNull { it.type == ProductFilterType.Sizes }
            holder.bind(filterItems[position], selectedPosition == position, chosenFilter?.items ?: arrayListOf() )
        }
        else {
            // The cast to ValuesViewHolder holds because view type 2 is the only type left, and
            // onCreateViewHolder builds a ValuesViewHolder for it.
            val chosenFilter = chosenFilters.firstOrNull { it.type == filterItems[position].type }
            (holder as ValuesViewHolder).bind(filterItems[position], selectedPosition == position, chosenFilter?.items ?: arrayListOf() )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

            // All three holder kinds inflate the same item layout. They differ only in how they
            // fill its nested list and its texts.
            val binding = CatalogProductFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            if(viewType == 0)
                return ColorsViewHolder(binding, listener)
            else if(viewType == 1)
                return SizesViewHolder(binding, listener)
            else
                return ValuesViewHolder(binding, listener)
    }


    /**
     * Color section: a grid of color swatches whose selected ids are kept in the inner
     * ColorFilterAdapter and summarized in the subtitle.
     */
    class ColorsViewHolder(private val binding: CatalogProductFilterItemBinding,
                private val listener:FilterListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both this init and the next run when the holder is constructed, before any bind. The
         * click lambda reads item only when a tap happens, so bind must have set it by then.
         */
        init {
            // A tap tells the listener first, then runs the arrow animation. The list's visibility
            // flips when the animation starts, not when it ends.
            binding.root.setOnClickListener {
                listener.onItemClicked(item, layoutPosition)

                startArrowAnimation(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        // The RotateAnimation only draws the turn, so the lasting turn is kept
                        // here. Example: collapsed at 0 becomes 180, and expanded at 180 becomes
                        // 360, which looks the same as 0. The next setItemsVisible resets it to 0
                        // or 180.
                        binding.forwardImage.rotation += 180
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        // Flips the current state rather than using selectedPosition, so the row
                        // stays open or closed only until the next bind.
                        binding.itemsRecyclerView.visibility = if (binding.itemsRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
            }
        }

        lateinit var item: ProductFilterAdapterModel
        lateinit var adapter: ColorFilterAdapter

        init {
            // Toggles a color id in the inner adapter's own list. The listener receives that same
            // list object, which a later bindAdapter replaces with a fresh copy.
            adapter = ColorFilterAdapter(mutableListOf(), object : ColorFilterAdapter.OnColorClickListener {
                override fun onColorClick(id: String) {
                    // The membership check and removal are both exact string matches.
                    if (adapter.selectedIds.contains(id)) adapter.selectedIds.remove(id)
                    else adapter.selectedIds.add(id)
                    listener.onValuesChanged(item.type, adapter.selectedIds)
                    // Redraws the whole grid, because the callback carries no position.
                    adapter.notifyDataSetChanged()
                    refreshSummary(adapter.selectedIds)
                }
            })

            // Seven swatches per grid row.
            binding.itemsRecyclerView.layoutManager = GridLayoutManager(binding.root.context, 7)
            binding.itemsRecyclerView.adapter = adapter
        }

        private fun refreshSummary(selectedIds: MutableList<String>){
            updateSummary(selectedIds)
        }

        /**
         * Order matters: item is set first so that the click and color callbacks report the right
         * type. Visibility is applied last so that the arrow and the list match isExpanded.
         */
        fun bind(item: ProductFilterAdapterModel, isExpanded: Boolean, colorsSelected: MutableList<String>) {

            this.item = item
            bindAdapter(item, colorsSelected)
            bindColorsTitle(colorsSelected)
            setItemsVisible(isExpanded)
        }

        private fun bindAdapter(item: ProductFilterAdapterModel, colorsChosen: MutableList<String>?) {
            adapter.items = item.mappedValues
            // Copies the chosen ids into a new list, so toggles inside the grid never modify the
            // lists held in chosenFilters. A null argument gives an empty selection.
            adapter.selectedIds = mutableListOf<String>().apply {
                colorsChosen?.toList()?.let { addAll(it) }
            }
            adapter.notifyDataSetChanged()
        }

        private fun bindColorsTitle(colorsChosen: MutableList<String>) {

            // The title is always the colors title, whatever the item's type.
            binding.itemTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_colors_title)
            binding.forwardImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dropdown)
            updateSummary(colorsChosen)
        }

        private fun setItemsVisible(isVisible: Boolean) {
            binding.itemsRecyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
            // 180 means the arrow is turned for an open section, and 0 means closed. This matches
            // the rotation the click animation leaves behind.
            binding.forwardImage.rotation = if (isVisible) 180f else 0f
        }

        private fun updateSummary(colorsChosen: MutableList<String>) {

            // Example: no ids gives the "all" label, and two ids give both localized names. Five
            // ids give "5 " followed by the selections label.
            when (colorsChosen.size) {
                0 -> binding.itemSubtitle.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_all_label)
                1,2 -> {
                    var text = ""

                    colorsChosen.forEach {
                        // Builds a per-id key from a string resource with the id as its format
                        // argument, then resolves the key through SlUtils, also passing the raw
                        // id.
                        val colorKey = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_colors_sydalio_key_placeholder, it)
                        text += binding.root.context.let { it1 -> SlUtils.getLocalizedString(colorKey, it1, it) } + ", "
                    }

                    // Removes the separator left after the last name. For example, "a, b, "
                    // becomes "a, b," after trim and "a, b" after trimEnd.
                    binding.itemSubtitle.text = text.trim().trimEnd(',')
                }
                else -> {
                    val labelValue = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_selections_label)
                    val text = "${colorsChosen.size} $labelValue"

                    binding.itemSubtitle.text = text
                }
            }
        }

        private fun startArrowAnimation(listener: Animation.AnimationListener) {
            // Turns the arrow 0 to 180 degrees around its own center, on top of whatever rotation
            // the view already has.
            val animation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 500
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(listener)
            binding.forwardImage.startAnimation(animation)
        }
    }

    /**
     * Generic section for every type other than colors and sizes: a divided vertical list whose
     * title and value labels are chosen by the item's type.
     */
    class ValuesViewHolder(private val binding: CatalogProductFilterItemBinding,
                           private val listener:FilterListener
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Same header behavior as the color holder. A tap reports the row, flips the
                // list's visibility when the animation starts, and adds 180 degrees to the arrow
                // when it ends.
                listener.onItemClicked(item, layoutPosition)

                startArrowAnimation(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.forwardImage.rotation += 180
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        binding.itemsRecyclerView.visibility = if (binding.itemsRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
            }
        }

        lateinit var item: ProductFilterAdapterModel
        lateinit var adapter:FilterValueAdapter

        init {
            // The first argument is null here. The type is filled in later by bindAdapter.
            adapter = FilterValueAdapter(null,mutableListOf(),object :FilterValueAdapter.FilterValueListener{
                override fun onValueSelected(id: String) {
                    // The membership test ignores case, but the removal goes through remove, which
                    // compares exact strings.
                    if(adapter.selectedItems.any { b-> b.equals(id,ignoreCase = true)}) adapter.selectedItems.remove(id)
                    else adapter.selectedItems.add(id)
                    // Tells the listener before redrawing the list and refreshing the subtitle.
                    listener.onValuesChanged(item.type, adapter.selectedItems)
                    adapter.notifyDataSetChanged()

                    refreshSummary(adapter.selectedItems, item.type)
                }

            })

            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            // Draws a light divider between value rows. It is added once here, so rebinding never
            // stacks extra decorations.
            binding.itemsRecyclerView.addItemDecoration(
                ProductFilterDecoration(
                    binding.root.context,
                    R.drawable.sl_recycler_divider_light)
            )
            binding.itemsRecyclerView.adapter = adapter
        }

        private fun refreshSummary(selectedIds: MutableList<String>, type: ProductFilterType){
            updateSummary(selectedIds,  type)
        }

        /**
         * Sets item first, because the value callback reads item.type to report the change.
         */
        fun bind(item: ProductFilterAdapterModel, isExpanded: Boolean, valuesSelected: MutableList<String>) {

            this.item = item
            bindAdapter(item, valuesSelected)
            bindHeader(item, valuesSelected)
            setItemsVisible(isExpanded)
        }

        private fun bindAdapter(item: ProductFilterAdapterModel, valuesChosen: MutableList<String>?) {

            adapter.items = item.values
            // The inner adapter gets the row's type along with its values.
            adapter.productFilterType = item.type
            // Fresh copy of the chosen values, for the same reason as in the color holder.
            adapter.selectedItems = mutableListOf<String>().apply {
                valuesChosen?.toList()?.let { addAll(it) }
            }
            adapter.notifyDataSetChanged()
        }

        private fun bindHeader(item: ProductFilterAdapterModel, valuesChosen: MutableList<String>) {

            bindTitle(item.type)
            updateSummary(valuesChosen,  item.type)
            binding.forwardImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dropdown)
        }
        private fun bindTitle(type:ProductFilterType)
        {
            // Types without a dedicated title resource fall back to the type's toString().
            val title = when(type)
            {
                ProductFilterType.Colors -> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_colors_title)
                ProductFilterType.Materials -> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_materials_title)
                ProductFilterType.Sizes -> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_sizes_title)
                ProductFilterType.HeelsHeights -> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_heelsHeight_title)
                ProductFilterType.Genders-> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_genders_title)
                ProductFilterType.MacroCategories -> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_category_title)
                ProductFilterType.MetalFinishing -> `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_metalFinishing_title)

                else -> type .toString()
            }
            binding.itemTitle.text = title
        }
        private fun setItemsVisible(isVisible: Boolean) {
            binding.itemsRecyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.forwardImage.rotation = if (isVisible) 180f else 0f
        }

        private fun updateSummary(valuesChosen: MutableList<String>, type: ProductFilterType) {

            when (valuesChosen.size) {
                0 -> binding.itemSubtitle.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_all_label)
                // One or two values are spelled out by buildSelectionText. Three or more collapse
                // into a count.
                1,2 -> buildSelectionText(valuesChosen, type)

                else -> {
                    val labelValue = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_selections_label)
                    val text = "${valuesChosen.size} $labelValue"

                    binding.itemSubtitle.text = text
                }
            }
        }
        private fun startArrowAnimation(listener: Animation.AnimationListener) {

            val animation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 500
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(listener)
            binding.forwardImage.startAnimation(animation)
        }


        /**
         * For the listed types, each value is turned into a type-specific key through a format
         * resource. Any other type passes the raw value itself as the key to
         * SlUtils.getLocalizedString.
         */
        private fun buildSelectionText(valuesChosen: MutableList<String>?, type: ProductFilterType) {
            var text = ""

            valuesChosen?.forEach{
                var templateKey = it
                when(type)
                {
                    ProductFilterType.Colors->templateKey =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_colors_sydalio_key_placeholder, it)

                    ProductFilterType.Materials-> templateKey =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_materials_sydalio_key_placeholder, it)

                    ProductFilterType.HeelsHeights -> templateKey =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_heelsheight_sydalio_key_placeholder, it)

                    ProductFilterType.Genders ->templateKey =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_genders_sydalio_key_placeholder, it)
                    ProductFilterType.MacroCategories -> templateKey =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_macrocategory_key_placeholder, it)
                    ProductFilterType.MetalFinishing -> templateKey =
                        `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.filter_metal_finishing_key_placeholder, it)
                    else -> {}
                }

                text +=
                    binding.root.context.let { it1 -> SlUtils.getLocalizedString(templateKey , it1, it) } + ", "
            }
            // Strips the trailing ", " the same way the color summary does. A null or empty list
            // leaves the subtitle empty.
            binding.itemSubtitle.text = text.trim().trimEnd(',')
        }
    }
    /**
     * Size section: a vertical list of mapped size values with a footer action, summarized by the
     * labels paired with the selected ids.
     */
    class SizesViewHolder(private val binding: CatalogProductFilterItemBinding,
                                  private val listener:FilterListener
    ) : RecyclerView.ViewHolder(binding.root) {
        lateinit var item: ProductFilterAdapterModel
        lateinit var adapter: FilterListAdapter

        init {
            binding.root.setOnClickListener {
                // Same expand and collapse sequence as the other holders. Here, though, the click
                // handler is the first init block, and it comes after the property declarations.
                listener.onItemClicked(item, layoutPosition)

                startArrowAnimation(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        binding.forwardImage.rotation += 180
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        binding.itemsRecyclerView.visibility = if (binding.itemsRecyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                })
            }
        }

        init {
            adapter = FilterListAdapter(

                mutableListOf(),
                object : FilterListAdapter.FilterListListener {
                    // Toggles the tapped id and redraws only that row. The subtitle is updated
                    // before the listener hears about the change.
                    override fun onItemClick(id: String, position: Int) {
                        if (adapter.selectedIds.any { b-> b.equals(id,ignoreCase = true) }) adapter.selectedIds.remove(id)
                        else adapter.selectedIds.add(id)
                        adapter.notifyItemChanged(position)
                        refreshSummary(adapter.selectedIds)
                        listener.onValuesChanged(item.type, adapter.selectedIds)


                    }
                    override fun onFooterClick() {
                        // The footer does not change any selection here; it only asks the listener
                        // to reset.
                        listener.onResetRequested()
                    }
                }
            )

            binding.itemsRecyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.itemsRecyclerView.adapter = adapter
        }

        private fun refreshSummary(selectedIds: MutableList<String>){
            updateSummary(selectedIds)
        }

        /**
         * Sets item first, since both the size callback and buildSelectionText read it.
         */
        fun bind(item: ProductFilterAdapterModel, isExpanded: Boolean, sizesSelected: MutableList<String>) {

            this.item = item
            bindAdapter(item, sizesSelected)
            bindSizesTitle(sizesSelected)
            setItemsVisible(isExpanded)
        }

        private fun bindAdapter(item: ProductFilterAdapterModel, sizesChosen: MutableList<String>?) {
            // Sizes use mappedValues, so each entry pairs an id with the label that the summary
            // shows.
            adapter.items = item.mappedValues
            // Copies the chosen sizes into a new list owned by the inner adapter.
            adapter.selectedIds = mutableListOf<String>().apply {
                sizesChosen?.toList()?.let { addAll(it) }
            }
            adapter.notifyDataSetChanged()
        }

        private fun bindSizesTitle(sizesChosen: MutableList<String>) {

            // The title is always the sizes title.
            binding.itemTitle.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_sizes_title)
            updateSummary(sizesChosen)
            binding.forwardImage.background = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_dropdown)

        }

        private fun setItemsVisible(isVisible: Boolean) {
            binding.itemsRecyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.forwardImage.rotation = if (isVisible) 180f else 0f
        }

        private fun updateSummary(sizesChosen: MutableList<String>) {

            // Uses the same thresholds as the other holders: none, one or two, or three and more.
            when (sizesChosen.size) {
                0 -> binding.itemSubtitle.text = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_all_label)
                1,2 -> {
                    buildSelectionText(sizesChosen)
                }
                else -> {
                    val labelValue = `$InternalALPlugin`.getStringNoDefaultValue(binding.root.context, R.string.ecomFilters_selections_label)
                    val text = "${sizesChosen.size} $labelValue"

                    binding.itemSubtitle.text = text
                }
            }
        }

        private fun startArrowAnimation(listener: Animation.AnimationListener) {
            val animation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 500
            animation.interpolator = LinearInterpolator()
            animation.setAnimationListener(listener)
            binding.forwardImage.startAnimation(animation)
        }

        // Shows the display label of each selected size, looked up by its id
        private fun buildSelectionText(sizesChosen: MutableList<String>) {

            var text = ""
            sizesChosen.forEach {
                // Matches ids without regard to case. A selected id that has no pair in
                // mappedValues adds nothing, so two selections can show a single label or none.
                val size = item.mappedValues.firstOrNull {
                        pair-> pair.first.equals(it, ignoreCase = true) }

                size?.apply {
                    text += "$second, "
                }
            }
            // The trailing separator is dropped. For example, "S, M, " becomes "S, M".
            binding.itemSubtitle.text = text.trim().trimEnd(',')
        }
    }
    /**
     * Callbacks from every section: header taps with the row position, each change to a section's
     * selected ids, and the size footer's reset request.
     */
    public interface FilterListener{
        fun onResetRequested()
        fun onItemClicked(item: ProductFilterAdapterModel, position: Int)
        /**
         * values is the inner adapter's live selection list, which later taps keep changing.
         */
        fun onValuesChanged(type: ProductFilterType, values: MutableList<String>)
    }
}
