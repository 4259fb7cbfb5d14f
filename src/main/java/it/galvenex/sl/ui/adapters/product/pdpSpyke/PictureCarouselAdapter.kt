/*
 * Feeds a paged carousel one ProductImageFragment per picture, which FragmentStateAdapter creates
 * on demand for each position. Each fragment receives that picture's large-version URL, its image
 * type and the single callback shared by all pages. The page count always matches the pictures
 * list.
 */
package it.galvenex.sl.ui.adapters.product.pdpSpyke

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import it.galvenex.sl.model.Picture
import it.galvenex.sl.ui.fragments.product.pdpv2.ProductImageFragment

class PictureCarouselAdapter(fm: FragmentManager,
                             private var pictures : List<Picture>,
                             lifecycle: Lifecycle,
                             private var callback: ProductImageFragment.ImageCallback
) : FragmentStateAdapter(fm, lifecycle) {

    companion object;

    override fun getItemCount(): Int {
        return pictures.size
    }

    override fun createFragment(position: Int): Fragment {
        // Takes the first version whose type is exactly "large". If versions is null or none
        // matches, it falls back to an empty string, so no fragment creation fails for lack of a
        // URL.
        val url =
            pictures[position].pictureElement.versions?.firstOrNull { it.type == "large" }?.url
                ?: ""

        return ProductImageFragment.create(
            url,
            pictures[position].pictureElement.imageType,
            callback
        )
    }
}
