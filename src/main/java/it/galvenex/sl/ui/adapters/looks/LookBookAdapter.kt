/*
 * Shows a list of looks, each with an image sized from the parent's height, followed by one
 * trailing card of suggested lookbooks when suggestions exist. The adapter keeps public mutable
 * state (the selected position, loaded style-color products, a loading flag and lookbook texts)
 * and reads it only at bind time, so a change shows only after the item is rebound. LookViewHolder
 * expands just the selected look, showing a two-column product grid through a nested LooksAdapter.
 * Taps on the toggle, products, likes and suggestions change no adapter state and go straight to
 * LooksAdapterListener.
 */
package it.galvenex.sl.ui.adapters.looks

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.galvenex.R
import it.galvenex.databinding.LookItemImageBinding
import it.galvenex.databinding.LookMoreItemBinding
import it.galvenex.sl.model.Look
import it.galvenex.sl.model.LookBookPicture
import it.galvenex.sl.model.Product
import it.galvenex.sl.query.LookBookSuggestedQuery
import it.galvenex.sl.utils.BitmapUtils
import it.galvenex.sl.utils.SlUtils
import it.galvenex.sl.utils.ViewUtils
import it.galvenex.sl.utils.listener.ActionListener
import it.galvenex.sl.views.likeImageView.LooksLikeView

