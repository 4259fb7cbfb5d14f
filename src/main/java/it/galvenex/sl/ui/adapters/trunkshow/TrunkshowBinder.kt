/*
 * Holds the binding steps shared by the grid row holders in LooksGridAdapter: bottom margins from
 * a template, extra spacing on the last row, image loading, and tap and like listeners. The margin
 * helpers cast the layout's params to RecyclerView.LayoutParams, so they only work on the root
 * view of a RecyclerView item.
 */
package it.galvenex.sl.ui.adapters.trunkshow

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.galvenex.sl.helpers.extensions.dpToPx
import it.galvenex.sl.model.trunkshow.MarginTemplate
import it.galvenex.sl.model.trunkshow.TrunkshowLooks
import it.galvenex.sl.model.trunkshow.TrunkshowLooksGrid
import it.galvenex.sl.views.trunkshow.TrunkshowLikeView

object TrunkshowBinder {
    /**
     * Only the last row is touched here, and its bottom margin becomes 80dp; other rows keep
     * whatever setTemplateMargin last set, so call this after that method.
     */
    fun setLastItemSpacing(isLast: Boolean, layout: ConstraintLayout) {
        if (isLast) {
            val layoutParams = layout.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = 80.dpToPx(layout.context)
        }
    }

    fun loadImage(url: String, view: ImageView) {
        Glide.with(view.context)
                .load(url)
                .centerCrop()
                .into(view)
    }

    /**
     * BIG gives a 120dp bottom margin and SMALL gives 40dp; the when has no else branch, so a new
     * MarginTemplate value will not compile until it gets a branch here.
     */
    fun setTemplateMargin(template: MarginTemplate, layout: ConstraintLayout) {
        val marginBottom = when (template) {
            MarginTemplate.BIG -> 120.dpToPx(layout.context)
            MarginTemplate.SMALL -> 40.dpToPx(layout.context)
        }

        val recyclerViewParam = layout.layoutParams as RecyclerView.LayoutParams
        // setMargins also sets left, top and right to zero, so any other margins on the row are
        // cleared on each bind.
        recyclerViewParam.setMargins(0, 0, 0, marginBottom)
    }

    fun setLookClickListener(view: View, lookClicked: (TrunkshowLooks) -> Unit, item:
    TrunkshowLooks) {
        view.setOnClickListener {
            lookClicked(item)
        }
    }

    fun setLikeListener(view: TrunkshowLikeView, grid: TrunkshowLooksGrid, favoriteClickListener: ((TrunkshowLooks) -> Unit)?) {
        view.setIsFavorite(grid.trunkshowLook.isMyFavourite)
        // The view toggles its own favourite state first, then notifies the optional listener with
        // the look inside the grid item.
        view.setOnClickListener { v: View ->
            view.toggleFavorite()
            favoriteClickListener?.invoke(grid.trunkshowLook)
        }
    }
}
