/*
 * Builds a horizontal row of PLPConfigurationIcon views followed by a right-aligned text label,
 * and tracks the active icon by its child index. populateIcons clears the row and rebuilds it,
 * marking the icon at currentActiveIcon active. Icon clicks report their index, and label clicks
 * call onLoadMore on the given CatalogueScrollListener. Child indices 0 to n-1 are the icons and
 * index n is the label row.
 */
package it.galvenex.sl.views.plp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.helpers.extensions.setMargins
import it.galvenex.sl.model.plp.Icon
import it.galvenex.sl.views.trunkshow.TrunkshowHeader.IconState
import it.galvenex.sl.ui.fragments.catalogue.listener.CatalogueScrollListener
import java.util.UUID

class PLPConfigurationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to 0, so the first icon is shown active after populateIcons unless the index was
     * changed beforehand.
     */
    var currentActiveIcon = 0
        set(value) {
            // Assigning the current value again is skipped, so re-selecting the same icon starts
            // no fade.
            if (value != field) {
                // The safe cast gives null when, after a rebuild, the old index holds no icon (no
                // child, or the label row).
                // The new index must hold a PLPConfigurationIcon, or the cast throws.
                val previouslySelected = getChildAt(field) as? PLPConfigurationIcon
                val selected = getChildAt(value) as PLPConfigurationIcon
                selected.state = IconState.ACTIVE
                previouslySelected?.state = IconState.INACTIVE
                field = value
            }
        }

    init {
        orientation = HORIZONTAL
        setPadding(16.dpToPx(context), 16.dpToPx(context), 16.dpToPx(context), 16.dpToPx(context))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    }

    private fun onIconClicked(
        filterBarListener: CatalogueScrollListener,
        position: Int,
        view: View
    ) {
        // The click only reports its position; the highlight moves only if something then sets
        // currentActiveIcon.
        filterBarListener.onPageSelected(position)
    }

    private fun onLabelClicked(
        filterBarListener: CatalogueScrollListener,
        view: View
    ) {
        filterBarListener.onLoadMore()
    }

    fun populateIcons(icons: List<Icon>, filterBarListener: CatalogueScrollListener) {
        // Clears the previous icons and label row, so repeated calls do not stack duplicates;
        // currentActiveIcon keeps its old value.
        removeAllViews()
        icons.forEachIndexed { index, icon ->
            PLPConfigurationIcon(context).apply {
                this.icon = icon
                this@PLPConfigurationsView.addView(this)
                // The first icon gets an 8dp left margin and each later icon 12dp; for example,
                // three icons sit 8, 12 and 12dp from their left neighbours.
                if (index == 0) {
                    setMargins(8.dpToPx(context), 0, 0, 0)
                }
                else {
                    setMargins(12.dpToPx(context), 0, 0, 0)
                }

                if (index == currentActiveIcon) {
                    state = IconState.ACTIVE
                }
                else {
                    state = IconState.INACTIVE
                }

                // The size is set after addView, because only then does the parent supply the
                // view's layoutParams.
                layoutParams.width = 18.dpToPx(context)
                layoutParams.height = 18.dpToPx(context)


                setOnClickListener { view ->
                    onIconClicked(
                        filterBarListener,
                        index,
                        view
                    )
                }
            }

        }


        TextView(context).apply label@{
            text = `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.plp_filter_label)
            id = UUID.randomUUID().variant()
            setTextColor(ContextCompat.getColor(context, R.color.sl_black))
            typeface = ResourcesCompat.getFont(context, R.font.helveticaneue_bold)


            setOnClickListener { view ->
                onLabelClicked(
                    filterBarListener,
                    view
                )
            }

            // The label sits inside a full-width LinearLayout with END gravity, which pushes it to
            // the right edge after the icons.
            LinearLayout(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                id = UUID.randomUUID().variant()
                this@PLPConfigurationsView.addView(this)
                this.gravity = Gravity.END

                addView(this@label)
            }
        }


    }

}