class LookBookAdapter(val looks: MutableList<Look>, private val listener: LooksAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface LooksAdapterListener {
        /**
         * expanded is the holder's state before the tap, so true here means the user asked to
         * collapse.
         */
        fun onStyleColorsToggled(position: Int, expanded: Boolean, styleColors: List<String>)

        /**
         * The height in pixels of the look image.
         */
        fun onItemHeightChanged(height: Int)

        fun onProductClicked(product: Product, position: Int)

        fun onSuggestedClicked(suggested: LookBookSuggestedQuery.Suggested)
        fun onMoreClicked()
        fun onStyleColorOpened(stylecolor: String)
        fun onStyleColorSelected(stylecolor: String, position: Int)
        fun onLookLiked(lookbookid: String, position: Int)
        fun onLookUnliked(lookbookid: String, position: Int)
    }

    /**
     * Null or empty means no trailing suggestions item.
     */
    var suggestions: List<LookBookSuggestedQuery.Suggested>? = null

    /**
     * Only the look at this adapter position is bound as expanded; -1 matches no position, so all
     * looks stay collapsed.
     */
    var selectedPosition = -1
    var lookbookTitle = ""
    var lookbookDescription = ""

    /**
     * One product list shared by all look items, but only the expanded item displays it.
     */
    var styleColors: List<Product>? = emptyList()
    /**
     * While true, the expanded item shows its loading bar and empties its product grid.
     */
    var loading = false

    var likeStates: MutableMap<String, Boolean> = LinkedHashMap()

    // One extra trailing item for the suggestions, when there are any
    override fun getItemCount(): Int {
        return if (suggestions != null && suggestions!!.isNotEmpty())
            looks.size + 1
        else
            looks.size
    }

    /**
     * Example: with 3 looks and suggestions, getItemCount is 4; positions 0 to 2 get type 0 and
     * position 3 gets type 1.
     */
    override fun getItemViewType(position: Int) = if (position <= looks.size - 1) 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // The last look is flagged so its image takes the full parent height.
                val look = looks[position]
                (holder as LookViewHolder).bind(look, position == looks.size - 1, position == selectedPosition, styleColors, loading, position)
            }

            else -> {
                (holder as SuggestedViewHolder).bind(suggestions, lookbookTitle, lookbookDescription)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            0 -> {
                val binding = LookItemImageBinding.inflate(inflater, parent, false)
                LookViewHolder(binding, parent, listener)
            }

            else -> {
                val binding = LookMoreItemBinding.inflate(inflater, parent, false)
                SuggestedViewHolder(binding, listener)
            }
        }
    }

    class LookViewHolder(private val binding: LookItemImageBinding, private val parent: ViewGroup, private val listener: LooksAdapterListener) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Copied from the selected flag on each bind and reported, unchanged, by dispatchToggle.
         */
        private var expanded = false
        /**
         * Style color codes taken from the bound Look, distinct from the Product list passed to
         * bind; assigned in bind before any click listener is set.
         */
        private lateinit var styleColors: List<String>
        private var background: Bitmap? = null
        private var look: Look? = null
        /**
         * Pixel height last given to the look image, reported to the listener before expanding.
         */
        private var imageHeight = 0

        private fun onRootClicked(view: View) {
            if (styleColors.isNotEmpty())
                dispatchToggle()
        }

        /**
         * The height is reported only when collapsed, i.e. when the tap is about to expand, and
         * always before the toggle callback.
         */
        private fun dispatchToggle() {
            if (!expanded) {
                listener.onItemHeightChanged(imageHeight)
            }

            listener.onStyleColorsToggled(layoutPosition, expanded, styleColors)
        }

        private fun onToggleClicked(view: View) {
            if (styleColors.isNotEmpty())
                dispatchToggle()
        }

        /**
         * Created once per holder and reused across binds; its product list is changed in place
         * through getProducts and then fully refreshed.
         */
        private val styleColorAdapter = LooksAdapter(ArrayList(), object : LooksAdapter.ProductActionListener {

            override fun onLoginRequired() {
                listener.onMoreClicked()
            }

            override fun onStylecolorClick(stylecolor: String?) {
                stylecolor?.let { listener.onStyleColorSelected(it, layoutPosition) }
            }

            override fun onItemClick(view: View?, product: Product?, position: Int) {
                // The tapped product view is disabled for a while before the open callback fires.
                view?.let { ViewUtils.disableTemporarily(it) }
                product?.let { listener.onStyleColorOpened(it.stylecolor) }
            }

            override fun onFavoriteClick(product: Product?) {
                // Favorite taps are reported as product clicks, tagged with this look's current
                // layout position.
                product?.let { listener.onProductClicked(it, layoutPosition) }
            }

        })


        fun bind(look: Look, last: Boolean, selected: Boolean, styleColors: List<Product>?, loading: Boolean, pos: Int) {
            this.look = look
            // styleColors() reads this.look, so the look must be assigned on the line before.
            this.styleColors = styleColors()
            this.expanded = selected

            // Looks are numbered from one: position 0 shows title number 1.
            binding.lookTitleTextView.text = `$InternalALPlugin`.getStringNoDefaultValue(parent.context, R.string.look_title, layoutPosition + 1)

            // Example: a parent measured at 2000 px gives 1700 px for most looks and 2000 px for
            // the last one; an unmeasured parent gives 0.
            val height = parent.measuredHeight * if (last) 1.0f else 0.85f

            imageHeight = height.toInt()

            binding.lookImageView.layoutParams.height = imageHeight

            // Falls back to the logo URL when the look has no first image or its URL is null or
            // empty.
            val url = if (look.imageURL.firstOrNull()?.url.isNullOrEmpty())
                SlUtils.logoUrl
            else
                look.imageURL.firstOrNull()?.url

            // On success the listener returns true, so Glide does not set the bitmap itself; the
            // bitmap is set by hand and checked for brightness. On failure it returns false and
            // Glide handles the error on the target.
            Glide.with(itemView.context).asBitmap().load(url).dontAnimate().centerCrop().listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    e?.printStackTrace()
                    return false
                }

                override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    binding.lookImageView.setImageBitmap(resource)
                    applyBackground(resource)
                    background = resource
                    return true
                }

            }).into(binding.lookImageView)

            // Reset on every bind because a recycled view may still hold a hidden grid from a
            // previous look.
            binding.layoutLookProducts.productsRecycler.visibility = View.VISIBLE

            if (expanded) {
                binding.layoutLookProducts.root.visibility = View.VISIBLE
            }
            else {
                binding.layoutLookProducts.root.visibility = View.GONE
            }

            updateToggle()

            // Here styleColors is the Product list parameter, not the holder's code list used by
            // updateToggle.
            updateStyleColorsVisibility(expanded, styleColors?.toMutableList(), loading)

            // The like view is updated at once, then the listener gets the position given to bind,
            // not the current layout position.
            binding.lookbookLike.bind(look, object : LooksLikeView.OnLookLikeClickListener {
                override fun onLikeClick(look: Look, view: ImageButton, newState: Boolean) {
                    binding.lookbookLike.setLiked(newState)
                    if (newState) {
                        listener.onLookLiked(look.id, pos)
                    }
                    else {
                        listener.onLookUnliked(look.id, pos)
                    }
                }
            })
        }

        /**
         * The button rests at 0 degrees when collapsed and 45 when expanded. The rotation checks
         * stop a rebind in the same state from turning it again: expanding from 0 animates to 45,
         * and a second expanded bind at 45 does nothing.
         */
        private fun updateToggle() {
            if (styleColors.isEmpty()) {
                binding.lookMoreButton.visibility = View.GONE
            }
            else {
                binding.lookMoreButton.visibility = View.VISIBLE
                // Both the whole item and the button toggle the products, and only when the look
                // has style colors.
                binding.root.setOnClickListener { view -> onRootClicked(view) }
                binding.lookMoreButton.setOnClickListener { view -> onToggleClicked(view) }
                val rot = binding.lookMoreButton.rotation
                if (expanded) {
                    if (rot < 1f) {
                        binding.lookMoreButton.animate()
                            .rotationBy(45f)
                            .withEndAction { onExpandAnimationEnd() }
                    }

                    binding.layoutLookProducts.root.visibility = View.VISIBLE
                }
                else {
                    if (rot > 0f) {
                        binding.lookMoreButton.animate()
                            .rotationBy(-45f)
                            .withEndAction { onCollapseAnimationEnd() }
                    }

                    binding.layoutLookProducts.root.visibility = View.GONE
                }
            }
        }

        private fun onCollapseAnimationEnd() {
        }

        private fun onExpandAnimationEnd() {
        }

        /**
         * Shows the loading bar and empties the nested grid, so stale products are not shown while
         * loading.
         */
        private fun clearStyleColors() {
            binding.layoutLookProducts.loadingBar.visibility = View.VISIBLE
            binding.layoutLookProducts.productsLayout.visibility = View.GONE
            styleColorAdapter.getProducts().clear()
            styleColorAdapter.notifyDataSetChanged()
        }

        /**
         * Does nothing when collapsed; bind and updateToggle hide the products section in that
         * case.
         */
        fun updateStyleColorsVisibility(expanded: Boolean, styleColors: List<Product>?, loading: Boolean) {
            if (expanded) {
                if (loading) {
                    clearStyleColors()
                }
                else {
                    // Once loading ends, the products layout shows; an empty or null list hides
                    // only the grid.
                    binding.layoutLookProducts.productsLayout.visibility = View.VISIBLE
                    binding.layoutLookProducts.loadingBar.visibility = View.GONE
                    if (!styleColors.isNullOrEmpty()) {
                        binding.layoutLookProducts.productsRecycler.visibility = View.VISIBLE
                        bindStyleColors(styleColors)
                    }
                    else {
                        binding.layoutLookProducts.productsRecycler.visibility = View.GONE
                    }
                }
            }
        }

        private fun bindStyleColors(styleColors: List<Product>) {
            // Runs only after bind has set a look; the two-column layout manager and adapter are
            // set again on each call.
            look?.let { look ->
                binding.layoutLookProducts.productsRecycler.layoutManager = GridLayoutManager(parent.context, 2)
                binding.layoutLookProducts.productsRecycler.adapter = styleColorAdapter
                styleColorAdapter.getProducts().clear()
                styleColorAdapter.getProducts().addAll(styleColors)
                styleColorAdapter.notifyDataSetChanged()
            }
        }

        /**
         * Returns a mutable copy of the look's style color codes, or an empty list when the look
         * or its list is null.
         */
        private fun styleColors(): List<String> = look?.styleColors?.toMutableList() ?: ArrayList()

        private fun applyBackground(bitmap: Bitmap?) {
            // Checks brightness with a 0.5 threshold; both outcomes hide the progress bar and show
            // the image layout, and only onCancel adds the bottom gradient.
            BitmapUtils.checkBrightness(object : ActionListener {
                override fun onAccept() {
                    binding.lookItemProgressBar.visibility = View.GONE
                    binding.lookImgLayout.visibility = View.VISIBLE
                }

                override fun onCancel() {
                    binding.bottomImageLayout.background = ContextCompat.getDrawable(binding.root.context, R.drawable.sl_gradient_toolbar_bottom)
                    binding.lookItemProgressBar.visibility = View.GONE
                    binding.lookImgLayout.visibility = View.VISIBLE
                }
            }, bitmap, 0.5)
        }
    }

    /**
     * Shows the lookbook title and description, plus at most the first two suggestions, each with
     * a cover image and title.
     */
    class SuggestedViewHolder(private val binding: LookMoreItemBinding, private val listener: LooksAdapterListener) : RecyclerView.ViewHolder(binding.root) {

        private var suggestions: List<LookBookSuggestedQuery.Suggested>? = null

        private fun onFirstSuggestionClicked(view: View) {
            // Safe to index only because bind shows this item just when the list is non-empty.
            listener.onSuggestedClicked(suggestions!![0])
        }

        private fun onSecondSuggestionClicked(view: View) {
            // This item is visible only when bind saw more than one suggestion.
            listener.onSuggestedClicked(suggestions!![1])
        }

        /**
         * Listeners are set once and read the suggestions field that each bind replaces.
         */
        init {
            binding.lookMoreLayoutItem1.setOnClickListener { view -> onFirstSuggestionClicked(view) }
            binding.lookMoreLayoutItem2.setOnClickListener { view -> onSecondSuggestionClicked(view) }

        }

        fun bind(suggestions: List<LookBookSuggestedQuery.Suggested>?, lookbookTitle: String, lookbookDescription: String) {
            this.suggestions = suggestions
            binding.lookMoreTitleTextView.text = lookbookTitle
            binding.lookMoreSubtitleTextView.text = lookbookDescription
            if (suggestions != null && suggestions.isNotEmpty()) {
                binding.lookMoreLayoutItem1.visibility = View.VISIBLE

                binding.lookMoreExploreMoreTextView.visibility = View.VISIBLE
                binding.lookMoreDividerBottom.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(suggestions[0].coverImageURL)
                    .dontAnimate()
                    .centerCrop()
                    .into(binding.lookMoreItem1ImageView)
                binding.lookMoreItem1TitleTextView.text = suggestions[0].title

                // Suggestions beyond the second are never shown.
                if (suggestions.size > 1) {
                    binding.lookMoreLayoutItem2.visibility = View.VISIBLE
                    binding.lookMoreDividerMiddle.visibility = View.VISIBLE
                    Glide.with(itemView.context)
                        .load(suggestions[1].coverImageURL)
                        .dontAnimate()
                        .centerCrop()
                        .into(binding.lookMoreItem2ImageView)
                    binding.lookMoreItem2TitleTextView.text = suggestions[1].title
                } else {
                    binding.lookMoreLayoutItem2.visibility = View.GONE
                    binding.lookMoreDividerMiddle.visibility = View.GONE
                }
            } else {
                // With no suggestions, every suggestion row, divider and explore label is hidden,
                // leaving only the title and description.
                binding.lookMoreLayoutItem1.visibility = View.GONE
                binding.lookMoreLayoutItem2.visibility = View.GONE
                binding.lookMoreDividerMiddle.visibility = View.GONE
                binding.lookMoreExploreMoreTextView.visibility = View.GONE
                binding.lookMoreDividerBottom.visibility = View.GONE
            }
        }
    }
}
